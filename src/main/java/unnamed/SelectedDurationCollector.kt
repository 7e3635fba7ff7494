/*
 * Emits each settings snapshot's SELECTED_ROBOT_DURATION downstream, or defaultValue when that
 * setting is absent.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SelectedDurationCollector(
    private val downstream: FlowCollector<Long>,
    private val defaultValue: Long
) : FlowCollector<SettingsSnapshot> {
    override suspend fun emit(value: SettingsSnapshot) {
        val duration: Long = value.get(SettingKey<Long>("SELECTED_ROBOT_DURATION")) ?: defaultValue
        downstream.emit(duration)
    }
}
