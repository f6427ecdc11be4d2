package app.consent3;

/**
 * Marks the owner of the consent component, which the component's parts are handed.
 */
public interface ComponentHolder {
}
