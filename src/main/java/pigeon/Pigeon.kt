package pigeon

import channel.handler.FlutterError

object Pigeon {
    /** The error for a reply that never came back as a list: the engine could not reach [channelName]. */
    fun createConnectionError(channelName: String): FlutterError =
        FlutterError("", "channel-error", "Unable to establish connection on channel: '$channelName'.")
}
