/*
 * Single-method callback that receives an Event; DualProvider kind 0 hands one to EventDispatcher.
 */
package app.providers;

public interface EventListener {
    void onEvent(Event e);
}
