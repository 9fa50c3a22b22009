/*
 * Checks that ChannelMessageHandler, for every variant from 0 to 13, and PigeonReplyHandler, for
 * every index from 0 to 29, deliver exactly one Result per message or reply. A list of two or
 * three strings becomes a FlutterError built from code, message and details, with null details
 * when there are only two. A null or non-list reply becomes a channel-error naming the channel
 * with empty details. Other lists succeed, and a few reply indexes read a return value from the
 * first element.
 */
package channel.handler

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.NoResult

@RunWith(RobolectricTestRunner::class)
class ChannelHandlersTest {
    private val errorReply = listOf("bad-args", "Missing id", "trace")
    private val shortErrorReply = listOf("bad-args", "Missing id")

    /**
     * The cast fails the test if the outcome is a success, because exceptionOrNull is then null.
     */
    private fun errorOf(outcome: Result<*>): List<String?> {
        val error = outcome.exceptionOrNull() as FlutterError
        return listOf(error.code, error.message, error.details)
    }

    private fun pigeonReply(index: Int, reply: Any?): Result<*> {
        val received = mutableListOf<Any?>()
        // Taking single() below fails unless exactly one Result was delivered for the reply.
        PigeonReplyHandler({ received.add(it) }, "app.channel", index).onReply(reply)
        return received.single() as Result<*>
    }

    @Test
    fun channelMessageHandlerDeliversOneOutcomePerMessage() {
        val channelError = listOf("channel-error", "Unable to establish connection on channel: 'app.channel'.", "")
        for (variant in 0..13) {
            val received = mutableListOf<Any?>()
            val handler = ChannelMessageHandler({ received.add(it) }, "app.channel", variant)
            // A one-element list is a success carrying NoResult.INSTANCE, which shows that fewer
            // than two elements is not treated as an error.
            handler.onMessage(listOf("ignored"))
            handler.onMessage(errorReply)
            handler.onMessage(null)
            handler.onMessage(shortErrorReply)
            assertEquals(4, received.size)
            assertEquals(NoResult.INSTANCE, (received[0] as Result<*>).getOrThrow())
            assertEquals(errorReply, errorOf(received[1] as Result<*>))
            assertEquals(channelError, errorOf(received[2] as Result<*>))
            assertEquals(shortErrorReply + null, errorOf(received[3] as Result<*>))
        }
    }

    @Test
    fun pigeonReplyHandlerDeliversEachReplyShape() {
        val channelError = listOf("channel-error", "Unable to establish connection on channel: 'app.channel'.", "")
        for (index in 0..29) {
            assertEquals(channelError, errorOf(pigeonReply(index, "not a list")))
            assertEquals(errorReply, errorOf(pigeonReply(index, errorReply)))
            assertEquals(shortErrorReply + null, errorOf(pigeonReply(index, shortErrorReply)))
        }
        // All indexes except 14, 16 and 21 succeed with Unit. Index 14 passes a null first element
        // through, while 16 and 21 return the first element but turn null into a null-error.
        for (index in (0..29) - setOf(14, 16, 21)) {
            assertEquals(Unit, pigeonReply(index, listOf("ignored")).getOrThrow())
        }
        assertEquals(null, pigeonReply(14, listOf(null)).getOrThrow())
        assertEquals(listOf("a", "b"), pigeonReply(16, listOf(listOf("a", "b"))).getOrThrow())
        assertEquals(true, pigeonReply(21, listOf(true)).getOrThrow())
        val nullError = listOf("null-error", "Flutter api returned null value for non-null return value.", "")
        for (index in listOf(16, 21)) {
            assertEquals(nullError, errorOf(pigeonReply(index, listOf(null))))
        }
    }
}
