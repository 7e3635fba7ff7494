/*
 * Groups a code and an optional name with a list of nullable items.
 */
package unnamed

import java.util.ArrayList

class ItemGroup(val code: Int, val name: String?, val items: ArrayList<Any?>)
