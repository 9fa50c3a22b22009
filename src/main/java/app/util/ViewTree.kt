package app.util

import android.view.View
import android.view.ViewGroup

/** This view followed by every view below it, depth first, children in their order. */
val View.descendantViews: Sequence<View>
    get() {
        val view = this
        return sequence {
            yield(view)
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    yieldAll(view.getChildAt(index).descendantViews)
                }
            }
        }
    }
