package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under its fully qualified SerialName, so polymorphic decoding matches this name
 * rather than the Kotlin class location.
 */
@Serializable
@SerialName("com.multiplatform.utils.OlympBackendExceptionResponse")
public data class OlympBackendExceptionResponse(
    public val errors: List<String>
)

/** An error the backend reports: its code and message (BackendExceptionSerializer). */
data class OlympBackendException(val code: String, val msg: String) : Exception(msg)
