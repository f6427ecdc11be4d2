package extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates [layoutId] with this group's context; list holders pass attachToRoot false, because
 * the RecyclerView attaches item views itself.
 */
fun ViewGroup.inflate(layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)
