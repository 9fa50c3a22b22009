/*
 * Builds audio encoders from a subclass-supplied format, MIME type and passthrough flag, and
 * carries several unrelated static helpers. createEncoder creates the format first. It then either
 * wraps the format in a passthrough encoder or scans the platform codec list, where
 * configureFormat may rewrite that same format until some encoder accepts it. Feature tracking
 * needs analysisTypes to fill the shared FeatureManager mapping under a lock before matchFeature
 * reads it, and it runs only while debugMode is set.
 */
package app.core3

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.util.Log
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

import app.feature.Feature
import app.feature.FeatureManager
import app.feature.featureKey
import app.report.AnalysisReport
import app.report.ReportType
import app.sdk.Instrumentation
import app.sdk.LoggingBehavior
import app.sdk.SdkContext

import app.compose.AutoSaver
import app.compose.RestoreAction
import app.compose.SaveHolder

import app.util.descendantViews
import app.util.matchesPrefix

import channel.handler.WebSettingsApi
import channel.handler.WebSettingsHandler

import messaging.MessageChannel

import media.codec.CodecEncoder
import media.codec.DataSource
import media.codec.PassthroughEncoder
import media.config.AudioConfig
import media.config.EncoderResult
import media.config.ResultListener

import org.json.JSONArray

import ui.holder.DisposalHolder

import io.flutter.plugin.common.BinaryMessenger

import java.io.IOException

import kotlin.math.abs

abstract class MediaSupport {
    companion object {
        @JvmField
        var enabled: Boolean = false
        /**
         * When false, trackFeatureUsage returns at once without touching preferences or sending a
         * report.
         */
        @JvmField
        var debugMode: Boolean = false

        /**
         * Builds the error text for a value the saveable state registry cannot store; the value
         * appears through its toString.
         */
        @JvmStatic
        fun unsavableMessage(value: Any?): String {
            return "$value cannot be saved using the " +
                    "current SaveableStateRegistry. The default implementation only supports" +
                    " types which can be stored inside the Bundle. Please consider implementing " +
                    "a custom Saver for this class and pass it to rememberSaveable()."
        }

        /**
         * Returns the entry of values nearest to the receiver, so values must be non-empty or
         * values[0] throws. Ties keep the earlier index because the test is strictly less-than: 30
         * against [20, 40] gives 20. For 44100 against [8000, 16000, 48000], the distances are
         * 36100, 28100 and 3900, so the result is 48000.
         */
        @JvmStatic
        inline infix fun Int.closestValue(values: IntArray): Int {
            var distance = abs(values[0] - this)
            var closestIndex = 0
            values.forEachIndexed { index, item ->
                val localDistance = abs(this - item)

                if (localDistance < distance) {
                    distance = localDistance
                    closestIndex = index
                }
            }

            // Logging happens only when snapping changed the value; an exact match stays silent.
            if (this != values[closestIndex]) {
                Log.d("d", "Available values: ${values.toList()}")
                Log.d("d", "Adjusted to: ${values[closestIndex]}")
            }

            return values[closestIndex]
        }

        // Fills the feature manager's shared class-prefix mapping on first use
        private fun analysisTypes(): Map<Feature, Array<String>> {
            // Locking on FeatureManager stops two first callers from both filling the map. The
            // same mutable map object is returned to every caller.
            synchronized(FeatureManager) {
                val featureMapping = FeatureManager.featureMapping
                // The map is filled only while empty, so entries already placed by other code are
                // kept, and this table is then never added.
                if (featureMapping.isEmpty()) {
                    featureMapping[Feature.AAM] = arrayOf("com.facebook.appevents.aam.")
                    featureMapping[Feature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                    featureMapping[Feature.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                    featureMapping[Feature.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                    featureMapping[Feature.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                    featureMapping[Feature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                    featureMapping[Feature.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                    featureMapping[Feature.RestrictiveDataFiltering] = arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                    featureMapping[Feature.IntelligentIntegrity] = arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                    featureMapping[Feature.ProtectedMode] = arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                    featureMapping[Feature.MACARuleMatching] = arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                    featureMapping[Feature.BlocklistEvents] = arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                    featureMapping[Feature.FilterRedactedEvents] = arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                    featureMapping[Feature.FilterSensitiveParams] = arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                    featureMapping[Feature.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                    featureMapping[Feature.OnDeviceEventProcessing] = arrayOf("com.facebook.appevents.ondeviceprocessing.")
                    featureMapping[Feature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                    featureMapping[Feature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                }
                return featureMapping
            }
        }

        // Records the features whose classes appear in the stack trace of the given throwable
        @JvmStatic
        fun trackFeatureUsage(t: Throwable?) {
            // A null throwable or disabled debugMode makes the whole call a no-op.
            if (debugMode && t != null) {
                val featureSet = HashSet<String>()
                for (element in t.stackTrace) {
                    val className = element.className
                    // Each stack frame is matched separately, so one throwable can yield several
                    // features, and a frame matching nothing is skipped.
                    val type: Feature = matchFeature(className, analysisTypes())
                    if (type != Feature.Unknown) {
                        // Each matched frame rewrites the same preference key for its feature, so
                        // repeats only overwrite. apply() writes asynchronously.
                        SdkContext.applicationContext
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE)
                            .edit()
                            .putString(featureKey(type, "FBSDKFeature"), "17.0.2")
                            .apply()
                        // featureSet is a HashSet, so each feature name appears once in the report
                        // however many frames matched it.
                        featureSet.add(type.toString())
                    }
                }
                // A report is sent only when instrumentation is on and at least one frame matched
                // a feature.
                if (Instrumentation.isEnabled && featureSet.isNotEmpty()) {
                    val featureArray = JSONArray(featureSet)
                    val legacyReport = AnalysisReport()
                    legacyReport.type = ReportType.Analysis
                    // The timestamp is in whole seconds, and the file name embeds it: a timestamp
                    // of 1234 gives analysis_log_1234.json.
                    legacyReport.timestamp = System.currentTimeMillis() / 1000
                    val fileName = StringBuffer()
                    fileName.append("analysis_log_").append(legacyReport.timestamp.toString())
                        .append(".json")
                    legacyReport.fileName = fileName.toString()
                    legacyReport.payload = featureArray
                    legacyReport.send()
                }
            }
        }

        /**
         * Returns the key of the first entry, in map iteration order, that has a prefix matching
         * cls through matchesPrefix. When prefixes overlap, that order decides the winner. It
         * returns Feature.Unknown when nothing matches.
         */
        private fun matchFeature(cls: String, map: Map<Feature, Array<String>>): Feature {
            for (entry in map.entries) {
                val prefixes = entry.value
                for (prefix in prefixes) {
                    if (cls.matchesPrefix(prefix)) {
                        return entry.key
                    }
                }
            }
            return Feature.Unknown
        }

        private val Context.cloudBridgeSharedPreferences
            get() = getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)

        /**
         * Stores credentials only when dataset_id, endpoint and access_key are all non-null. Each
         * value is written as its toString(). App-event logging is switched on only after a
         * successful write.
         */
        @JvmStatic
        fun saveCredentials(credentials: HashMap<String, Any?>) {
            val sharedPreferences = SdkContext.applicationContext.cloudBridgeSharedPreferences
            if (sharedPreferences == null) {
                // Do nothing - no where to read cloud bridge credentials from
                return
            }
            val datasetID = credentials["dataset_id"]
            val cloudBridgeURL = credentials["endpoint"]
            val accessKey = credentials["access_key"]
            // A missing key leaves both the stored credentials and the logging state unchanged.
            if (datasetID == null || cloudBridgeURL == null || accessKey == null) {
                return
            }
            val editor = sharedPreferences.edit()
            editor.putString("dataset_id", datasetID.toString())
            editor.putString("endpoint", cloudBridgeURL.toString())
            editor.putString("access_key", accessKey.toString())
            editor.apply()
            SdkContext.enableLogging(LoggingBehavior.APP_EVENTS)
        }

        /**
         * The key comes from this call's position in the composition, so two calls at the same
         * position would share saved state.
         */
        @JvmStatic
        @Composable
        fun <Original : Any, Saveable : Any> rememberSaveable2(
            vararg inputs: Any?,
            @Suppress("UNCHECKED_CAST")
            saver: Saver<Original, Saveable> = AutoSaver as Saver<Original, Saveable>,
            init: () -> Original,
        ): Original {
            // the key is the composite key hash of this call, written in base 36
            @Suppress("DEPRECATION")
            val key =
                currentCompositeKeyHash.toString(
                    MaxSupportedRadix
                )
            // With no registry in scope, nothing is restored, and init() supplies the first value.
            val registry = LocalSaveableStateRegistry.current
            // The holder is created once per composition position. It starts from the restored
            // value when the registry has one under key and the saver turns it back into Original;
            // otherwise it starts from init().
            val holder = remember {
                @Suppress("UNCHECKED_CAST")
                (registry?.consumeRestored(key)
                    ?.let { saver.restore(it as Saveable) }
                    ?: init()).let { SaveHolder(saver, registry, key, it, inputs) }
            }
            // When the inputs differ from those the holder was built with, or the holder's value
            // is null, init() runs again on this recomposition.
            val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()

            // a new restore action is created whenever one of these keys changes
            remember(holder, saver, registry, key, value, inputs) {
                // A new RestoreAction is remembered whenever any listed key changes, and
                // SideEffect runs it after every successful composition.
                RestoreAction(holder, saver, registry, key, value, inputs)
            }.also { SideEffect(it) }

            return value
        }

        /**
         * 36 is the largest radix Int.toString accepts, and it keeps the key string short.
         */
        private const val MaxSupportedRadix = 36

        /**
         * Disposes the compositions recorded under every descendant view, working from the last
         * holder item to the first. Views that had no holder get an empty one attached as a side
         * effect.
         */
        @JvmStatic
        fun disposeCompositions(view: View) {
            view.descendantViews.forEach {
                val items = it.getDisposalHolder().items
                for (index in items.lastIndex downTo 0) {
                    items[index].composeView.disposeComposition()
                }
            }
        }

        /**
         * Lazily attaches one DisposalHolder per view under the R.id.marker tag, so repeat calls
         * return the same instance.
         */
        @JvmStatic
        fun View.getDisposalHolder(): DisposalHolder {
            var disposalHolder = getTag(R.id.marker) as DisposalHolder?
            if (disposalHolder == null) {
                disposalHolder = DisposalHolder()
                setTag(R.id.marker, disposalHolder)
            }
            return disposalHolder
        }

        /**
         * Registers sixteen web-settings message channels on the messenger, all sharing one codec.
         */
        @JvmStatic
        fun setUpWebSettingsChannels(
            binaryMessenger: BinaryMessenger,
            api: WebSettingsApi?
        ) {
            // Without an api, or without a codec from its provider, WebSettingsCodec(1) is used.
            val codec = api?.codecProvider?.codec() ?: WebSettingsCodec(1)
            val channel =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setDomStorageEnabled",
                    codec
                )
            // Each channel gets a WebSettingsHandler with its own number from 0 to 15. The numbers
            // do not follow the channel order, so a moved or added block must keep its
            // name-to-number pairing. A null api clears every handler instead.
            if (api != null) {
                channel.setMessageHandler(WebSettingsHandler(api, 0))
            } else {
                channel.setMessageHandler(null)
            }
            val channel2 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setJavaScriptCanOpenWindowsAutomatically",
                    codec
                )
            if (api != null) {
                channel2.setMessageHandler(WebSettingsHandler(api, 7))
            } else {
                channel2.setMessageHandler(null)
            }
            val channel3 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setSupportMultipleWindows",
                    codec
                )
            if (api != null) {
                channel3.setMessageHandler(WebSettingsHandler(api, 8))
            } else {
                channel3.setMessageHandler(null)
            }
            val channel4 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setJavaScriptEnabled",
                    codec
                )
            if (api != null) {
                channel4.setMessageHandler(WebSettingsHandler(api, 9))
            } else {
                channel4.setMessageHandler(null)
            }
            val channel5 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setUserAgentString",
                    codec
                )
            if (api != null) {
                channel5.setMessageHandler(WebSettingsHandler(api, 10))
            } else {
                channel5.setMessageHandler(null)
            }
            val channel6 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setMediaPlaybackRequiresUserGesture",
                    codec
                )
            if (api != null) {
                channel6.setMessageHandler(WebSettingsHandler(api, 11))
            } else {
                channel6.setMessageHandler(null)
            }
            val channel7 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setSupportZoom",
                    codec
                )
            if (api != null) {
                channel7.setMessageHandler(WebSettingsHandler(api, 12))
            } else {
                channel7.setMessageHandler(null)
            }
            val channel8 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setLoadWithOverviewMode",
                    codec
                )
            if (api != null) {
                channel8.setMessageHandler(WebSettingsHandler(api, 13))
            } else {
                channel8.setMessageHandler(null)
            }
            val channel9 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setUseWideViewPort",
                    codec
                )
            if (api != null) {
                channel9.setMessageHandler(WebSettingsHandler(api, 14))
            } else {
                channel9.setMessageHandler(null)
            }
            val channel10 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setDisplayZoomControls",
                    codec
                )
            if (api != null) {
                channel10.setMessageHandler(WebSettingsHandler(api, 15))
            } else {
                channel10.setMessageHandler(null)
            }
            val channel11 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setBuiltInZoomControls",
                    codec
                )
            if (api != null) {
                // Numbering restarts at 1 here and runs up to 6 on the getter channel below.
                channel11.setMessageHandler(WebSettingsHandler(api, 1))
            } else {
                channel11.setMessageHandler(null)
            }
            val channel12 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setAllowFileAccess",
                    codec
                )
            if (api != null) {
                channel12.setMessageHandler(WebSettingsHandler(api, 2))
            } else {
                channel12.setMessageHandler(null)
            }
            val channel13 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setAllowContentAccess",
                    codec
                )
            if (api != null) {
                channel13.setMessageHandler(WebSettingsHandler(api, 3))
            } else {
                channel13.setMessageHandler(null)
            }
            val channel14 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setGeolocationEnabled",
                    codec
                )
            if (api != null) {
                channel14.setMessageHandler(WebSettingsHandler(api, 4))
            } else {
                channel14.setMessageHandler(null)
            }
            val channel15 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.setTextZoom",
                    codec
                )
            if (api != null) {
                channel15.setMessageHandler(WebSettingsHandler(api, 5))
            } else {
                channel15.setMessageHandler(null)
            }
            val channel16 =
                MessageChannel<Any>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.getUserAgentString",
                    codec
                )
            if (api != null) {
                channel16.setMessageHandler(WebSettingsHandler(api, 6))
            } else {
                channel16.setMessageHandler(null)
            }
        }
    }

    /**
     * Leaves a format the capabilities already support untouched and returns true. Otherwise it
     * rewrites bit rate, sample rate and channel count in place and reports whether the result is
     * supported.
     */
    open fun configureFormat(
        capabilities: MediaCodecInfo.CodecCapabilities,
        config: AudioConfig,
        format: MediaFormat
    ): Boolean {
        with(capabilities) {
            if (!isFormatSupported(format)) {
                val bitrateRange = audioCapabilities.bitrateRange
                // The requested bit rate is clamped into the encoder's range: with 8000..320000
                // and 500000 requested, 320000 is written.
                val constBitRate = when {
                    bitrateRange.lower > config.bitRate -> bitrateRange.lower
                    bitrateRange.upper < config.bitRate -> bitrateRange.upper
                    else -> config.bitRate
                }

                format.setInteger(
                    MediaFormat.KEY_BIT_RATE,
                    constBitRate
                )
                // A null supported-rates list leaves the sample rate as it was. Otherwise the rate
                // goes through setSampleRate, so subclass overrides apply.
                if (audioCapabilities.supportedSampleRates != null) {
                    setSampleRate(format, config.sampleRate closestValue audioCapabilities.supportedSampleRates)
                }
                // The channel count is snapped to either mono or the encoder's maximum. For 2
                // channels with a maximum of 6, the distances are 1 and 4, so 1 is chosen.
                val channelSet = intArrayOf(1, capabilities.audioCapabilities.maxInputChannelCount)
                format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, config.numChannels closestValue channelSet)
                return isFormatSupported(format)
            }
        }
        return true
    }

    /**
     * Writes the mask directly into the format; configureFormat does not call it.
     */
    open fun setChannelMask(format: MediaFormat, channelMask: Int) {
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, channelMask)
    }

    open fun setSampleRate(format: MediaFormat, sampleRate: Int) {
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate)
    }

    /**
     * Subclasses open the named source and may throw the declared I/O or access exceptions.
     */
    @Throws(IOException::class, IllegalAccessException::class)
    abstract fun openDataSource(source: String): DataSource

    /**
     * Called once per createEncoder call; its result is the single format object every later step
     * reads and mutates.
     */
    abstract fun createFormat(config: AudioConfig): MediaFormat

    /**
     * When true, createEncoder skips the codec search entirely.
     */
    abstract val isPassthrough: Boolean

    /**
     * Used to query each codec's capabilities during the encoder search.
     */
    abstract fun getMimeType(): String?

    @Throws(Exception::class)
    open fun createEncoder(config: AudioConfig, listener: ResultListener): EncoderResult {
        val format = createFormat(config)
        // The passthrough path returns the format exactly as createFormat built it, with no
        // capability checks.
        if (this.isPassthrough) {
            return EncoderResult(
                PassthroughEncoder(config, this, format, listener),
                format
            )
        }
        // The sequence is lazy and ends at the first accepted codec, so later codecs are never
        // tested. The format is shared, so changes made while checking a rejected codec carry into
        // later checks and into the returned result.
        val codecName = MediaCodecList(MediaCodecList.REGULAR_CODECS)
            .codecInfos
            .asSequence()
            .filter { info ->
                info.isEncoder && try {
                    // A codec with no capabilities for the MIME type, or one that throws
                    // IllegalArgumentException, is skipped.
                    info.getCapabilitiesForType(getMimeType())
                        ?.let { configureFormat(it, config, format) }
                        ?: false
                } catch (e: IllegalArgumentException) {
                    return@filter false
                }
            }
            .map(MediaCodecInfo::getName)
            .firstOrNull() ?: throw Exception("No codec found for given config $format. You should try with other values.")

        // The returned format is the one configureFormat may have adjusted, not necessarily the
        // one createFormat first produced.
        return EncoderResult(
            CodecEncoder(config, this, format, listener, codecName),
            format
        )
    }
}
