/*
 * Holds a mutable map of parameter values, copied from Parameters or started empty.
 */
package unnamed

import java.util.LinkedHashMap

// Изменяемая копия параметров
class ParameterMap {

    val values: MutableMap<String, Any?>

    constructor( parameters: Parameters ) {
        // toMutableMap makes a copy, so edits leave parameters.values unchanged.
        values = parameters.values.toMutableMap()
    }

    constructor() {
        values = LinkedHashMap()
    }

}
