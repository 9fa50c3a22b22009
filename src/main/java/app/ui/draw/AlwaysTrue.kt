/*
 * Supplies one reusable zero-argument function object, exposed through the static field instance,
 * whose invoke returns true boxed as Any.
 */
package app.ui.draw

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Single shared `() -> true`. */
class AlwaysTrue(arity: Int) : Lambda<Any>(arity), Function0<Any> {

    override fun invoke(): Any = true

    companion object {
        @JvmField
        val instance = AlwaysTrue(0)
    }
}
