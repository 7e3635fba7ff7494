/*
 * Exposes settings as a StateFlow in the view model scope, starting from a default state holding
 * an empty list. Any event navigates up.
 */
package unnamed

class SettingsViewModel2(
    settingsUseCase: SettingsUseCase,
    val navigation: Navigation
) : SettingsBase() {

    val state = Brush.stateIn(
        MappedSettingsFlow((settingsUseCase as SettingsUseCaseImpl).settings, 1),
        viewModelScope(),
        SharingModes.DEFAULT,
        SettingsStateDefault(EmptyValues.list)
    )

    override fun onEvent(e: ViewAction) {
        NavigationUi.navigateUp(navigation, null, 3)
    }
}
