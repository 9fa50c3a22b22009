package reply

object ReplySender {
    /** Hands [result] to [callback] as the one outcome of its call. */
    fun send(result: Result<Any?>, callback: (Any?) -> Unit) = callback(result)
}
