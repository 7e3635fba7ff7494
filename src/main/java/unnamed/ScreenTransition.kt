package unnamed

/** How one screen replaces another. */
enum class ScreenTransition { None, Instant, PushSlide, PopSlide, PushFade, PopFade, PushScale, PopScale }
