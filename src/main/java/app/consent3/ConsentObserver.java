package app.consent3;

/**
 * Marker interface adding nothing to ComponentHolder; ConsentManager implements it.
 */
public interface ConsentObserver extends ComponentHolder {
}
