/*
 * Exposes an ad unit's source, sorted unit ids and enabled flag.
 */
package adunit;

import java.util.SortedMap;

import state.ToggleState;

public interface AdUnitConfig extends ToggleState {
    String getAdSource();

    SortedMap getAdUnitIds();

    boolean isEnabled();
}
