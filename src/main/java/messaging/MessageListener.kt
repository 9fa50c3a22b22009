package messaging

/** Called by the engine with each message that arrives on a channel. */
interface MessageListener {
    fun onMessage(message: Any?)
}
