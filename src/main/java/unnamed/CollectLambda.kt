/*
 * Suspending callback that wraps its owner in a BottomSheetAction and passes it through
 * awaitThenInvoke on the owner's bottomSheetUseCase, cast to BottomSheetController.
 */
package unnamed

public class CollectLambda(
  private val owner: BottomSheetOwner,
) : suspend (LaunchScope) -> Unit {
  override suspend fun invoke(scope: LaunchScope) {
    val bottomSheetController = owner.bottomSheetUseCase
    val action = BottomSheetAction(
      owner,
      null,
    )
    (bottomSheetController as BottomSheetController)
      .awaitThenInvoke(action)
  }
}
