/*
 * Immutable map of file states keyed by string, which starts empty by default.
 */
package unnamed

data class UploadFilesState(val files: Map<String, FileState> = emptyMap())
