/*
 * Declares one bind call for each value kind (long, double, text, blob and null), plus the close
 * that Closeable adds.
 */
package unnamed

import java.io.Closeable

/** Binds the arguments of a compiled SQL program by index, from 1; closing releases the program. */
interface StatementBinder : Closeable {
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
}
