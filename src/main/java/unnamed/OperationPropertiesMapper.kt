/*
 * Applies one tag or property operation to a properties snapshot. It returns a new
 * PropertiesObject in which only the affected field differs, and the other fields are carried over
 * as they are. Tag operations edit a mutable copy of the tags map, so the input's map is not
 * changed. Property sets choose the field to replace by the operation's property name.
 */
package unnamed

internal object OperationPropertiesMapper {
    fun createPropertiesFromOperation(operation: SetTagOperation, propertiesObject: PropertiesObject): PropertiesObject {
        // A null tag map starts out empty, so the first tag set creates it. Setting a key that
        // already exists overwrites its value.
        val tagsObject = (propertiesObject.tags?.toMutableMap() ?: mutableMapOf())
        tagsObject[operation.key] = operation.value
        return PropertiesObject(
            tagsObject,
            propertiesObject.language,
            propertiesObject.timezoneId,
            propertiesObject.country,
            propertiesObject.latitude,
            propertiesObject.longitude,
        )
    }

    fun createPropertiesFromOperation(operation: DeleteTagOperation, propertiesObject: PropertiesObject): PropertiesObject {
        val tagsObject = (propertiesObject.tags?.toMutableMap() ?: mutableMapOf())
        // Deletion keeps the key in the resulting map and sets its value to null.
        tagsObject[operation.key] = null
        return PropertiesObject(
            tagsObject,
            propertiesObject.language,
            propertiesObject.timezoneId,
            propertiesObject.country,
            propertiesObject.latitude,
            propertiesObject.longitude,
        )
    }

    fun createPropertiesFromOperation(operation: SetPropertyOperation, propertiesObject: PropertiesObject): PropertiesObject {

        // Text fields take the value's toString, and a null value stays null.
        return when (operation.property) {
            "language" -> {
                PropertiesObject(
                    propertiesObject.tags,
                    operation.value?.toString(),
                    propertiesObject.timezoneId,
                    propertiesObject.country,
                    propertiesObject.latitude,
                    propertiesObject.longitude,
                )
            }

            "timezone" -> {
                PropertiesObject(
                    propertiesObject.tags,
                    propertiesObject.language,
                    operation.value?.toString(),
                    propertiesObject.country,
                    propertiesObject.latitude,
                    propertiesObject.longitude,
                )
            }

            "country" -> {
                PropertiesObject(
                    propertiesObject.tags,
                    propertiesObject.language,
                    propertiesObject.timezoneId,
                    operation.value?.toString(),
                    propertiesObject.latitude,
                    propertiesObject.longitude,
                )
            }

            "locationLatitude" -> {
                PropertiesObject(
                    propertiesObject.tags,
                    propertiesObject.language,
                    propertiesObject.timezoneId,
                    propertiesObject.country,
                    operation.value?.toString()?.toDouble(),
                    propertiesObject.longitude,
                )
            }

            "locationLongitude" -> {
                // Longitude follows the same conversion as latitude, including the exception on
                // non-numeric text.
                PropertiesObject(
                    propertiesObject.tags,
                    propertiesObject.language,
                    propertiesObject.timezoneId,
                    propertiesObject.country,
                    propertiesObject.latitude,
                    operation.value?.toString()?.toDouble(),
                )
            }

            else -> {
                // Any other property name returns an equal copy that shares the same tags map
                // reference.
                PropertiesObject(
                    propertiesObject.tags,
                    propertiesObject.language,
                    propertiesObject.timezoneId,
                    propertiesObject.country,
                    propertiesObject.latitude,
                    propertiesObject.longitude,
                )
            }
        }
    }
}
