/*
 * Reads persisted properties, events and identifiers from a TaskContinuation and decodes each
 * stored string with one converter. Properties come back as a map of JsonNode, and the other two
 * as lists of StringValue. The store is parked as the source of a CustomTabsBuilder and cast back
 * on every read.
 */
package unnamed

import kotlin.reflect.typeOf

class StoreAccessor(store: TaskContinuation) {

    val converter: Converter = AnnotationScanner.DEFAULT
    val storage: CustomTabsBuilder

    init {
        this.storage = CustomTabsBuilder().apply {
            source = store
        }
    }

    suspend fun loadProperties(): Map<String, JsonNode> {
        val encodedProps =
            (storage.source as TaskContinuation).readStringMap("properties_") as Map<String, String>
        // Keys are kept as stored. A value that fails to decode throws out of this method, because
        // only the two list loaders catch.
        return encodedProps.mapValues {
            converter.decodeFromString(
                converter.serializersModule.serializer(typeOf<JsonNode>()),
                it.value
            ) as JsonNode
        }
    }

    suspend fun loadEvents(): List<StringValue> {
        try {
            return (storage.source as TaskContinuation).readStringList("events_")
                .map {
                    converter.decodeFromString(
                        converter.serializersModule.serializer(typeOf<StringValue>()),
                        it
                    ) as StringValue
                }
        } catch (e: Exception) {
            // Any read or decode failure discards the whole list: clearStore(1) runs and an empty
            // list is returned, never a partial one.
            storage.clearStore(1)
            return emptyList()
        }
    }

    suspend fun loadIdentifiers(): List<StringValue> {
        try {
            return (storage.source as TaskContinuation).readStringList("Identify_")
                .map {
                    converter.decodeFromString(
                        converter.serializersModule.serializer(typeOf<StringValue>()),
                        it
                    ) as StringValue
                }
        } catch (e: Exception) {
            // Same recovery as loadEvents, but with 3 passed to clearStore.
            storage.clearStore(3)
            return emptyList()
        }
    }
}
