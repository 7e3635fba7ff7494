/*
 * One abstract type covers many unrelated roles. Each constructor sets a numeric kind and stores
 * or builds the matching backing object. Each method casts data to the type its role needs, so
 * calling a method meant for another kind fails with a ClassCastException. The map kinds keep
 * lists of strings under each name and fill them through the checkName and checkValue hooks. Other
 * kinds hold a log-level filter, application services, a circle layer that is drawn onto a canvas,
 * or strings handed to writeStrings. The companion builds the null-check exceptions.
 */
package unnamed

import android.content.Context

import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext

/**
 * Shared base for several small holders: [kind] tells which role an instance plays
 * and [data] holds the object backing that role.
 */
abstract class ValueHolder : CurrentSource, ValueSource<String>, AnnotationSource, TypedReceiver, SinkSource,
    ValueResolver, WritableValues, Dispatchable {

    /**
     * Set once by the constructor. Only toString switches on it, and the other methods rely on the
     * caller picking a method that fits this kind.
     */
    @JvmField
    val kind: Int

    @JvmField
    val data: Any?

    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    /**
     * Kind 1 stores the wrapped form of value, not value itself.
     */
    constructor(value: Any?) {
        kind = 1
        data = OptionsExtensionsKt.wrap(value)
    }

    /**
     * Kind 14. The services object backs getStore, getRegistry, getHost, getExecutor, getConfig,
     * getHelper, getSettings and verifyState.
     */
    constructor(services: AppServices?) {
        kind = 14
        Guards.checkNotNull(services)
        data = services
    }

    /**
     * Kind 9 stores a scope built from the given context, not the context itself.
     */
    constructor(coroutineContext: CoroutineContext) {
        kind = 9
        data = AppUtils.createCoroutineScope(coroutineContext)
    }

    /**
     * Kind 8. The stored level is the threshold that isLoggable checks against.
     */
    constructor(level: LogLevel) {
        kind = 8
        data = level
    }

    /**
     * Kind 3. A null argument makes throwAnnotationsError(0) throw an IllegalArgumentException
     * that names the parameter "annotations".
     */
    constructor(annotations: AnnotationSet?) {
        kind = 3
        if (annotations == null) {
            throwAnnotationsError(0)
            throw NullPointerException()
        }
        data = annotations
    }

    /**
     * Kind 2. A null argument makes throwTypeError(0) throw an IllegalArgumentException that names
     * "receiverType".
     */
    constructor(receiverType: TypeRef?) {
        kind = 2
        if (receiverType == null) {
            throwTypeError(0)
            throw NullPointerException()
        }
        data = receiverType
    }

    constructor(expectedSize: Int, kind: Int) {
        this.kind = kind
        // Kind 12 gets a ValueMap and ignores expectedSize. For any other kind, expectedSize 2
        // gives capacity 3, and 12 gives 12 / 0.75 + 1 = 17.
        data = when (kind) {
            12 -> ValueMap()
            // Capacity large enough to hold expectedSize entries without rehashing.
            else -> LinkedHashMap<Any?, Any?>(
                if (expectedSize < 3) expectedSize + 1 else if (expectedSize < 1073741824) (expectedSize / 0.75F + 1.0F).toInt() else Int.MAX_VALUE
            )
        }
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // Kind 7 gets an empty AtomicReference, kind 10 an ArrayList, and every other kind an
        // ItemBuffer.
        data = when (kind) {
            7 -> AtomicReference<Any?>()
            10 -> ArrayList<Any?>()
            else -> ItemBuffer<Any?>()
        }
    }

    /**
     * Kind 11. The layer starts with alpha 0, so drawStateLayer draws nothing until that
     * animatable moves above zero.
     */
    constructor(bounded: Boolean, alphaSource: AlphaSource) {
        kind = 11
        data = LayerState().apply {
            this.bounded = bounded
            this.alphaSource = alphaSource
            alpha = Animatables.create(0.0f)
            interactions = ArrayList<Any?>()
        }
    }

    override fun getValues(): List<*>? {
        return data as List<*>?
    }

    override fun isEmpty(): Boolean {
        val list = data as List<*>
        // A list whose only entry is a placeholder also counts as empty, so [placeholder] gives
        // true and [placeholder, x] gives false.
        return list.isEmpty() || list.size == 1 && (list[0] as ValueEntry).isPlaceholder()
    }

    /**
     * checkValue runs before the list is fetched. An override that throws therefore rejects the
     * value without creating an entry for name.
     */
    open fun addValue(name: String, value: String) {
        checkValue(value)
        getOrCreateList(name).add(value)
    }

    open fun writeTo(stringValues: StringValueSet) {
        stringValues.forEach(ValueCallback(this, 12))
    }

    /**
     * Goes through log, so the message is dropped when the stored level filters out DEBUG.
     */
    open fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    open fun drawStateLayer(scope: LayerDrawScope, radius: Float, color: Long) {
        val layer = data as LayerState
        val bounded = layer.bounded
        // A NaN radius asks RippleRadius for a default based on the size and on whether the layer
        // is bounded. Any other radius is converted to pixels.
        val radiusPx = if (radius.isNaN()) RippleRadius.defaultRadius(scope, bounded, scope.size()) else scope.toPx(radius)
        val alpha = ((layer.alpha as AnimatedFloat).currentValue() as Number).toFloat()
        // An alpha of 0 or below skips drawing entirely.
        if (alpha > 0.0F) {
            val layerColor = Colors.withAlpha(alpha, color)
            if (bounded) {
                val width = Sizes.width(scope.size())
                val height = Sizes.height(scope.size())
                val context = scope.canvasScope.drawContext
                // The size is saved and the canvas state pushed before clipping, so the clip
                // rectangle covering the layer's own size applies only to this circle.
                val previousSize = context.getSize()
                context.getCanvas().save()
                ((context.transform as DrawTransform).context as DrawContextImpl).getCanvas().clipRect(0.0F, 0.0F, width, height, 1)
                DrawHelpers.drawCircle(scope, layerColor, radiusPx, 0L, null, 124)
                // The restore pops the clip. The size is then reset in case drawing changed it.
                context.getCanvas().restore()
                context.setSize(previousSize)
            } else {
                DrawHelpers.drawCircle(scope, layerColor, radiusPx, 0L, null, 124)
            }
        }
    }

    /**
     * A new list is stored only after checkName accepts the name. A null name with no existing
     * entry throws at the non-null assertion, while a null name that already has an entry returns
     * that entry.
     */
    open fun getOrCreateList(name: String?): MutableList<String?> {
        val someList = data as MutableMap<String?, MutableList<String?>?>
        var list: MutableList<String?>? = someList[name]
        if (list == null) {
            list = ArrayList()
            checkName(name!!)
            someList[name] = list
        }
        return list
    }

    open fun getFirstValue(name: String): String? {
        val list = getValuesFor(name)
        // Gives null both for an unknown name and for a name whose list has no elements.
        return if (list != null) CollectionHelpers.firstOrNull(list) as String? else null
    }

    open fun getValuesFor(name: String): List<*>? {
        return (data as Map<*, *>)[name] as List<*>?
    }

    /**
     * True when the stored level compares at or below lvl, so the stored level admits its own
     * messages and any level ranked above it.
     */
    open fun isLoggable(lvl: LogLevel): Boolean {
        return (data as LogLevel).compareTo(lvl) <= 0
    }

    open fun log(lvl: LogLevel, msg: String) {
        if (isLoggable(lvl)) {
            logMessage(lvl, msg)
        }
    }

    open fun putProvider(key: Serializable?, provider: ValueProvider?) {
        val providers = data as LinkedHashMap<Serializable?, ValueProvider?>
        // A null provider is refused. A null key is allowed and replaces any earlier provider
        // stored under null.
        Checks.checkNotNull(provider, "provider")
        providers[key] = provider
    }

    open fun remove(name: String) {
        (data as MutableMap<String?, Any?>).remove(name)
    }

    open fun emit(event: Any?) {
        (data as EventChannel).send(event)
    }

    /**
     * Values that are not strings are ignored without error.
     */
    override fun add(value: Any?) {
        if (value is String) {
            (data as ArrayList<String>).add(value)
        }
    }

    /**
     * No-op hooks that subclasses may override to reject a name or value before it is stored.
     */
    open fun checkName(name: String) {}

    open fun checkValue(value: String) {}

    /**
     * getStore and getRegistry check that the service is present; getHelper, getSettings and
     * verifyState check that it is initialized. getHost, getExecutor and getConfig return their
     * field with no check.
     */
    open fun getStore(): ServiceStore {
        val store = (data as AppServices).store
        AppServices.checkPresent(store)
        return store
    }

    override fun onEventResult(name: SymbolName?, result: ClassId?) {
    }

    open fun getRegistry(): ServiceRegistry {
        val registry = (data as AppServices).registry
        AppServices.checkPresent(registry)
        return registry
    }

    open fun verifyState() {
        val settings = (data as AppServices).settings
        AppServices.checkInitialized(settings)
        settings.verifyState()
    }

    /**
     * The returned view cannot be modified, but it still reflects later changes to the map.
     */
    override fun entries(): Set<*> {
        val set = (data as Map<*, *>).entries
        return Collections.unmodifiableSet(set)
    }

    /**
     * Null here goes through throwAnnotationsError(1), which throws an IllegalStateException
     * reporting a null return from getAnnotations.
     */
    override fun getAnnotations(): AnnotationSet {
        val annotations = data as AnnotationSet?
        if (annotations == null) {
            throwAnnotationsError(1)
            throw NullPointerException()
        }
        return annotations
    }

    /**
     * Null here goes through throwTypeError(1), which throws an IllegalStateException reporting a
     * null return from getType.
     */
    override fun getType(): TypeRef {
        val type = data as TypeRef?
        if (type == null) {
            throwTypeError(1)
            throw NullPointerException()
        }
        return type
    }

    /**
     * Hands writeStrings a copy of the collected strings and leaves the list itself unchanged.
     */
    override fun drain() {
        writeStrings((data as ArrayList<String>).toArray(arrayOfNulls<String>(0)))
    }

    /**
     * Each value is checked just before it is added. A rejected value stops the loop, but values
     * added before it stay in the list.
     */
    override fun addAll(name: String, values: Iterable<String>) {
        val list: MutableList<String?> = getOrCreateList(name)
        for (value in values) {
            checkValue(value)
            list.add(value)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 4 prints "values=[a, b]" for a non-empty list and an empty string otherwise.
            // Every other kind uses the default object text.
            4 -> {
                val builder = StringBuilder()
                val list = data as List<*>
                if (!list.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    override fun resolve(name: SymbolName?): ResolvedSymbol? {
        return null
    }

    override fun onResult(result: SymbolRequest?) {
    }

    override fun getHost(): Context {
        return (data as AppServices).context
    }

    override fun getExecutor(): AppExecutor {
        return (data as AppServices).executor
    }

    override fun getConfig(): AppConfig {
        return (data as AppServices).config
    }

    override fun getHelper(): AppHelper {
        val helper = (data as AppServices).helper
        AppServices.checkInitialized(helper)
        return helper
    }

    override fun getSettings(): AppSettings {
        val settings = (data as AppServices).settings
        AppServices.checkInitialized(settings)
        return settings
    }

    abstract fun addTarget(target: TargetNode)

    abstract fun processBlock(block: PayloadData, scope: TaskScope)

    abstract fun logMessage(level: LogLevel, msg: String)

    abstract fun getHandle(): HandleInfo

    abstract fun removeTarget(target: TargetNode)

    abstract fun queueBlock(block: PayloadData)

    abstract fun writeStrings(values: Array<String?>)

    companion object {
        // Index 0 builds an IllegalArgumentException for a null constructor argument, index 1 a
        // null-return error for getType, and index 2 the same for getOriginal. It always throws.
        @JvmStatic
        fun throwTypeError(i: Int) {
            val format = if (i != 1 && i != 2) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val objArray = arrayOfNulls<Any>(if (i != 1 && i != 2) 3 else 2)
            if (i != 1 && i != 2) {
                objArray[0] = "receiverType"
            } else {
                objArray[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            // The second format slot holds the method name for indexes 1 and 2, or the owning
            // class for a constructor argument.
            if (i != 1) {
                if (i != 2) {
                    objArray[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    objArray[1] = "getOriginal"
                }
            } else {
                objArray[1] = "getType"
            }
            if (i != 1 && i != 2) {
                objArray[2] = "<init>"
            }
            val message = String.format(format, *objArray)
            throw if (i != 1 && i != 2) IllegalArgumentException(message) else IllegalStateException(message)
        }

        // Index 1 reports a null return from getAnnotations as an IllegalStateException. Any other
        // index reports a null constructor argument as an IllegalArgumentException.
        @JvmStatic
        fun throwAnnotationsError(i: Int) {
            val format = if (i != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val objArray = arrayOfNulls<Any>(if (i != 1) 3 else 2)
            if (i != 1) {
                objArray[0] = "annotations"
            } else {
                objArray[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (i != 1) {
                objArray[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                objArray[1] = "getAnnotations"
            }
            if (i != 1) {
                objArray[2] = "<init>"
            }
            val message = String.format(format, *objArray)
            throw if (i != 1) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }
}
