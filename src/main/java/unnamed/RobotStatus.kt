/*
 * Status codes whose wire form is each entry's exact name, returned by getCode.
 */
package unnamed

/** A robot's status code as the trading socket writes it. */
enum class RobotStatus {
    ACTIVE,
    INACTIVE,
    ERROR;

    /** The code on the wire: the entry's name. */
    fun getCode(): String = name
}
