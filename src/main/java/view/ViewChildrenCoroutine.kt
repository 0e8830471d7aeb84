package view

import android.view.View
import android.view.ViewGroup

/**
 * Sequence of the view itself followed by all of its descendants.
 */
fun viewChildren(view: View) = sequence {
    // The view itself always comes first, even when it is not a ViewGroup.
    yield(view)
    when (view) {
        is ViewGroup -> {
            // Descendants are yielded only for a ViewGroup; a plain View yields just itself.
            @Suppress("UNCHECKED_CAST")
            yieldAll(Sequence { ViewHierarchyIterator(ViewChildIterator(0, view)) as Iterator<View> })
        }
    }
}
