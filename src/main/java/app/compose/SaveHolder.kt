/*
 * Keeps one remembered value registered as a provider in a save registry. RestoreAction feeds each
 * composition's newest saver, registry, key, value and inputs to update. onRemembered registers,
 * onForgotten and onAbandoned unregister, and update re-registers only when the registry or key
 * changes.
 */
package app.compose

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import app.core3.MediaSupport

/**
 * Keeps one remembered saveable value and its registration with the registry: registered while
 * remembered, under the newest key, saving the newest value through the newest saver.
 */
class SaveHolder<Original, Saveable : Any>(
    private var saver: Saver<Original, Saveable>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    var value: Original,
    var inputs: Array<out Any?>,
) : SaverScope, RememberObserver {
    private var entry: SaveableStateRegistry.Entry? = null

    /**
     * Reads saver and value only when called, so a new value or saver takes effect without a new
     * registration.
     */
    private val valueProvider = { with(saver) { save(value) } }

    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    fun update(
        saver: Saver<Original, Saveable>,
        registry: SaveableStateRegistry?,
        key: String,
        value: Original,
        inputs: Array<out Any?>,
    ) {
        // The registry is compared by identity and the key by content; no other argument triggers
        // re-registration.
        val moved = this.registry !== registry || this.key != key
        this.saver = saver
        this.registry = registry
        this.key = key
        this.value = value
        this.inputs = inputs
        // The fields are already set, so register uses the new registry and key.
        if (moved) {
            unregister()
            register()
        }
    }

    private fun register() {
        val registry = registry ?: return
        val saved = valueProvider()
        // A null save result is allowed; any other result must pass the registry's check before
        // the provider is registered.
        if (saved != null && !registry.canBeSaved(saved)) {
            throw IllegalArgumentException(MediaSupport.unsavableMessage(value))
        }
        entry = registry.registerProvider(key, valueProvider)
    }

    private fun unregister() {
        entry?.unregister()
        // Cleared so that a second unregister, such as after abandon, does nothing.
        entry = null
    }

    override fun onRemembered() = register()

    override fun onForgotten() = unregister()

    override fun onAbandoned() = unregister()
}
