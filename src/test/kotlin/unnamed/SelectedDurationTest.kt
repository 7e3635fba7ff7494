/*
 * Checks that DelayedFlow turns each stored Preferences snapshot into the selected duration and
 * falls back to the given 60 when the key is absent: a snapshot holding 300 gives 300, and an
 * empty one gives 60.
 */
package unnamed

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectedDurationTest {
    @Test
    fun storedDurationOrTheDefault() = runBlocking {
        val stored = mutablePreferencesOf(longPreferencesKey("SELECTED_ROBOT_DURATION") to 300L)
        @Suppress("UNCHECKED_CAST")
        val durations = DelayedFlow(flowOf(stored, mutablePreferencesOf()), 60L) as Flow<Long>
        assertEquals(listOf(300L, 60L), durations.toList())
    }
}
