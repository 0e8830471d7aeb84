package view

import M.W_2
import M.v_2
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
            yieldAll(v_2(W_2(0, view)))
        }
    }
}
