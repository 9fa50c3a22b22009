package media.codec

import android.media.MediaFormat
import app.core3.MediaSupport
import media.config.AudioConfig
import media.config.ResultListener

/** Passes the data through as it is: no platform codec. */
class PassthroughEncoder(
    config: AudioConfig,
    mediaSupport: MediaSupport,
    format: MediaFormat,
    listener: ResultListener,
) : Encoder
