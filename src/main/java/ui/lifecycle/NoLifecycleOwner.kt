/*
 * A fallback lifecycle-owner provider whose every invocation throws.
 */
package ui.lifecycle

import androidx.lifecycle.LifecycleOwner

object NoLifecycleOwner : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner {
        error("CompositionLocal LocalLifecycleOwner not present")
    }
}
