package media.config

import android.media.MediaFormat
import media.codec.Encoder

/** The chosen encoder and the format it was chosen for. */
class EncoderResult(
    val encoder: Encoder,
    val format: MediaFormat,
)
