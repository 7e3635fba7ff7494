/*
 * Holds two lookup tables from lowercase extension strings without a dot to category names, so a
 * lookup of any unlisted or differently cased key such as "JPG" returns null.
 */
package unnamed

/**
 * Maps file extensions to their categories: photo, document, audio or video.
 */
public abstract class FileTypeCategories {
    /**
     * The tables live in the companion, so callers read them through the class without an
     * instance, and the abstract class adds nothing else.
     */
    public companion object {
        /**
         * Category follows these entries rather than the file's contents, so archives such as rar,
         * tar, 7z, gz and zip, and the font extension ttf, all map to document, while mp4a and
         * weba map to video.
         */
        public val categoryByExtension: Map<String, String> = mapOf(
                // Photo files
                "jpg" to "photo",
                "jpeg" to "photo",
                "png" to "photo",
                "gif" to "photo",
                "svg" to "photo",
                "webp" to "photo",
                "psd" to "photo",
                "djvu" to "photo",

                // Document files
                "txt" to "document",
                "pdf" to "document",
                "csv" to "document",
                "log" to "document",
                "ics" to "document",
                "odt" to "document",
                "html" to "document",
                "css" to "document",
                "xlsx" to "document",
                "pptx" to "document",
                "odp" to "document",
                "ods" to "document",
                "vsd" to "document",
                "rtf" to "document",
                "ttf" to "document",
                "doc" to "document",
                "docx" to "document",
                "json" to "document",
                "ppt" to "document",
                "xls" to "document",
                "epub" to "document",
                "rar" to "document",
                "tar" to "document",
                "7z" to "document",
                "gz" to "document",
                "zip" to "document",

                // Audio files
                "aac" to "audio",
                "mp3" to "audio",
                "oga" to "audio",
                "wav" to "audio",

                // Video files
                "mp4" to "video",
                "mp4a" to "video",
                "mov" to "video",
                "webm" to "video",
                "weba" to "video",
                "ogv" to "video",
                "avi" to "video",
                "mpeg" to "video",
        )

        /**
         * Holds four entries with the same categories as the full table, so a key found only in
         * the full table, such as gif, returns null here.
         */
        public val shortCategoryByExtension: Map<String, String> = mapOf(
                "jpg" to "photo",
                "jpeg" to "photo",
                "png" to "photo",
                "txt" to "document",
        )
    }
}
