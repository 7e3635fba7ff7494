/*
 * Maps an ordinal to its LogLevel; values outside the enum range throw
 * ArrayIndexOutOfBoundsException.
 */
package unnamed

object EnumCompanion {
    fun fromInt(int: Int): LogLevel {
        return LogLevel.values()[int]
    }
}
