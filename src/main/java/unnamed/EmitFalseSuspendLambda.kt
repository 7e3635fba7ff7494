/*
 * Suspending callable that emits false into its owner's visibility events.
 */
package unnamed

class EmitFalseSuspendLambda(private val owner: BottomSheetController) {

    suspend operator fun invoke() = owner.visibilityEvents.emit(false)
}
