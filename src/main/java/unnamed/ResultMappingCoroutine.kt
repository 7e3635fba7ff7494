/*
 * Maps a user result to the story state to show, then records its type as the last seen type.
 */
package unnamed

suspend fun mapResult(
    result: RobotUser, pageCount: Int, initMessage: String, previewState: List<Sample?>, viewModel: RobotUserViewModel2
): StoryState = when (result.type) {
    UserType.DemoGuest -> { StoryLoadedState(previewState).also { viewModel.lastRobotUserType.update(result.type) } }
    UserType.Subscribed, UserType.NotOur -> {
        // Compares against the previously recorded type, read before this call's update.
        if (viewModel.lastRobotUserType.state.value == UserType.NotOur) { viewModel.showError(ShowErrorAction(ApiError)) }
        // For example, "Page " and 3 give "Page 3"; pages comes from the view model.
        val message = initMessage + pageCount; val pages = viewModel.pageCount; StoryPreviewState(message, pages, previewState).also { viewModel.lastRobotUserType.update(result.type) }
    }
}
