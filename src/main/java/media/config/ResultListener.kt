package media.config

/** Handed in by the caller to receive an encoder's results. */
interface ResultListener
