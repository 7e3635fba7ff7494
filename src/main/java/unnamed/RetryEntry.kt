/*
 * Holds an operation with its bucket, an optional waiter and a mutable retry count; toString
 * prints them on one line.
 */
package unnamed

class RetryEntry(val operation: Operation,
                 val waiter: Waiter?=null,
                 val bucket: Int, var retries: Int = 0) {
    
    override fun toString(): String {
        return "bucket:$bucket, retries:$retries, operation:$operation\n"
    }
}
