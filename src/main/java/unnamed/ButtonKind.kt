package unnamed

/** The look of a button. */
enum class ButtonKind { Primary, Secondary, AltSurface, Error }
