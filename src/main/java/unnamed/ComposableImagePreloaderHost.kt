/*
 * Starts image loads ahead of display by creating an async image painter for each URL during
 * composition. preloadAll collects every image URL from each synchronous preloader's root nav
 * items and their nested items, then calls preloadSuspended. That method fetches groups from the
 * suspend preloaders in a one-time effect and loads them once they land in a snapshot list.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.launch

class ComposableImagePreloaderHost(
    val preloaders: List<ComposableImagePreloader<*>>,
    val suspendPreloaders: List<ComposableSuspendImagePreloader>
) {
    @Composable
    fun preloadAll() {
        preloaders.forEach { preloader ->
            val urls = buildList {
                // Images of the root items themselves.
                addAll(
                    preloader.rootNavItems.value.map { item ->
                        item.image
                    }
                )
                // Images of every nested item under each root, flattened; duplicates with the root
                // list are kept.
                addAll(
                    preloader.rootNavItems.value.map { item ->
                        item.allItems
                    }.flatten().map { it.image }
                )
            }

            preloadImages(
                ImagePreloadGroup(
                    urls = urls
                )
            )
        }

        preloadSuspended()
    }

    @Composable
    fun preloadImages(
        preloadGroup: ImagePreloadGroup
    ) {
        preloadGroup.urls.forEach { url ->
            PayUtilLogger.i("Preloading image with url: $url", tag = "ComposableImagePreloaderParent")
            // The painter is discarded; calling it inside composition is what starts the load.
            rememberAsyncImagePainter(
                url
            )
        }
    }

    @Composable
    fun preloadSuspended() {
        // remember keeps the same list across recompositions, so arrived groups are not lost.
        val pending = remember { PendingPreloads() }

        // Keyed on Unit, so it runs once per entry into composition. Each preloader gets its own
        // coroutine, so a slow one does not hold back the rest. Adding to the snapshot list
        // triggers the recomposition that renders the group.
        LaunchedEffect(Unit) {
            suspendPreloaders.forEach { preloader ->
                launch {
                    pending += preloader.getPreloadGroup()
                }
            }
        }

        // Groups render on the next recomposition after arriving and stay in the list, so their
        // painters stay remembered (and their loads running) on later recompositions.
        pending
            .takeIf { it.isNotEmpty() }
            ?.onEach { preloadImages(it) }
    }
}

private typealias PendingPreloads = SnapshotStateList<ImagePreloadGroup>
