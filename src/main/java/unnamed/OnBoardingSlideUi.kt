/*
 * Data for one onboarding slide: illustration, title, description and the description's arguments.
 */
package unnamed

data class OnBoardingSlideUi(
    val illustrationRes: IconId,
    val titleRes: StringResource,
    val descriptionRes: StringResource,
    val descriptionArgs: List<Any>,
)
