package unnamed

/**
 * Runtime error that carries the fragment it concerns.
 */
class FragmentException(val fragment: Jw0, message: String?) :
    RuntimeException(message) {
}
