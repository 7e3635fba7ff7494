/*
 * Exposes three optional string settings as properties of a parent-backed property store, where
 * each getter and setter reads or writes its own key.
 */
package unnamed

class FirebaseOptionsModel(parentModel: PropertyStore, parentProperty: String) :
    PropertyStore(parentModel, parentProperty) {
    /**
     * The getter's lambda supplies null as the fallback when no value is stored.
     */
    var apiKey: String?
        get() = getOptStringProperty("apiKey") { null }
        set(value) = setOptStringProperty("apiKey", value)

    var appId: String?
        get() = getOptStringProperty("appId") { null }
        set(value) = setOptStringProperty("appId", value)

    var projectId: String?
        get() = getOptStringProperty("projectId") { null }
        set(value) = setOptStringProperty("projectId", value)

}
