package unnamed

/** Holds either a value or a failure marker; a closed marker also carries its cause. */
@JvmInline
internal value class ResultBox(val value: Any?) {
    companion object {
        @JvmField
        val failed = ResultFailure()
    }

    /**
     * Null unless the value is a closed marker.
     */
    fun exceptionOrNull(): Throwable? = (value as? ResultClosed)?.cause

    /**
     * Only the failure marker maps to null.
     */
    fun getOrNull(): Any? = if (value is ResultFailure) null else value

    override fun toString(): String =
        if (value is ResultClosed) value.toString() else "Value($value)"
}
