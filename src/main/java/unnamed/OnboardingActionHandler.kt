/*
 * View model that routes onboarding actions. The primary and secondary actions each launch their
 * own coroutine in the model's scope, while close calls navigation directly.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.launch

public class OnboardingActionHandler(
  public val navigation: Navigation,
  public val onBoardingUseCase: OnBoardingUseCase,
  public val navigationToRegistrationValueProvider: NetworkMonitor,
  public val eventsUseCase: EventsUseCase
) : BaseViewModel() {

  public val dispatcher = sL.g(YH.J)

  override fun onAction(action: ViewAction) {
    // Any action that is not an OnboardingAction makes this cast throw ClassCastException.
    when (action as OnboardingAction) {
      OnboardingPrimaryAction -> scope().launch(block = OnboardingPrimaryCoroutine(this))
      OnboardingSecondaryAction -> scope().launch(block = OnboardingSecondaryCoroutine(this))
      OnboardingCloseAction -> navigation.close()
    }
  }
}
