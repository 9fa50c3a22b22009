/*
 * Turns one reply from a message channel into a call toward callback. onMessage reads the reply in
 * one of three ways. A List of two or more elements becomes a FlutterError, and any non-List
 * value, null included, becomes NullChecks.channelError(channelName); both are wrapped by
 * ResultFactory.create and passed with callback to ReplySender.send. A List of zero or one element
 * is instead passed as NoResult.INSTANCE with callback to A_2.w. The variant value is fixed at
 * construction and only chooses which when branch runs.
 */
package channel.handler

import checks.NullChecks
import factory.ResultFactory
import messaging.MessageListener
import reply.ReplySender
import results.NoResult

/**
 * Passes a channel reply on to [callback]. A list of more than one element carries an error.
 * A shorter list means success. Anything else is reported as a channel error for [channelName].
 */
class ChannelMessageHandler(
    val callback: (Any?) -> Unit,
    val channelName: String,
    val variant: Int
) : MessageListener {

    /**
     * Returns nothing, so the outcome reaches the caller only through callback. For any one
     * message, exactly one of A_2.w or ReplySender.send is reached, or neither if a cast throws.
     */
    override fun onMessage(message: Any?) {
        // when compares variant with the constants 0 through 12. Each of the thirteen labelled
        // branches and the else branch holds the same code, so any change must be copied into all
        // fourteen to keep behaviour the same for every variant value.
        when (variant) {
            0 -> {
                // The is List<*> test smart-casts message so it can be indexed below. A null
                // message fails this test and takes the else arm, just like a String or a Map
                // would.
                val result = if (message is List<*>) {
                    // Sizes 0 and 1 take this path, for example [] or ["ok"]. Any single element
                    // that is present is never read.
                    if (message.size <= 1) {
                        // The return leaves onMessage entirely, not just the if expression, so the
                        // ReplySender.send call after it is skipped.
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    // This cast and the next throw if the element is null or not a String. The
                    // exception leaves onMessage before callback is reached by any path.
                    val code = message[0] as String
                    val msg = message[1] as String
                    // Element 2 is the details and may be null or absent. FlutterError receives
                    // the values as details, code, msg, so the list order does not match the
                    // argument order. For example, ["bad-args", "Missing id", null] gives
                    // FlutterError(null, "bad-args", "Missing id").
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    // channelName is read only here; the List path never uses it.
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                // result holds whichever ResultFactory.create value the if expression produced,
                // either the FlutterError wrapper or the channel error wrapper.
                ReplySender.send(result, callback)
            }
            // Branch 1 differs from branch 0 only in its label, so the notes on branch 0 hold here
            // and in the branches below.
            1 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    // With exactly two elements, getOrNull(2) yields null rather than throwing.
                    // For example, ["E1", "fail"] gives FlutterError(null, "E1", "fail"). Elements
                    // past index 2 are never read.
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            2 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    // The nullable cast lets null through but still throws if element 2 is some
                    // other type, such as a Map or a number.
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            3 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            4 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            5 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            6 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            7 -> {
                val result = if (message is List<*>) {
                    // A one-element list such as ["E"] returns at this check before message[1] is
                    // read, so the size test also keeps the index read below from going out of
                    // range.
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            8 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            9 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            10 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            11 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            12 -> {
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                ReplySender.send(result, callback)
            }
            else -> {
                // Reached for any variant outside 0 to 12, including negative values, so every Int
                // value ends up in one of these matching branches.
                val result = if (message is List<*>) {
                    if (message.size <= 1) {
                        com.applovin.impl.A_2.w(NoResult.INSTANCE, callback)
                        return
                    }
                    val code = message[0] as String
                    val msg = message[1] as String
                    val details = message.getOrNull(2) as String?
                    ResultFactory.create(FlutterError(details, code, msg))
                } else {
                    ResultFactory.create(NullChecks.channelError(channelName))
                }
                // The same callback goes to ReplySender.send on this path and to A_2.w on the
                // short-list path, so it is the only place this listener's output ends up.
                ReplySender.send(result, callback)
            }
        }
    }
}
