/*
 * Marks a story as seen through a suspend invoke operator.
 */
package unnamed

/** Records that the story at the given index of the viewer's list was seen to its last page. */
interface ShownStoriesUseCase {
    /**
     * Callers write useCase(index) from a coroutine.
     */
    suspend operator fun invoke(index: Int)
}
