package factory

object ResultFactory {
    /** A failed outcome carrying [error]. */
    fun create(error: Throwable): Result<Any?> = Result.failure(error)

    /** A successful outcome carrying [value], boxed so that Java helpers can hand it to a callback. */
    @JvmStatic
    fun success(value: Any?): Any? = Result.success(value)
}
