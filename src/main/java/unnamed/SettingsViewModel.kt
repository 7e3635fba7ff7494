/*
 * Turns the use case's settings flow into state held in this view model's scope.
 */
package unnamed

class SettingsViewModel(settingsUseCase: SettingsUseCase) : ViewModelBase(), SettingsContract {
    public final val settingsState: cP1

    init {
        // Any other SettingsUseCase implementation fails this cast.
        val settingStateStore = (settingsUseCase as SettingsUseCaseImpl).settingsFlow
        this.settingsState =
            q01.r1(SettingsFlowMapper(settingStateStore, 0), scope(), th2.a, false)
    }
}
