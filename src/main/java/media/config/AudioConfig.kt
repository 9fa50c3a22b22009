package media.config

/** The audio an encoder is asked for: bit rate in bits per second, sample rate in Hz and channel count. */
class AudioConfig(
    val bitRate: Int,
    val sampleRate: Int,
    val numChannels: Int,
)
