package unnamed

/** Thrown by a `when` over an enum that meets an entry it has no branch for. */
class UnexpectedOrdinalException(ordinal: Int) : NoWhenBranchMatchedException("No branch for ordinal $ordinal")
