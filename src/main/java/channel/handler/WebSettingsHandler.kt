/*
 * Routes one web-settings channel's messages to the WebSettingsApi method fixed by the number
 * given at construction. The first message element is the settings instance and the second is the
 * argument. Each message gets exactly one reply, either a one-element result list or a
 * three-element error list.
 */
package channel.handler

import android.util.Log
import messaging.MessageChannel

/**
 * Handles one web-settings channel: the message [settings, argument] goes to the api method
 * numbered [method], and the reply is [result] (null for setters), or [code, message, details]
 * when the method throws.
 */
class WebSettingsHandler(
    private val api: WebSettingsApi,
    private val method: Int,
) : MessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: MessageChannel.Reply<Any>) {
        // These casts and the settings lookup run before the try, so their failures propagate to
        // the caller rather than becoming an error reply.
        val arguments = message as List<*>
        val settings = arguments[0]!!
        val answer = try {
            var result: Any? = null
            // A method number outside 0 to 15 calls nothing and still replies with a list holding
            // null.
            when (method) {
                0 -> api.setDomStorageEnabled(settings, arguments[1] as Boolean)
                1 -> api.setBuiltInZoomControls(settings, arguments[1] as Boolean)
                2 -> api.setAllowFileAccess(settings, arguments[1] as Boolean)
                3 -> api.setAllowContentAccess(settings, arguments[1] as Boolean)
                4 -> api.setGeolocationEnabled(settings, arguments[1] as Boolean)
                // Any Number is accepted because the codec yields an Int or a Long depending on
                // how the value was encoded.
                5 -> api.setTextZoom(settings, (arguments[1] as Number).toLong())
                6 -> result = api.getUserAgentString(settings)
                7 -> api.setJavaScriptCanOpenWindowsAutomatically(settings, arguments[1] as Boolean)
                8 -> api.setSupportMultipleWindows(settings, arguments[1] as Boolean)
                9 -> api.setJavaScriptEnabled(settings, arguments[1] as Boolean)
                10 -> api.setUserAgentString(settings, arguments[1] as String?)
                11 -> api.setMediaPlaybackRequiresUserGesture(settings, arguments[1] as Boolean)
                12 -> api.setSupportZoom(settings, arguments[1] as Boolean)
                13 -> api.setLoadWithOverviewMode(settings, arguments[1] as Boolean)
                14 -> api.setUseWideViewPort(settings, arguments[1] as Boolean)
                15 -> api.setDisplayZoomControls(settings, arguments[1] as Boolean)
            }
            listOf(result)
        } catch (exception: Throwable) {
            // The exception's simple class name serves as the error code.
            listOf(
                exception.javaClass.simpleName,
                exception.toString(),
                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception),
            )
        }
        reply.reply(answer)
    }
}
