/*
 * Question action that opens the question given by its access state.
 */
package unnamed

internal data class OpenQuestion(
    val question: AccessState,
) : QuestionAction
