/*
 * Wraps an Android SQLiteStatement and forwards executeUpdateDelete, which returns the
 * affected-row count.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

internal class SqliteStatementWrapper(delegate: SQLiteStatement) : SqliteStatementBinder(delegate), DatabaseStatement {

    val statement: SQLiteStatement = delegate

    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()
}
