package media.codec

/** A source of media data that a MediaSupport subclass opens. */
interface DataSource
