package channel.handler

/** An error reported back over a channel: [code] names it, [message] tells of it and [details] adds what else is known. */
class FlutterError(val details: String?, val code: String, override val message: String) : Throwable(message)
