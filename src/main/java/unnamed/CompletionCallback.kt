/*
 * Completion handler that ignores a null cause. For a non-null cause, kind 0 cancels the owner's
 * scope, and kind 1 posts Icons.ERROR to the owner's status holder.
 */
package unnamed

class CompletionCallback : (Throwable?) -> Unit {

    val kind: Int
    val owner: HttpClient

    constructor(owner: HttpClient) {
        kind = 0
        this.owner = owner
    }

    // The session argument only selects the second behaviour.
    constructor(owner: HttpClient, session: ClientSession) {
        kind = 1
        this.owner = owner
    }

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 ->
            if (cause != null) {
                owner.scope.cancelScope(null)
            }

            else ->
            if (cause != null) {
                owner.statusHolder.post(Icons.ERROR)
            }
        }
    }
}
