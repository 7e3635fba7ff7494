/*
 * Suspending extension that runs perform on an ActionCoroutine receiver.
 */
package unnamed

suspend fun ActionCoroutine.action() {
    perform()
}
