/*
 * Value object describing one banner placement as five ints: hash codes of the context and the
 * frame layout, banner height, vertical offset in pixels and a position code checked at
 * construction. equals compares all five, so two snapshots differ as soon as any one field does,
 * and toString names every field.
 */
package banner.overlay;

import formatting.MessageFormatter;
import logging.LogFormatter;
import strings.StringFormatter;
import text.TextViewHelper;

public final class BannerContainerSnapshot {
    public final int bannerHeight;
    public final int bannerPosition;
    public final int contextHashCode;
    public final int frameLayoutHashCode;
    public final int verticalOffsetPx;

    public BannerContainerSnapshot(int contextHashCode, int frameLayoutHashCode, int bannerHeight, int verticalOffsetPx, int bannerPosition) {
        // Only bannerPosition goes through checkParameter, before any field is assigned; the other
        // four ints are stored unchecked.
        LogFormatter.checkParameter(bannerPosition, "bannerPosition");
        this.contextHashCode = contextHashCode;
        this.frameLayoutHashCode = frameLayoutHashCode;
        this.bannerHeight = bannerHeight;
        this.verticalOffsetPx = verticalOffsetPx;
        this.bannerPosition = bannerPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerContainerSnapshot)) {
            return false;
        }
        BannerContainerSnapshot bannerContainerSnapshot = (BannerContainerSnapshot) obj;
        if (this.contextHashCode != bannerContainerSnapshot.contextHashCode) {
            return false;
        }
        if (this.frameLayoutHashCode != bannerContainerSnapshot.frameLayoutHashCode) {
            return false;
        }
        if (this.bannerHeight != bannerContainerSnapshot.bannerHeight) {
            return false;
        }
        if (this.verticalOffsetPx != bannerContainerSnapshot.verticalOffsetPx) {
            return false;
        }
        if (this.bannerPosition == bannerContainerSnapshot.bannerPosition) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from contextHashCode times 31, folds in frameLayoutHashCode, bannerHeight and
        // verticalOffsetPx through hashStep with 31 each, then adds the value
        // TextViewHelper.ordinal gives for bannerPosition.
        return TextViewHelper.ordinal(this.bannerPosition) + StringFormatter.hashStep(this.verticalOffsetPx, StringFormatter.hashStep(this.bannerHeight, StringFormatter.hashStep(this.frameLayoutHashCode, Integer.hashCode(this.contextHashCode) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BannerContainerSnapshot(contextHashCode=");
        sb.append(this.contextHashCode);
        sb.append(", frameLayoutHashCode=");
        sb.append(this.frameLayoutHashCode);
        sb.append(", bannerHeight=");
        sb.append(this.bannerHeight);
        sb.append(", verticalOffsetPx=");
        sb.append(this.verticalOffsetPx);
        sb.append(", bannerPosition=");
        // The position is printed through MessageFormatter.nameOf, not as the raw int that equals
        // compares.
        sb.append(MessageFormatter.nameOf(this.bannerPosition));
        sb.append(')');
        return sb.toString();
    }
}
