/*
 * Holds a list's items, its selection listener and its avatar layout. The e_2 passed in is stored
 * as an ItemSelectionListener.
 */
package messaging;

import com.moloco.sdk.internal.publisher.e_2;

import java.util.List;

public final class ListConfig {

    public final List items;

    public final ItemSelectionListener listener;

    public final AvatarVisibility avatarLayout;

    public ListConfig(List items, e_2 listener, AvatarVisibility avatarLayout) {
        this.items = items;
        this.listener = listener;
        this.avatarLayout = avatarLayout;
    }
}
