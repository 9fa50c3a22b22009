// Stands in for the UI toolkit's compose view: a view that owns the composition it is given.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composition

class ComposeView(context: Context) : FrameLayout(context) {
    var composition: Composition? = null

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }
}
