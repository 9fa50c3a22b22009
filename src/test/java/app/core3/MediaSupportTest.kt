/*
 * Exercises a media helper under Robolectric in six areas: encoder selection against shadow codec
 * lists, feature-usage tracking and credential saving into shared preferences, a saveable remember
 * over Compose's saveable registry, disposal of compositions attached to a view tree, and
 * registration of web-settings message channels with their binary codec. Several tests write
 * process-wide state (SdkContext fields, debug and instrumentation flags, logging behaviours), so
 * each sets what it reads first, and flags turned on are restored in a finally block. Compose
 * tests drive composition through a no-op applier, so only remembered values and effects run
 * during composition are observed.
 */
package app.core3

import android.content.Context
import android.media.MediaFormat
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import app.core3.MediaSupport.Companion.getDisposalHolder
import app.sdk.Instrumentation
import app.sdk.LoggingBehavior
import app.sdk.SdkContext
import channel.handler.WebSettingsApi
import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import media.codec.CodecEncoder
import media.codec.DataSource
import media.codec.PassthroughEncoder
import media.config.AudioConfig
import media.config.ResultListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import java.lang.reflect.Proxy
import ui.holder.DisposalHolder

@RunWith(RobolectricTestRunner::class)
class MediaSupportTest {
    /**
     * The Robolectric application context, used for preferences, the files directory and the views
     * built below.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Minimal MediaSupport subclass with a fixed MIME type and passthrough flag; createFormat
     * copies sample rate, channel count and bit rate from the config, so whatever clamping
     * createEncoder applies can be read back from the result's format.
     */
    private class AudioSupport(private val mime: String, override val isPassthrough: Boolean) : MediaSupport() {
        override fun openDataSource(source: String): DataSource = object : DataSource {}
        override fun createFormat(config: AudioConfig): MediaFormat =
            MediaFormat.createAudioFormat(mime, config.sampleRate, config.numChannels)
                .apply { setInteger(MediaFormat.KEY_BIT_RATE, config.bitRate) }
        override fun getMimeType() = mime
    }

    /**
     * Applier over Unit whose tree operations do nothing; compositions built on it still run
     * composable bodies and effects, which is all these tests look at.
     */
    private class UnitApplier : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    /**
     * Registers an AAC codec with the shadow codec list; its capability format caps bit rate at
     * 8000–320000 and channels at two, and the encoder flag is set on both the info and the
     * capabilities.
     */
    private fun addAacCodec(name: String, encoder: Boolean) {
        val capabilities = MediaFormat().apply {
            setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
            setString("sample-rate-ranges", "8000,48000")
            setString("bitrate-range", "8000-320000")
            setString("max-channel-count", "2")
        }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder).setCapabilities(
                CodecCapabilitiesBuilder.newBuilder().setMediaFormat(capabilities).setIsEncoder(encoder)
                    .setProfileLevels(arrayOf()).build()
            ).build()
        )
    }

    @Test
    fun createEncoderPicksFirstEncoderAcceptingClampedFormat() {
        // The decoder is registered first, so getting aac.encoder back shows an earlier decoder is
        // passed over.
        addAacCodec("aac.decoder", false)
        addAacCodec("aac.encoder", true)
        // The config does not fit the codec: 512000 bit/s is above the 320000 ceiling and six
        // channels above two; the assertions expect each clamped, with the sample rate ending at
        // 48000.
        val config = AudioConfig(512000, 44100, 6)
        val listener = object : ResultListener {}
        val result = AudioSupport(MediaFormat.MIMETYPE_AUDIO_AAC, false).createEncoder(config, listener)
        assertEquals("aac.encoder", (result.encoder as CodecEncoder).codecName)
        assertEquals(320000, result.format.getInteger(MediaFormat.KEY_BIT_RATE))
        assertEquals(48000, result.format.getInteger(MediaFormat.KEY_SAMPLE_RATE))
        assertEquals(2, result.format.getInteger(MediaFormat.KEY_CHANNEL_COUNT))

        // With passthrough on, a FLAC config gets a PassthroughEncoder although no FLAC codec is
        // registered; with it off the same config finds no codec and throws.
        assertTrue(AudioSupport(MediaFormat.MIMETYPE_AUDIO_FLAC, true).createEncoder(config, listener).encoder is PassthroughEncoder)
        val failure = assertThrows(Exception::class.java) {
            AudioSupport(MediaFormat.MIMETYPE_AUDIO_FLAC, false).createEncoder(config, listener)
        }
        assertTrue(failure.message!!.startsWith("No codec found for given config"))
    }

    @Test
    fun trackFeatureUsageStoresFeaturesAndKeepsReport() {
        // trackFeatureUsage reaches preferences and the files directory through this global
        // context.
        SdkContext.applicationContext = context
        val throwable = Throwable()
        // Two frames name classes from one package with an unrelated thread frame between them;
        // the report below lists the feature matched from them as "AAM".
        throwable.stackTrace = arrayOf("com.facebook.appevents.aam.MetadataRule", "java.lang.Thread", "com.facebook.appevents.aam.MetadataIndexer")
            .map { StackTraceElement(it, "run", null, 1) }.toTypedArray()
        val preferences = context.getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE)
        // With debug mode off nothing is recorded, so the preferences stay empty.
        MediaSupport.trackFeatureUsage(throwable)
        assertTrue(preferences.all.isEmpty())

        // Both process-wide flags are on only for this call and reset in finally, so later tests
        // start with them off.
        MediaSupport.debugMode = true
        Instrumentation.isEnabled = true
        try {
            MediaSupport.trackFeatureUsage(throwable)
        } finally {
            MediaSupport.debugMode = false
            Instrumentation.isEnabled = false
        }
        // The feature key maps to a version string, and exactly one report named analysis_log_
        // plus digits is written to the files directory.
        assertEquals(mapOf("FBSDKFeatureAAM" to "17.0.2"), preferences.all)
        val report = context.filesDir.listFiles()!!.single { it.name.matches(Regex("analysis_log_\\d+\\.json")) }
        assertEquals("[\"AAM\"]", JSONObject(report.readText()).getJSONArray("payload").toString())
    }

    @Test
    fun saveCredentialsStoresAllThreeOrNothing() {
        SdkContext.applicationContext = context
        // Cleared so the assertions only see behaviours added by saveCredentials.
        SdkContext.loggingBehaviors.clear()
        val preferences = context.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)
        // With the access key null, none of the three values is stored and no logging behaviour is
        // added.
        MediaSupport.saveCredentials(hashMapOf("dataset_id" to "set", "endpoint" to "https://bridge", "access_key" to null))
        assertTrue(preferences.all.isEmpty())
        assertTrue(SdkContext.loggingBehaviors.isEmpty())

        // Values are stored as strings, so the integer 42 reads back as "42"; a complete set also
        // turns on APP_EVENTS logging.
        MediaSupport.saveCredentials(hashMapOf("dataset_id" to 42, "endpoint" to "https://bridge", "access_key" to "key"))
        assertEquals(mapOf("dataset_id" to "42", "endpoint" to "https://bridge", "access_key" to "key"), preferences.all)
        assertEquals(setOf(LoggingBehavior.APP_EVENTS), SdkContext.loggingBehaviors)
    }

    /**
     * Composes one rememberSaveable2 call keyed on input.value under the given registry and
     * appends its result to seen; the init embeds the current size of seen, so a rerun init can be
     * told apart from a restored value. Negative input yields a non-String object, which the
     * registries in this file refuse to save.
     */
    private fun compose(recomposer: Recomposer, registry: SaveableStateRegistry, input: State<Int>, seen: MutableList<Any>) =
        Composition(UnitApplier(), recomposer).apply {
            setContent {
                CompositionLocalProvider(LocalSaveableStateRegistry provides registry) {
                    seen += MediaSupport.rememberSaveable2<Any, Any>(input.value) {
                        if (input.value < 0) object { override fun toString() = "odd value" } else "value ${input.value} #${seen.size}"
                    }
                }
            }
        }

    @Test
    fun rememberSaveable2SavesRestoresAndRerunsInit() = runBlocking {
        val clock = BroadcastFrameClock()
        val recomposer = Recomposer(clock)
        // The recompose loop runs on the frame clock, so a state change only recomposes when the
        // test sends a frame.
        val loop = launch(clock) { recomposer.runRecomposeAndApplyChanges() }
        // Registry with nothing to restore that accepts only String values.
        val registry = SaveableStateRegistry(null) { it is String }
        val input = mutableStateOf(1)
        val seen = ArrayList<Any>()
        compose(recomposer, registry, input, seen)
        // The save holds a single key for the one call site, mapped to a one-element list with the
        // remembered value.
        val saved = registry.performSave()
        assertEquals(listOf("value 1 #0"), seen)
        assertEquals(listOf("value 1 #0"), saved.values.single())
        assertTrue(saved.keys.single().matches(Regex("-?[0-9a-z]+")))

        // Changing the key input makes rememberSaveable2 rerun init; sendApplyNotifications tells
        // the recomposer about this write made outside composition.
        input.value = 2
        Snapshot.sendApplyNotifications()
        // Frames are sent until the recomposition has appended its value, failing after five
        // seconds instead of hanging.
        withTimeout(5000) {
            while (seen.size < 2) {
                yield()
                clock.sendFrame(0L)
            }
        }
        assertEquals("value 2 #1", seen[1])
        // The key is unchanged and now saves the new value, so the registry entry follows the
        // latest init.
        assertEquals(mapOf(saved.keys.single() to listOf("value 2 #1")), registry.performSave())

        // A fresh composition restoring from the first save gets "value 1 #0" back; a rerun init
        // would have produced "value 1 #2", since seen already holds two entries.
        compose(recomposer, SaveableStateRegistry(saved) { it is String }, mutableStateOf(1), seen)
        assertEquals("value 1 #0", seen[2])

        // The refusal surfaces as an exception from setContent, during the initial composition.
        val failure = assertThrows(IllegalArgumentException::class.java) {
            compose(recomposer, SaveableStateRegistry(null) { it is String }, mutableStateOf(-1), seen)
        }
        assertTrue(failure.message!!.startsWith("odd value cannot be saved"))
        // Both are cancelled so runBlocking can return; the launched loop would otherwise keep it
        // waiting.
        recomposer.cancel()
        loop.cancel()
    }

    @Test
    fun disposeCompositionsDisposesLastAddedFirst() {
        // No frame clock is needed: these compositions are only set up and then disposed.
        val recomposer = Recomposer(EmptyCoroutineContext)
        val disposed = ArrayList<String>()
        // Wraps a ComposeView whose composition adds the given name to disposed when its
        // DisposableEffect is disposed.
        fun item(name: String) = DisposalHolder.Item(ComposeView(context).apply {
            composition = Composition(UnitApplier(), recomposer).apply {
                setContent { DisposableEffect(Unit) { onDispose { disposed += name } } }
            }
        })
        val root = FrameLayout(context)
        val leaf = View(context)
        root.addView(leaf)
        // The holder is kept as a view tag, as the assertions on R.id.marker below show.
        val holder = root.getDisposalHolder()
        holder.items += item("first")
        holder.items += item("second")
        leaf.getDisposalHolder().items += item("leaf")

        // Root items go last-added-first, then the child's item, and the root keeps the same
        // holder afterwards.
        MediaSupport.disposeCompositions(root)
        assertEquals(listOf("second", "first", "leaf"), disposed)
        assertSame(holder, root.getTag(R.id.marker))
        assertSame(holder, root.getDisposalHolder())
    }

    @Test
    fun webSettingsChannelsReachTheirApiMethodsAndReplyEncoded() {
        val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler?>()
        // Fake messenger remembering the handler set per channel name, null for a removed one.
        val messenger = object : BinaryMessenger {
            override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
                handlers[channel] = handler
            }
        }
        val calls = ArrayList<String>()
        // Dynamic proxy for the API: it logs each call with its arguments, throws
        // IllegalStateException when the second argument is 0L, and answers getUserAgentString
        // with text built from the first argument.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebSettingsApi::class.java)) { _, method, arguments ->
            if (arguments != null) calls += "${method.name} ${arguments.joinToString(" ")}"
            check(arguments?.getOrNull(1) != 0L) { "zoom refused" }
            if (method.name == "getUserAgentString") "agent of ${arguments[0]}" else null
        } as WebSettingsApi
        MediaSupport.setUpWebSettingsChannels(messenger, api)
        // Sixteen channels get a handler when an API is given.
        assertEquals(16, handlers.values.count { it != null })

        val codec = WebSettingsCodec(1)
        // Encodes the arguments as a list, hands them to the channel's handler and decodes the
        // reply; answer is only set if the handler replies before onMessage returns.
        fun send(method: String, vararg arguments: Any?): Any? {
            var answer: Any? = null
            handlers["dev.flutter.pigeon.webview_flutter_android.WebSettings.$method"]!!
                .onMessage(codec.encodeMessage(arguments.toList())) { answer = codec.decodeMessage(it) }
            return answer
        }
        // Every channel whose last name segment starts with "set" is called once with identifier 7
        // and a value of the kind that setter takes here.
        val setters = handlers.keys.map { it.substringAfterLast('.') }.filter { it.startsWith("set") }
        for (setter in setters) {
            val value = when (setter) { "setTextZoom" -> 150; "setUserAgentString" -> "agent"; else -> true }
            // A setter's reply decodes to a one-element list holding null.
            assertEquals(listOf(null), send(setter, 7L, value))
            assertEquals("$setter 7 $value", calls.last())
        }
        assertEquals(listOf("agent of 7"), send("getUserAgentString", 7L))
        // Fifteen setters plus the getter make sixteen calls, so each channel was reached exactly
        // once.
        assertEquals(16, calls.size)
        fun bytes(vararg values: Int) = ByteBuffer.wrap(ByteArray(values.size) { values[it].toByte() })
        var reply: ByteBuffer? = null
        // A hand-built message shows that the string identifier "s1" reaches the API as sent.
        handlers["dev.flutter.pigeon.webview_flutter_android.WebSettings.setJavaScriptEnabled"]!!
            .onMessage(bytes(0x0C, 0x02, 0x07, 0x02, 0x73, 0x31, 0x01)) { reply = it }
        assertEquals("setJavaScriptEnabled s1 true", calls.last())
        // ByteBuffer equality compares remaining bytes, so the reply must start at position zero
        // and hold exactly these three bytes.
        assertEquals(bytes(0x0C, 0x01, 0x00), reply)
        assertEquals(listOf(null), codec.decodeMessage(reply))
        // A double is padded to a multiple of 8; a size of 300 takes 254 and two bytes.
        val padded = codec.encodeMessage(listOf(1.5, "x".repeat(300)))!!
        // duplicate() compares the first twenty bytes without moving padded's position, so the
        // full decode below still starts at the beginning.
        assertEquals(bytes(0x0C, 0x02, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xF8, 0x3F, 0x07, 0xFE, 0x2C, 0x01),
            padded.duplicate().limit(20))
        assertEquals(listOf(1.5, "x".repeat(300)), codec.decodeMessage(padded))
        // A refused call replies with a list whose first two entries are the exception's simple
        // class name and its toString.
        val error = send("setTextZoom", 7L, 0) as List<*>
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: zoom refused"), error.take(2))

        // Passing null sets all sixteen channels to null; no channel name is added or dropped.
        MediaSupport.setUpWebSettingsChannels(messenger, null)
        assertEquals(16, handlers.size)
        assertTrue(handlers.values.all { it == null })
    }
}
