package channel.handler

import messaging.MessageChannel

/** The app's web-settings methods that the sixteen web-settings channels reach; [settings] is the instance a message names. */
interface WebSettingsApi {
    /** Gives the channels' codec; null leaves them on WebSettingsCodec(1). */
    val codecProvider: CodecProvider?

    fun setDomStorageEnabled(settings: Any, flag: Boolean)
    fun setJavaScriptCanOpenWindowsAutomatically(settings: Any, flag: Boolean)
    fun setSupportMultipleWindows(settings: Any, support: Boolean)
    fun setJavaScriptEnabled(settings: Any, flag: Boolean)
    fun setUserAgentString(settings: Any, userAgentString: String?)
    fun setMediaPlaybackRequiresUserGesture(settings: Any, require: Boolean)
    fun setSupportZoom(settings: Any, support: Boolean)
    fun setLoadWithOverviewMode(settings: Any, overview: Boolean)
    fun setUseWideViewPort(settings: Any, use: Boolean)
    fun setDisplayZoomControls(settings: Any, enabled: Boolean)
    fun setBuiltInZoomControls(settings: Any, enabled: Boolean)
    fun setAllowFileAccess(settings: Any, enabled: Boolean)
    fun setAllowContentAccess(settings: Any, allow: Boolean)
    fun setGeolocationEnabled(settings: Any, enabled: Boolean)
    fun setTextZoom(settings: Any, textZoom: Long)
    fun getUserAgentString(settings: Any): String

    fun interface CodecProvider {
        fun codec(): MessageChannel.Codec<Any>
    }
}
