/*
 * Packs many unrelated no-argument actions into one function object. The opcode picks a branch,
 * and the branch casts receiver and argument to the types it needs, so a mismatched pair fails
 * with ClassCastException only when invoke runs. Each branch either performs a side effect and
 * returns Unit, or computes and returns a value. Any opcode outside 0 to 28, negative ones
 * included, runs the last branch. Both fields are read-only; all changing state lives in the
 * receivers.
 */
package unnamed

import android.os.StatFs
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import com.fensanix.sdk.socket.JivoWebSocketService
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.jvm.internal.Lambda

class MultiActionLambda2(val opcode: Int, val receiver: Any?, val argument: Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (opcode) {
        0 -> {
            val self = receiver as TransitionHolder
            val node = self.dragScope as NodeHolder
            val oldTarget = self.anchors()
            val newTarget = argument as DensityValue

            // NaN means the target has no position among the anchors
            val currTarget = oldTarget.positionOf(newTarget)
            // When the target has a position, the offset snaps there with zero velocity and the
            // drag target is cleared. The current value below is set in every case.
            if (!currTarget.isNaN()) {
                val ap = node.state
                (ap.offsetState as AnimatableFloat).setFloat(currTarget)
                (ap.velocityState as AnimatableFloat).setFloat(0.0f)
                self.setDragTarget(null)
            }

            self.setCurrentValue(newTarget)
            Unit
        }

        1 -> {
            val self = receiver as AndroidComposeView
            self.androidViewsHandler.removeViewInLayout(argument as EmbeddedViewHolder)
            // holderToLayoutNode.remove returns the node that was mapped to this holder, and that
            // node is then the key removed from the reverse map, so both directions are dropped
            // together. An unmapped holder makes this a removal of a null key.
            self.androidViewsHandler.layoutNodeToHolder.remove(self.androidViewsHandler.holderToLayoutNode.remove(argument))
            argument.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            Unit
        }

        2 -> {
            val self = receiver as SemanticsDelta
            val minValueDelta = self.horizontalRange
            val maxValueDelta = self.verticalRange
            val currentValue = self.lastHorizontal
            val currentValueBottom = self.lastVertical

            // Scroll deltas since the last observed values
            val rawDeltaTarget = if (minValueDelta != null && currentValue != null) minValueDelta.value() - currentValue else 0f
            val rawDeltaBottom = if (maxValueDelta != null && currentValueBottom != null) maxValueDelta.value() - currentValueBottom else 0f
            if (rawDeltaTarget != 0f || rawDeltaBottom != 0f) {
                val ref = self.nodeId
                val delegate = argument as AndroidComposeViewAccessibilityDelegateCompat
                val virtualId = delegate.M(ref)
                val focused = delegate.z()[delegate.x]
                if (focused != null) {
                    try {
                        // Only IllegalStateException is absorbed here, and the invalidation below
                        // still runs after it.
                        delegate.y?.setBoundsInScreen(delegate.r(focused))
                    } catch (e: IllegalStateException) {
                        // Keep the previous bounds
                    }
                }
                delegate.d_2.invalidate()
                val layoutNode = delegate.z()[virtualId]?.node?.layoutNode
                // The range objects are stored under the virtual id only when that id maps to a
                // layout node.
                if (layoutNode != null) {
                    if (minValueDelta != null) delegate.A.put(virtualId, minValueDelta)
                    if (maxValueDelta != null) delegate.B.put(virtualId, maxValueDelta)
                    delegate.I(layoutNode)
                }
            }

            // The last values are refreshed even when no delta was seen, so the next call measures
            // movement from this call's values.
            if (minValueDelta != null) self.lastHorizontal = minValueDelta.value()
            if (maxValueDelta != null) self.lastVertical = maxValueDelta.value()
            Unit
        }

        3 -> {
            (receiver as ItemRegistry).accept(argument)
            Unit
        }

        4 -> {
            buildString {
                append('@')
                // canonicalName is null for local and anonymous classes, and appending null writes
                // the text null. An empty map still yields "()" after the name.
                append((receiver as Class<*>).canonicalName)
                (argument as Map<*, *>).entries.joinTo(
                    this, ", ", "(", ")",
                    transform = SharedLambdas.annotationEntry as (Map.Entry<*, *>) -> CharSequence
                )
            }
        }

        // Returns the receiver when it is non-null. Otherwise it builds a rectangle from
        // ValueWrapper.ZERO, sized to the node's layout coordinates, or returns null when there
        // are no coordinates.
        5 -> {
            (receiver as ColorValue?) ?: (argument as BoundsRequesterNode)
                .layoutCoordinates()
                ?.let { AppUtils.toSize(it.size()) }
                ?.let { StaticHelpers.rectOf(ValueWrapper.ZERO, it) }
        }

        6 -> {
            val self = receiver as CallbackHolder
            self.listener.invoke(argument as CallbackEvent)
            Unit
        }

        7 -> {
            ResultWrapper((receiver as LambdaHolder).factory(argument as InputValue))
        }

        8 -> {
            val self = receiver as ListenerOwner
            synchronized(self.tracker.lock) {
                // stopTracking runs only when this listener was present and its removal left the
                // set empty, so removing an absent listener changes nothing. Holding the lock
                // keeps the removal and the stop together for other users of the same lock.
                if (self.tracker.listeners.remove(argument as RegistryListener) && self.tracker.listeners.isEmpty())
                    self.tracker.stopTracking()
            }
            Unit
        }

        9 -> {
            StaticHelpers.computeDefaultQualifiers(receiver as ModuleContext, (argument as AnnotatedDeclaration).annotations)
        }

        10 -> {
            StaticHelpers.computeDefaultQualifiers(receiver as ModuleContext, argument as AnnotationSet)
        }

        11 -> {
            val self = receiver as CursorProvider
            self.onAction.invoke(ConfigSnapshot((argument as ActionConfig).actionCode))
            // Returns true once the action code has been forwarded.
            true
        }

        // Branches 12 to 19 only hand a task to an executor and return Unit at once. The work runs
        // whenever that executor schedules it, so anything the task throws surfaces there and not
        // in this call.
        12 -> {
            val self = receiver as ExecutorHolder
            self.executor.execute(ExecutorTask(8, self, argument as CredentialHolder))
            Unit
        }

        13 -> {
            val self = receiver as ExecutorHolder
            self.executor.execute(LayoutRunnable(self, argument as ProcessingException, 1))
            Unit
        }

        14 -> {
            val self = receiver as ExecutorHolder
            self.executor.execute(ExecutorTask(10, self, argument as ReadTask))
            Unit
        }

        15 -> {
            val self = receiver as ServiceExecutorHolder
            self.serviceExecutor.execute(ExecutorTask(12, self, argument as CredentialHolder))
            Unit
        }

        16 -> {
            val self = receiver as ServiceExecutorHolder
            self.serviceExecutor.execute(ServiceLayoutRunnable(self, argument as ProcessingException, 1))
            Unit
        }

        17 -> {
            val self = receiver as ServiceExecutorHolder
            self.serviceExecutor.execute(ExecutorTask(14, self, argument as ReadTask))
            Unit
        }

        18 -> {
            val self = receiver as ServiceExecutorHolder
            self.serviceExecutor.execute(ExecutorTask(15, self, argument as DrawTask))
            Unit
        }

        19 -> {
            (receiver as Executor).execute(TaskRunnable(argument as TaskQueue, 16))
            Unit
        }

        20 -> {
            val self = receiver as TypeResolver
            // toList gathers the finder's result into a new list before it is returned.
            self.context.components.finder.find(self.owner, argument as NameFilter).toList()
        }

        21 -> {
            FileSystemCache((receiver as FileSystemHolder), argument as String)
        }

        22 -> {
            val self = receiver as EnumCache
            // A stored descriptor is returned when present. Otherwise a new one is sized to the
            // number of values and gets each value's name in order, with false as the flag.
            self.descriptor ?: EnumElementsDescriptor(
                (argument as String), self.values.size
            ).apply {
                self.values.forEach { addElement(it.name, false) }
            }
        }

        23 -> {
            (receiver as EventDispatcher).post(argument as EventPayload)
            Unit
        }

        24 -> {

            val self = receiver as FileStore
            val block = argument as ImageLoaderConfigLambda
            val builder = CacheBuilder(self)
            block.invoke(builder)
            // The configuring block must set a directory. Without one, building fails with
            // IllegalStateException before any size is computed.
            val dir = builder.directory
                ?: throw IllegalStateException("directory == null")

            val e = builder.maxSizePercent
            // A positive percentage sizes the cache from the volume's total bytes, clamped to the
            // range 10 MiB to 250 MiB. For example, a 1 GiB volume at 0.02 gives 21,474,836 bytes,
            // which is kept, while 64 GiB at 0.02 gives about 1.37e9 bytes and is cut to 250 MiB.
            // Any failure reading the volume falls back to 10 MiB. A percentage of zero or less
            // uses maxSizeBytes unchanged.
            val size = if (e > 0.0) {
                try {
                    val stats = StatFs(dir.toFile().absolutePath)

                    stats.blockCountLong
                        .times(stats.blockSizeLong)
                        .times(e).toLong()
                        .coerceIn(10 * 1024 * 1024L, 250 * 1024 * 1024L)
                } catch (e: Exception) {
                    10 * 1024 * 1024L
                }
            } else builder.maxSizeBytes

            CacheConfig(size,
                builder.dispatcher,
                builder.fileSystem,
                dir)

        }

        25 -> {
            (receiver as ModuleContext).components.module.builtIns
                .classByFqName((argument as FqNameOwner).fqName)
                .defaultType
        }

        26 -> {
            val self = receiver as WebSocketMessage
            val service = argument as JivoWebSocketService
            // The SENT state is recorded only after the message call returns, so if that call
            // throws, the state stays unchanged.
            service.c().g(self)
            service.d().i(JivoSocketState.SENT)
            Unit
        }

        27 -> {
            val indices = LinkedHashMap<String, Int>()
            val ctx = argument as AnnotationScanner
            val caseInsensitive = ctx.configuration.caseInsensitiveEnums
            val descriptor = receiver as ElementDescriptor
            // Lowercasing applies only to enum descriptors, and only when the configuration
            // enables case-insensitive enums. It uses Locale.ROOT, so the keys do not depend on
            // the device locale.
            val lowerCase = caseInsensitive && descriptor.kind == DescriptorKind.ENUM

            val strategy = JsonNameMapping.resolveNamingStrategy(ctx, descriptor)

            // Each element adds every alias from its first NamesAnnotation, then its own name.
            // That name is lowercased in the lowercase case; otherwise it is mapped by the naming
            // strategy and skipped when there is no strategy or it returns null. Example: element
            // 0 named Red with alias crimson in a case-insensitive enum yields crimson to 0 and
            // red to 0.
            for (index in 0 until descriptor.elementsCount) {
                descriptor.getElementAnnotations(index)
                    .filterIsInstance<NamesAnnotation>()
                    .firstOrNull()?.names()
                    ?.forEach {
                        JsonNameMapping.putOrThrow(indices, descriptor, if (lowerCase) it.lowercase(Locale.ROOT) else it, index)
                    }

                (if (lowerCase) descriptor.getElementName(index).lowercase(Locale.ROOT)
                else strategy?.serialNameForJson(descriptor, index, descriptor.getElementName(index)))
                    ?.let { JsonNameMapping.putOrThrow(indices, descriptor, it, index) }
            }

            // When no names were added, the shared emptyMap is returned in place of the empty
            // LinkedHashMap.
            if (indices.isEmpty()) emptyMap<String, Int>() else indices
        }

        28 -> {
            val self = receiver as ClassResolver2
            val container = self.containerFactory.invoke(self.module)
            val descriptor = JavaClassQuery(
                container,
                ClassResolver2.CLASS_NAME,
                ClassModality.ABSTRACT,
                DeclarationKind.INTERFACE,
                Clock2.wrap(self.module.builtIns.rootType()),
                argument as StorageProvider
            )
            // initialize can only run after construction because the scope it receives wraps this
            // same descriptor. The descriptor is returned only once that is done.
            descriptor.initialize(ContainingClassScope(argument, descriptor), EmptyElements.INSTANCE, null)
            descriptor
        }

        else -> {
            // Every unmatched opcode lands here. The same receiver is handed on to
            // LambdaDispatcher3 together with 19.
            BuiltInsPackage(
                (receiver as BuiltInsModuleHolder).builtInsModule(),
                argument as StorageProvider, LambdaDispatcher3(receiver, 19)
            )
        }

    }
}
