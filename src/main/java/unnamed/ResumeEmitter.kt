/*
 * Emits the ShowProgress login event into the host store's event flow.
 */
package unnamed

class ResumeEmitter(private val host: AuthLoginStore) {
    suspend fun emitEvent() {
        host.eventFlow.emit(AuthLoginEvent.ShowProgress)
    }
}
