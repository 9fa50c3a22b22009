package checks

import channel.handler.FlutterError
import pigeon.Pigeon

object NullChecks {
    /** The connection error for [channelName], the same one [Pigeon] builds. */
    fun channelError(channelName: String): FlutterError = Pigeon.createConnectionError(channelName)
}
