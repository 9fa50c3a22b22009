/*
 * Packs two deferred actions into one single-argument function object, with kind choosing the
 * branch and the argument cast to the scope that branch needs. Kind 0 combines two packed offsets
 * and hands them, with the subject and an optional layer block, to the subject's Z method. Any
 * other kind passes origin and delta unchanged to j0.g_2.U, with the subject as brush and
 * invocation as style.
 */
package app.ui.draw

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import o6.a0_2

import u0.W_2
import u0.X_2

class DeferredAction(
    @JvmField val kind: Int, @JvmField val origin: Long, @JvmField val delta: Long,
    @JvmField val subject: Any?, @JvmField val invocation: Any?,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            // With origin packing x 3, y 4 and delta packing x 10, y -2, the offset built below is
            // a0_2.a(13, 2); toInt on the masked low half keeps a negative y signed.
            0 -> {
                val scope = p as W_2
                val placeable = subject as X_2
                val layerBlock = invocation as Function1<Any?, Unit>?
                // adds x (high 32 bits) and y (low 32 bits) of the two packed offsets
                val offset = a0_2.a(
                    (origin shr 32).toInt() + (delta shr 32).toInt(),
                    (origin and 0xFFFFFFFFL).toInt() + (delta and 0xFFFFFFFFL).toInt(),
                )
                W_2.c(scope, placeable)
                placeable.Z(O0.g_2.c(offset, placeable.e), 0f, layerBlock)
            }
            else -> {
                val drawScope = p as w0.K_2
                drawScope.a()
                val brush = subject as h0.o_2
                val style = invocation as j0.f_2
                j0.g_2.U(drawScope, brush, origin, delta, 0f, style, 104)
            }
        }
    }
}
