/*
 * Serves the robot's duration sheet. durations lists every BetDuration entry, selectedDuration
 * turns the stored seconds back into an entry, and done stores a new pick. Both read and write go
 * through the same DataStore, whose data flow emits again after each edit, so a new pick reaches
 * selectedDuration collectors. The file also holds the sheet's state, its actions and the
 * analytics event for a picked duration.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonPrimitive

/** The robot's trade duration: the ones offered and the one selected (the duration sheet's use case). */
interface PaymentGateway {
    /** Keeps the picked duration as the selected one. */
    suspend fun done(duration: BetDuration)
}

/**
 * The durations are the three of BetDuration; the selected one is kept in the app's preferences
 * in seconds (SELECTED_ROBOT_DURATION), one minute until one is picked.
 */
class PaymentGatewayImpl(private val preferences: DataStorePreferences) : PaymentGateway {
    /**
     * A cold flow that emits the whole entries list once, in declaration order, and then
     * completes.
     */
    val durations: Flow<List<BetDuration>> = flowOf(BetDuration.entries)

    /**
     * Each stored number has to equal the value of some entry, as done writes it; otherwise first
     * throws NoSuchElementException inside the flow.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedDuration: Flow<BetDuration> =
        (DelayedFlow(preferences.dataStore.data, BetDuration.ONE_MIN.value.toLong()) as Flow<Long>)
            .map { seconds -> BetDuration.entries.first { it.value.toLong() == seconds } }

    /**
     * DataStore's edit applies the change as one transaction and suspends until it is stored. The
     * saver carries the duration's value converted to a Long.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun done(duration: BetDuration) {
        preferences.dataStore.edit(RobotDurationSaver(duration.value.toLong(), null) as suspend (MutablePreferences) -> Unit)
    }
}

/** The duration sheet: the durations it lists and the one it marks. */
data class BetDurationState(val allDurations: List<BetDuration>, val selectedBetDuration: BetDuration)

/** What the duration sheet does: close, or pick a duration. */
sealed interface BetDurationAction : ViewAction

object CloseBetDuration : BetDurationAction

/**
 * Carries the duration the user picked in the sheet.
 */
data class SelectBetDuration(val selectedBetDuration: BetDuration) : BetDurationAction

/** The robot settings' events: a duration picked in its sheet, as ChangeStrategy reports a strategy. */
object TradeSettingsLogEvent {
    /**
     * The event name is the Trading category followed by " - Duration", and the duration's value
     * goes as a JSON primitive under "type".
     */
    class SendBetDuration(duration: BetDuration) :
        BaseEvent("${EventCategory.Trading} - Duration", mapOf("type" to JsonPrimitive(duration.value)))
}
