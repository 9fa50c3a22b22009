package media.codec

import android.media.MediaFormat
import app.core3.MediaSupport
import media.config.AudioConfig
import media.config.ResultListener

/** An audio encoder set up for one config and format, reporting to [listener]. */
abstract class Encoder(
    val config: AudioConfig,
    val mediaSupport: MediaSupport,
    val format: MediaFormat,
    val listener: ResultListener,
)
