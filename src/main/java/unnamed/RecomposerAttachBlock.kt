/*
 * Runs a window's recomposition loop. If the reference holds a setting, its scale factor is first
 * seeded from the application's animator scale flow, and a collector is launched to follow later
 * changes.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.`WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.recomposerAttachBlock(
	recomposerRef: Ref.ObjectRef<AnimationScaleSetting?>,
	owner: RecomposerHandle,
	host: LifecycleSource,
	lifecycleCallback: `WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`,
	view: View
) {
	var currentRlm: CoroutineJob? = null

	try {
		recomposerRef.element?.let { recomposer ->
			val scale = view.context.applicationContext.createAnimatorScaleFlow()
			recomposer.scaleFactor.setFloat((scale.value as Number).toFloat())

			currentRlm = CoroutineBuilders.launch(
				this,
				null,
				null,
				ScaleCollector(scale, recomposer, null),
				3
			)
		}

		val viewTree = RecomposeLoop(owner, null)
		val parentFrameClock = ChangedBits.monotonicFrameClock(kotlin.coroutines.coroutineContext)
		val compositionContext = RecompositionRunner(owner, viewTree, parentFrameClock, null)
		// Suspends here until the recomposition loop ends or the scope is cancelled.
		CoroutineBuilders.withContext(owner.frameClock, compositionContext)
	} finally {
		currentRlm?.cancel(null)
		host.getLifecycle().removeObserver(lifecycleCallback)
	}
}
