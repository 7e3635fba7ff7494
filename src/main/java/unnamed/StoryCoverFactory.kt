/*
 * Defines three fixed stories whose cover and page image URLs share one base path, along with a
 * lazily created value and a story state handler built from the shown-stories use case's scope.
 */
package unnamed

class StoryCoverFactory(shownStoriesUseCaseBase: ShownStoriesUseCaseBase) : ImageLoader, ComponentHolder {
    val lazyValue = LazyFactory.create(SwitchedFunction0(this, 5))
    /**
     * Receives this before the story fields below are set, so reading them during construction
     * would find them still null.
     */
    val storyHandler = StoryStateHandler(shownStoriesUseCaseBase.scope, this, shownStoriesUseCaseBase, 0)
    companion object {
        @JvmStatic
        fun buildCoverUrl(s:String) = "https://assets.media.example/images/stories/new/"+s+"_cover.png"
        @JvmStatic
        fun buildImageUrl(name:String) = "https://assets.media.example/images/stories/new/"+name+".png"
    }
    val aiIndicatorStory = Story(
        StoryType.TradingWithSignals,
        buildCoverUrl("ai_indicator"),
        listOf(StoryPage(StoryPageType.TradingWithSignals1, buildImageUrl("ai_indicator")),
            StoryPage(StoryPageType.TradingWithSignals2, buildImageUrl("analysis")),
            StoryPage(StoryPageType.TradingWithSignals3, buildImageUrl("accuracy"))),
        false,
        0
    )
    val realAccountStory = Story(
        StoryType.TradingRealAccount,
        buildCoverUrl("flags"),
        listOf(StoryPage(StoryPageType.TradingRealAccount1, buildImageUrl("investing_flags")),
            StoryPage(StoryPageType.TradingRealAccount2, buildImageUrl("investing_settings"))),
        false,
        0
    )
    val telegramStory = Story(
        StoryType.InstantSupport,
        buildCoverUrl("telegram"),
        listOf(StoryPage(StoryPageType.InstantSupport1, buildImageUrl("telegram"))),
        false,
        0
    )
}
