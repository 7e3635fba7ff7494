/*
 * Presenter whose lifecycle hooks do nothing except onRefresh, which launches
 * collectNotificationAvailability in presenterScope through CoroutineBuilders.launchScope. The
 * companion's applyNotificationPermission compares a new push permission with the stored
 * "notifications_availability" string and may track a PushDeniedChange event built from that
 * permission's status.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.CoroutineScope

public open class NotificationSettingsPresenter(
  @JvmField public val notificationManager: NotificationManager,
  @JvmField public val preferences: ResourceProvider,
  @JvmField public val eventsUseCase: EventsUseCase,
) : ViewModelBase(),
  NotificationSettingsContract {

  override fun onViewCreated() {
  }

  override fun onRefresh(): Any {
    // Every refresh launches the availability check in the presenter scope.
    startObserving()
    return Unit
  }

  override fun onExperimentChanged(
    experiment: Boolean,
  ): Unit {
  }

  override fun onViewResumed() {
  }

  override fun onViewPaused() {
  }

  override fun startObserving() {
    val scope = presenterScope()
    val context2 = null
    val start2 = null
    val block: suspend (CoroutineScope) -> Unit = { collectNotificationAvailability(this) }
    CoroutineBuilders.launchScope(scope,context2,start2,block,3)
  }

  public companion object {
    /**
     * Only the first emitted value is read. Stored PARTIAL tracks an event only for permission
     * NONE, stored ALL tracks one for any permission other than ALL, and NONE or any other string
     * tracks nothing.
     */
    @JvmStatic
    public suspend fun applyNotificationPermission(presenter: NotificationSettingsPresenter, permission: PushPermission): Unit {
      // preferences must be a TokenStorageImpl here, or the cast throws ClassCastException.
      val availability = FlowOperators.first(
        (presenter.preferences as TokenStorageImpl).observeString("notifications_availability"),
      )
      val eventsUseCase = presenter.eventsUseCase
      when (availability) {
        "PARTIAL" -> {
          if (permission == PushPermission.NONE) {
            eventsUseCase.track(
              PushDeniedChange(
                ChannelUtils.toStatus(permission),
              ),
            )
          }
        }
        "ALL" -> {
          if (permission != PushPermission.ALL) {
            eventsUseCase.track(
              PushDeniedChange(
                ChannelUtils.toStatus(permission),
              ),
            )
          }
        }
        "NONE" -> {
        }
      }
    }
  }
}
