package media.codec

import android.media.MediaFormat
import app.core3.MediaSupport
import media.config.AudioConfig
import media.config.ResultListener

/** Encodes with the platform codec named [codecName]. */
class CodecEncoder(
    config: AudioConfig,
    mediaSupport: MediaSupport,
    format: MediaFormat,
    listener: ResultListener,
    val codecName: String,
) : Encoder
