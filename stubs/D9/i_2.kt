// Stands in for the minified buffered channel: hands on to a kotlinx-coroutines channel.
package D9

import kotlinx.coroutines.channels.Channel

class i_2(@JvmField val channel: Channel<Any?>) {

    /** Closes the channel with cause; queued elements stay receivable. */
    fun g(cause: Throwable?): Boolean = channel.close(cause)

    /** The next queued element, or k_2 when none can be received now. */
    fun m(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrThrow() else k_2
    }
}
