/*
 * Produces a value from producer on each call. Kind 0 unwraps a StorageWrapper to its content and
 * passes any other StorageValue through unchanged. Any other kind requires a file whose extension
 * is preferences_pb and builds an instance from its absolute path.
 */
package unnamed

import java.io.File
import kotlin.jvm.internal.Lambda

class PreferencesFileProvider(
    @JvmField val kind: Int,
    @JvmField val producer: Function0<Any?>,
) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val keyBlob = producer.invoke() as StorageValue
                if (keyBlob is StorageWrapper) keyBlob.unwrap() else keyBlob
            }

            else -> {
                val preferencesFile = producer.invoke() as File

                // check throws IllegalStateException before the file is used, so a file such as
                // settings.json is rejected.
                check(preferencesFile.extension == "preferences_pb") {
                    "File extension for file: $preferencesFile does not match required " +
                            "extension for Preferences file: preferences_pb"
                }

                val fullPath = preferencesFile.absoluteFile
                SharedInstances.fromFile(fullPath)
            }
        }
    }
}
