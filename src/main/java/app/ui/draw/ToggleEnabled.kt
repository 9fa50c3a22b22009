/*
 * Sets T_2's d flag to true only when disabled is false and condition returns true; condition is
 * not called when disabled.
 */
package app.ui.draw

import h0.T_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ToggleEnabled(
    @JvmField val disabled: Boolean,
    @JvmField val condition: () -> Boolean,
) : Lambda<Unit>(1), Function1<h0.D_2, Unit> {

    override fun invoke(p: h0.D_2) {
        (p as T_2).d(!disabled && condition())
    }
}
