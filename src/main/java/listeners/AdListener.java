package listeners;

import adevents.AdEvent;

/**
 * Told each event of an ad.
 */
public interface AdListener {
    void onEvent(AdEvent event);
}
