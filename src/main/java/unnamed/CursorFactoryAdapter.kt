/*
 * A SQLiteDatabase.CursorFactory whose kind picks the behavior. Kind 0 binds arguments from a
 * BindableQuery onto the query and then builds a plain SQLiteCursor, and any other kind delegates
 * to a CursorFactoryFunction.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class CursorFactoryAdapter(
    val callback: Any?,
    val kind: Int
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        query: String?,
        requestedQuery: SQLiteQuery?
    ): Cursor {
        when (kind) {
            0 -> {
                val trace = callback as BindableQuery
                // requestedQuery is asserted non-null, so a null query throws before any binding
                // happens.
                val statement = SqliteStatementBinder(requestedQuery!!)
                trace.bindTo(statement)
                return SQLiteCursor(driver, query, requestedQuery)
            }

            else -> {
                val factory = callback as CursorFactoryFunction
                return factory.invoke(database, driver, query, requestedQuery) as Cursor
            }
        }
    }
}
