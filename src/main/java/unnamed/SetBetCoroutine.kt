/*
 * Moves the presenter's bet state to target 1.0 using the presenter's current settings.
 */
package unnamed

public class SetBetCoroutine(private val presenter: BetPresenter) {
    public suspend operator fun invoke() {
        val target: Float = 1.0F
        val settings: BetSettings = presenter.settings

        BetUseCase.moveTo(presenter.state, target, settings, null)
    }
}
