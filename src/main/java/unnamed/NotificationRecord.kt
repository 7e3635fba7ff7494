/*
 * Immutable notification entry whose values are fixed at construction and read back through
 * getters, with title and message possibly null.
 */
package unnamed

class NotificationRecord(
    private val androidId: Int,
    private val id: String,
    private val fullData: String,
    private val createdAt: Long,
    private val title: String?,
    private val message: String?
) {
    fun getAndroidId(): Int = androidId

    fun getCreatedAt(): Long = createdAt

    fun getFullData(): String = fullData

    fun getId(): String = id

    fun getMessage(): String? = message

    fun getTitle(): String? = title
}
