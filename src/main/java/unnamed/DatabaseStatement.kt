/*
 * Extends StatementBinder with one executing call that returns an Int count.
 */
package unnamed

/** A compiled SQL statement that updates or deletes rows and tells how many it changed. */
interface DatabaseStatement : StatementBinder {
    fun executeUpdateDelete(): Int
}
