/*
 * Holds a reference to a LinkedHashMap, adding no behaviour.
 */
package unnamed

import java.util.LinkedHashMap

class OrderedMapHolder(val map: LinkedHashMap<*, *>)
