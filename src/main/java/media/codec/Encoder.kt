package media.codec

/** An audio encoder that createEncoder chooses for one config and format. */
interface Encoder
