/*
 * Runs tap detection in a gesture scope, handing taps to a setter bound to the selection state
 * flow.
 */
package unnamed

class SourceCollector(
    val selection: SelectionStateFlow,
) : suspend (GestureScope) -> Unit {

    override suspend fun invoke(scope: GestureScope) {
        val setter = StateSetter(selection, 3)
        GestureDetection.detectTaps(scope, null, setter)
    }
}
