package controllers;

/**
 * Sets the style of a window's status bar icons.
 */
public interface InsetsController {
    void setLightStatusBars(boolean light);
}
