/*
 * Describes one content URI to watch and whether changes to its descendants also count. Triggers
 * compare by value, so equal triggers collapse to one inside a set.
 */
package androidx.work

import android.net.Uri

class ContentUriTrigger(@JvmField val uri: Uri, @JvmField val isTriggeredForDescendants: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ContentUriTrigger
        return (uri == other.uri) && (isTriggeredForDescendants == other.isTriggeredForDescendants)
    }

    override fun hashCode(): Int {
        val result = uri.hashCode()
        return 31 * result + isTriggeredForDescendants.hashCode()
    }
}
