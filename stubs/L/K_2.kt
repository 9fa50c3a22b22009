// Stands in for the toolkit's minified completion handler of an animation: runs the action.
package L

import kotlin.jvm.functions.Function0

class K_2(@JvmField val positions: s0_2, private val action: Function0<Unit>, @JvmField val kind: Int) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        action.invoke()
    }
}
