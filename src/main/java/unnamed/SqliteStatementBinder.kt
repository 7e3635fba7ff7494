/*
 * Implements StatementBinder by forwarding each bind and close call unchanged to the wrapped
 * SQLiteProgram. The overrides are final, so subclasses can add methods but cannot change how
 * binding works.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class SqliteStatementBinder(
    val program: SQLiteProgram,
) : StatementBinder {
    /**
     * Indices are 1-based, as in SQLiteProgram.
     */
    final override fun bindLong(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    final override fun bindDouble(index: Int, value: Double) {
        program.bindDouble(index, value)
    }

    final override fun bindString(index: Int, value: String) {
        program.bindString(index, value)
    }

    final override fun bindBlob(index: Int, value: ByteArray) {
        program.bindBlob(index, value)
    }

    final override fun bindNull(index: Int) {
        program.bindNull(index)
    }

    final override fun close() {
        program.close()
    }
}
