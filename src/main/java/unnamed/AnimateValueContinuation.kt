/*
 * Brings the value held by animatable to targetValue, either by setting it outright or by an
 * update that also carries a shape style.
 */
package unnamed

private class AnimateValueContinuation(
    private val animatable: BetUseCase,
    private val targetValue: Float,
    private val clipShape: Boolean,
    private val config: AnimationConfig,
    private val shapeStyle: SelectionAction?
) {
    suspend fun run() {
        // Values that are equal in dp need no change, and when clipShape is false the value is set
        // without a style.
        if (animatable.state.value.dp == targetValue.dp) return
        if (!clipShape) {
            animatable.setValue(targetValue.dp)
            return
        }

        // Action that matches the current value, if any
        var getTargetState: SelectionAction? = null
        // The current value is matched against three of the config values, and any other value
        // leaves no matched action.
        when (animatable.state.value.dp) {
            config.one.dp -> getTargetState = ClearAction(ActionOffset.initial)
            config.three.dp -> getTargetState = AddFavoriteAction()
            config.four.dp -> getTargetState = AddPinAction()
        }

        var computedStyle: ShapeStyle? = null
        // A given shapeStyle takes precedence over the matched action, and each listed action kind
        // then gives the outgoing style.
        if (shapeStyle != null) {
            when (shapeStyle) {
                is ClearAction,
                is AddMuteAction,
                is AddFavoriteAction,
                is AddPinAction -> computedStyle = ShapeStyles.outgoing
            }
        } else if (getTargetState != null) {
            when (getTargetState!!) {
                is ClearAction,
                is AddMuteAction -> computedStyle = ShapeStyles.incoming
                is AddFavoriteAction -> computedStyle = ShapeStyles.incomingFavorite
                is AddPinAction -> computedStyle = ShapeStyles.incoming
            }
        }

        // This stays null when there is neither a listed shapeStyle nor a matched action, so the
        // value is set plainly.
        if (computedStyle != null) {
            animatable.updateWithStyle(
                targetValue = targetValue.dp,
                radiusStyle = computedStyle,
            )
        } else {
            animatable.setValue(targetValue.dp)
        }
    }


}
