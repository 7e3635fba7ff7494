/*
 * Implementers supply getValue; payload returns the same value unless it is overridden.
 */
package unnamed

/** An item of the chat list as a view holder binds it: the value it shows (payload and getValue give the same). */
interface AdapterItem {
    fun getValue(): Any?

    fun payload(): Any? = getValue()
}
