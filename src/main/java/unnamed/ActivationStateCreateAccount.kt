/*
 * Story state that carries a list of stories of any type.
 */
package unnamed

data class ActivationStateCreateAccount(
    val stories: List<Any>
) : StoryState()
