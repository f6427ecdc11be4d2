package app.startup;

/**
 * A part of the app that is made once at its start (StartupInitializer).
 */
public interface StartupTask {
}
