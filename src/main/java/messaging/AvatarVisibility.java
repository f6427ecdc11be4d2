/*
 * Value object holding a group visibility, a bottom margin and an avatar visibility, and applying
 * them to a message row. apply sets the group and avatar visibility only when those views are
 * non-null, then writes the bottom margin into the row's layout params and requests a new layout.
 */
package messaging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.AvatarView;

public final class AvatarVisibility {

    public final int viewVisibility;

    public final int bottomMargin;

    public final int avatarVisibility;

    public AvatarVisibility(int visibility, int margin, int avatar) {
        this.viewVisibility = visibility;
        this.bottomMargin = margin;
        this.avatarVisibility = avatar;
    }

    public final void apply(View view, View group, AvatarView avatar) {
        if (group != null) {
            group.setVisibility(this.viewVisibility);
        }
        if (avatar != null) {
            avatar.setVisibility(this.avatarVisibility);
        }
        // The view's layout params must be RecyclerView.LayoutParams, otherwise this cast fails.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The layout params object is changed in place, and the requestLayout call below is what
        // makes the new margin take effect.
        layoutParams.bottomMargin = this.bottomMargin;
        view.requestLayout();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AvatarVisibility.class != obj.getClass()) {
            return false;
        }
        AvatarVisibility avatarVisibility = (AvatarVisibility) obj;
        if (this.viewVisibility != avatarVisibility.viewVisibility) {
            return false;
        }
        return this.bottomMargin == avatarVisibility.bottomMargin;
    }

    @Override
    public final int hashCode() {
        // Example: viewVisibility 8 and bottomMargin 16 give 8 * 31 + 16 = 264; the two fields
        // hashed here are the two that equals compares.
        return (this.viewVisibility * 31) + this.bottomMargin;
    }
}
