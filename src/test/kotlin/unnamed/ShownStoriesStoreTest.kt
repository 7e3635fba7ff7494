/*
 * Checks that ShownStoriesStore keeps marked story ids in preferences as an ordered set without
 * duplicates. The set is read back both through a set serializer and as the raw stored string,
 * which is a JSON array in the order the ids were first marked.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShownStoriesStoreTest {
    @Test
    fun shownStoriesAreRemembered() = runBlocking {
        val preferences = DataStorePreferences(RuntimeEnvironment.getApplication())
        val store = ShownStoriesStore(preferences)
        store.markShown("intro")
        store.markShown("robot")
        // Marking a story again keeps one entry of it.
        store.markShown("intro")
        // The same key is read through a string container serializer, with an empty set as the
        // default when nothing is stored.
        val shown = preferences.observe("SHOWN_STORIES", emptySet<String>(), ContainerSerializer(StringSerializer, 2)).first()
        assertEquals(linkedSetOf("intro", "robot"), shown)
        assertEquals("[\"intro\",\"robot\"]", preferences.observeString("SHOWN_STORIES").first())
    }
}
