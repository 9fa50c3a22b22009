// Stands in for the toolkit's placeable: holds its offset, and records where it was placed.
package u0

import kotlin.jvm.functions.Function1

class X_2(/** Packed offset added to every placement position. */ @JvmField val e: Long) {
    @JvmField var position = 0L
    @JvmField var zIndex = 0f
    @JvmField var layerBlock: Function1<Any?, Unit>? = null

    fun Z(position: Long, zIndex: Float, layerBlock: Function1<Any?, Unit>?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}
