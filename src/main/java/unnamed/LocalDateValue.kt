package unnamed

import `j$`.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable(with = O71::class)
class LocalDateValue(val value: LocalDate) : Comparable<LocalDateValue> {
    override fun compareTo(other: LocalDateValue): Int = value.compareTo(other.value)

    override fun equals(other: Any?): Boolean = this === other || (other is LocalDateValue && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        private val minimum: LocalDateValue = LocalDateValue(LocalDate.MIN)
        private val maximum: LocalDateValue = LocalDateValue(LocalDate.MAX)
    }
}
