package app.compose

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/** Run after a composition: hands the call's newest saver, registry, key, value and inputs to its holder. */
class RestoreAction<Original, Saveable : Any>(
    private val holder: SaveHolder<Original, Saveable>,
    private val saver: Saver<Original, Saveable>,
    private val registry: SaveableStateRegistry?,
    private val key: String,
    private val value: Original,
    private val inputs: Array<out Any?>,
) : () -> Unit {
    override fun invoke() = holder.update(saver, registry, key, value, inputs)
}
