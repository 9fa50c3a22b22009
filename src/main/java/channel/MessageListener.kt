package channel

/** Called by the engine with the reply to a message sent on a channel. */
interface MessageListener {
    fun onReply(reply: Any?)
}
