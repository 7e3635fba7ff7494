package unnamed

/** Three-argument lambda which does nothing. */
val NoOpFunction3: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }
