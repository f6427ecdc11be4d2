package app.providers;

import java.util.ArrayList;

// Queue for events
public final class EventQueue {

    /**
     * Starts empty and untyped; the field is final but the list stays mutable.
     */
    public final ArrayList items = new ArrayList();
}
