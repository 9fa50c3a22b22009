package messaging

import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer

/** A named channel on the engine's messenger whose messages and replies go through [codec]. */
class MessageChannel<T>(
    private val messenger: BinaryMessenger,
    private val name: String,
    private val codec: Codec<T>,
) {
    interface Codec<T> {
        fun encodeMessage(message: T?): ByteBuffer?

        fun decodeMessage(message: ByteBuffer?): T?
    }

    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    /** Decodes each message for [handler] and encodes its reply; null unregisters the channel. */
    fun setMessageHandler(handler: MessageHandler<T>?) {
        messenger.setMessageHandler(name, handler?.let {
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                it.onMessage(codec.decodeMessage(message)) { answer -> reply.reply(codec.encodeMessage(answer)) }
            }
        })
    }
}
