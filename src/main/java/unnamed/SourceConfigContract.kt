package unnamed

/** Where an image request's data comes from, as a fetch gives it: a bitmap, an image or a source. */
interface SourceConfigContract
