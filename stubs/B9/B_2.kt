// Stands in for minified toolkit and coroutine helpers: offset packing, hit tests, undelivered-element failures.
package B9

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

object B_2 {

    /** Packs a position: the bits of x in the high 32 bits, of y in the low 32 bits. */
    @JvmStatic
    fun c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** Whether the node's bounds contain the packed position. */
    @JvmStatic
    fun e(node: d0.f_2, position: Long): Boolean =
        node.bounds.contains(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt()))

    /** Delivers element to onUndelivered; returns what it threw (added to existing when given) or existing. */
    @JvmStatic
    fun m(onUndelivered: Function1<Any?, Unit>, element: Any?, existing: Throwable?): Throwable? {
        try {
            onUndelivered.invoke(element)
        } catch (failure: Throwable) {
            if (existing == null || existing.cause === failure) {
                return RuntimeException("Exception in undelivered element handler for $element", failure)
            }
            existing.addSuppressed(failure)
        }
        return existing
    }

    /** Reports exception to the context's exception handler. */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun z(context: j9.k_2, exception: Throwable) {
        handleCoroutineException(context.context, exception)
    }
}
