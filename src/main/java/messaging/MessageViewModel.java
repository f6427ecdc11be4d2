/*
 * Immutable description of one message row: id, text, sender side, avatar layout, action list,
 * timestamp flag, avatar and style. The actions list arrives as an ArrayList and is stored as
 * given, so later changes made through the caller's reference show up here.
 */
package messaging;

import java.util.ArrayList;
import java.util.List;

import images.AvatarSpec;

public final class MessageViewModel {

    public final String id;

    public final String text;

    public final boolean fromUser;

    public final AvatarVisibility avatarLayout;

    public final List actions;

    public final boolean showTimestamp;

    public final AvatarSpec avatar;

    public final ItemStyle style;

    public MessageViewModel(String id, String text, boolean fromUser, AvatarVisibility avatarLayout, ArrayList actions, boolean showTimestamp, AvatarSpec avatar, ItemStyle style) {
        this.id = id;
        this.text = text;
        this.fromUser = fromUser;
        this.avatarLayout = avatarLayout;
        this.actions = actions;
        this.showTimestamp = showTimestamp;
        this.avatar = avatar;
        this.style = style;
    }
}
