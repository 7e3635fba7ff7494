/*
 * Collects top-level helpers of two sorts: Compose layout functions that build on one another, and
 * small type, task, string and Bundle utilities. TitledDialog resolves its defaults and a
 * remembered float state and then calls DialogWithContent. DialogWithContent resolves its own
 * defaults and hands a content lambda to ContentBox, which emits one Box node. Each Compose
 * function keeps per-argument change bits in a dirty mask and skips its body when every argument
 * reads unchanged and the composer is skipping. Each one also registers a restarter with its
 * captured arguments. The reflection helpers equalTypes, getRawType2 and getCollectionElementType
 * share the same handling of Class, ParameterizedType, GenericArrayType, WildcardType and
 * TypeVariable.
 */
package unnamed

import android.os.Bundle
import android.webkit.MimeTypeMap
import com.google.android.gms.tasks.Task
import java.lang.reflect.Array
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.ranges.IntRange

/**
 * Emits one Box layout node and runs content inside it. The node's modifier is decorated by
 * ModifierStyles.decorate using fillWidth and then sized with ModifierStyles.containerSize.
 */
fun ContentBox(
  modifier: ComposeModifier?,
  fillWidth: Boolean,
  content: ContentFunction,
  composer: Composer,
  changed: Int,
) {
  var currentModifier = modifier
  composer.startRestartGroup(-1857657308)
  // Each argument has two bits. The modifier slot (0x6) is forced set, so it is never compared;
  // fillWidth sits at 0x30 and content at 0x180. A slot the caller already filled is trusted.
  // Otherwise the composer is asked: 32 or 256 means changed, and 16 or 128 means the same.
  var dirty = changed or 6
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedBoolean(fillWidth)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
  }
  // Masking with 0x93 gives 0x92 only when fillWidth and content both carry their same bit and not
  // their changed bit. For example, dirty 0x96 passes, while 0xA6 (fillWidth changed) does not.
  if ((dirty and 0x93) == 146 && composer.isSkipping()) {
    composer.skipToGroupEnd()
  } else {
    currentModifier = EmptyModifier.INSTANCE
    val boxModifier = androidx.compose.foundation.layout.c.e(
      ModifierStyles.decorate(androidx.compose.foundation.layout.c.d(currentModifier, 1.0f), fillWidth, composer, 0),
      ModifierStyles.containerSize
    )
    composer.startReplaceableGroup(733328855)
    val measurePolicy = BoxLayout.rememberMeasurePolicy(Alignments.topStart, false, composer)
    composer.startReplaceableGroup(-1323940314)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentLocalMap()
    val factory = UiNodeSetters.nodeFactory
    val materializer = LayoutHelpers.materializerOf(boxModifier)
    composer.startReusableNode()
    // On the first composition the node is created from the factory. On later passes the existing
    // node is reused, and the setters below update it either way.
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    Updater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
    Updater.set(composer, localMap, UiNodeSetters.setLocals)
    val setKeyHash = UiNodeSetters.setKeyHash
    // The key hash is written only for a new node or when the remembered hash differs, so an
    // unchanged node is not touched.
    if (composer.inserting || composer.rememberedValue() != keyHash) {
      ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
    }
    ComposeHelpers.applyMaterializer(0, materializer, NodeUpdater(composer), composer, 2058660585)
    // Content's bits at 0x180 shift down by three into 0x30, and 6 fills the first slot for the
    // scope argument, so the lambda gets content's change state.
    content.invoke(androidx.compose.foundation.layout.b.a, composer, dirty shr 3 and 0x70 or 6)
    // These ends close, innermost first, what was opened after the restart group. end(true) pairs
    // with startReusableNode. Adding or removing a start above needs a matching end here.
    composer.end(false)
    composer.end(true)
    composer.end(false)
    composer.end(false)
  }
  val restartModifier = currentModifier
  val scope = composer.endRestartGroup()
  if (scope != null) {
    // The restarter re-invokes ContentBox with these captured arguments when the scope is
    // restarted.
    scope.updateBlock = ComposableRestarter(restartModifier, fillWidth, content, changed, 6)
  }
}

/**
 * Wraps an icon button. onClick and icon are checked for change, the icon is drawn through a
 * remembered composable lambda, and the modifier gets ModifierStyles.iconPadding.
 */
fun ClickableBox(
  modifier: ComposeModifier?,
  onClick: () -> Unit,
  icon: IconId?,
  composer: Composer,
  changed: Int,
) {
  var currentModifier = modifier
  composer.startRestartGroup(1562488235)
  var dirty = changed or 6
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changedInstance(icon)) 256 else 128)
  }
  if ((dirty and 0x93) == 146 && composer.isSkipping()) {
    composer.skipToGroupEnd()
  } else {
    composer.startDefaults()
    // Bit 1 of changed together with still-valid defaults lets the previous defaults stand, so the
    // defaults group is skipped. Otherwise the modifier is reset to EmptyModifier.
    if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
      composer.skipToGroupEnd()
    } else {
      currentModifier = EmptyModifier.INSTANCE
    }
    composer.endDefaults()
    // onClick's bits at 0x30 shift to 0x6, iconButton's first slot, and 0x6000 is passed set for a
    // later slot.
    IconButtons.iconButton(
      onClick,
      androidx.compose.foundation.layout.a.g(currentModifier, ModifierStyles.iconPadding),
      false,
      null,
      ComposableLambdas.composableLambda(composer, -1337478513, IconLambda(icon, 3)),
      composer,
      dirty shr 3 and 0xe or 0x6000
    )
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = ClickableBoxRestarter(currentModifier, onClick, icon, changed)
  }
}

/**
 * Each set bit in defaults marks an argument the caller left out: 2 is icon, 4 is fillWidth, 8 is
 * dismissOnClick and 0x10 is content. For example, defaults 0x0C keeps the given icon and content,
 * while fillWidth and dismissOnClick become true.
 */
fun DialogWithContent(
  onClick: () -> Unit,
  icon: IconId?,
  fillWidth: Boolean,
  dismissOnClick: Boolean,
  content: ComposableFunction3?,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  var currentFillWidth = fillWidth
  var currentDismissOnClick = dismissOnClick
  composer.startRestartGroup(1802384449)
  // onClick takes the lowest slot (0x6), so when the caller filled that slot, changed itself seeds
  // dirty.
  var dirty = if ((changed and 6) == 0) {
    (if (composer.changedInstance(onClick)) 4 else 2) or changed
  } else {
    changed
  }
  var currentIcon = icon
  if ((changed and 0x30) == 0) {
    // An omitted icon is never compared, because its value will come from Icons.defaultIcon.
    dirty = dirty or (if ((defaults and 2) == 0 && composer.changedInstance(icon)) 32 else 16)
  }
  val fillWidthDefault = defaults and 4
  if (fillWidthDefault != 0) {
    // An omitted argument gets both of its slot bits, so it counts as fixed and is not compared.
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changedBoolean(fillWidth)) 256 else 128)
  }
  val dismissDefault = defaults and 8
  if (dismissDefault != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.changedBoolean(dismissOnClick)) 2048 else 1024)
  }
  val contentDefault = defaults and 0x10
  var currentContent = content
  if (contentDefault != 0) {
    dirty = dirty or 0x6000
  } else if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
  }
  // Masking with 0x2493 must give 0x2492, meaning all five slots read same. For example, a changed
  // fillWidth sets 0x100 instead of 0x80, and the body runs.
  if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
    composer.skipToGroupEnd()
  } else {
    composer.startDefaults()
    if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
      composer.skipToGroupEnd()
      if ((defaults and 2) != 0) {
        // This clears the icon's slot, whose value is a default rather than the caller's.
        dirty = dirty and 0x70.inv()
      }
    } else {
      if ((defaults and 2) != 0) {
        currentIcon = Icons.defaultIcon
        dirty = dirty and 0x70.inv()
      }
      if (fillWidthDefault != 0) {
        currentFillWidth = true
      }
      if (dismissDefault != 0) {
        currentDismissOnClick = true
      }
      if (contentDefault != 0) {
        currentContent = EmptyContent.INSTANCE
      }
    }
    composer.endDefaults()
    // fillWidth's bits at 0x180 shift to 0x30, ContentBox's fillWidth slot. 0x180 fills
    // ContentBox's content slot, so ContentBox does not call changedInstance on the new lambda.
    ContentBox(
      null,
      currentFillWidth,
      ComposableLambdas.composableLambda(
        composer,
        -213456007,
        DialogContentLambda(currentDismissOnClick, onClick, currentIcon, currentContent)
      ),
      composer,
      dirty shr 3 and 0x70 or 0x180
    )
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    // The restarter receives the resolved values plus the original changed and defaults, so a
    // restart repeats the same default handling.
    scope.updateBlock = DialogRestarter(
      onClick, currentIcon, currentFillWidth, currentDismissOnClick, currentContent, changed, defaults
    )
  }
}


/**
 * Puts a title into DialogWithContent. Defaults bits 4, 8, 0x10, 0x20 and 0x40 stand for icon,
 * fillWidth, dismissOnClick, fontSize and textStyle. An omitted fontSize becomes 3, and an omitted
 * textStyle depends on the resolved fillWidth.
 */
fun TitledDialog(
  onClick: () -> Unit,
  title: String,
  icon: IconId?,
  fillWidth: Boolean,
  dismissOnClick: Boolean,
  fontSize: Int,
  textStyle: TextStyleHolder?,
  floatState: FloatState?,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  var currentIcon = icon
  var currentFillWidth = fillWidth
  var currentDismissOnClick = dismissOnClick
  var currentFontSize = fontSize
  var currentTextStyle = textStyle
  composer.startRestartGroup(365070114)
  var dirty = if ((changed and 6) == 0) {
    (if (composer.changedInstance(onClick)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(title)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if ((defaults and 4) == 0 && composer.changedInstance(icon)) 256 else 128)
  }
  val fillWidthDefault = defaults and 8
  if (fillWidthDefault != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.changedBoolean(fillWidth)) 2048 else 1024)
  }
  val dismissDefault = defaults and 0x10
  if (dismissDefault != 0) {
    dirty = dirty or 0x6000
  } else if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composer.changedBoolean(dismissOnClick)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changedInt(fontSize)) 131072 else 65536)
  }
  if ((0x180000 and changed) == 0) {
    dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changed(textStyle)) 1048576 else 524288)
  }
  // floatState's slot (0xC00000) is always filled, so floatState never takes part in the change
  // check.
  dirty = dirty or 0xc00000
  val currentFloatState: FloatState?
  if ((0x492493 and dirty) == 4793490 && composer.isSkipping()) {
    composer.skipToGroupEnd()
    currentFloatState = floatState
  } else {
    composer.startDefaults()
    if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
      composer.skipToGroupEnd()
      if ((defaults and 4) != 0) {
        dirty = dirty and 0x380.inv()
      }
      if ((defaults and 0x20) != 0) {
        dirty = dirty and 0x70000.inv()
      }
      if ((defaults and 0x40) != 0) {
        dirty = dirty and 0x380000.inv()
      }
      currentFloatState = floatState
    } else {
      if ((defaults and 4) != 0) {
        currentIcon = Icons.defaultIcon
        dirty = dirty and 0x380.inv()
      }
      if (fillWidthDefault != 0) {
        currentFillWidth = true
      }
      if (dismissDefault != 0) {
        currentDismissOnClick = true
      }
      if ((defaults and 0x20) != 0) {
        dirty = dirty and 0x70000.inv()
        currentFontSize = 3
      }
      if ((defaults and 0x40) != 0) {
        // This reads currentFillWidth, so the fillWidth default must be applied first. For
        // example, defaults 0x48 makes fillWidth true and picks activeStyle.
        currentTextStyle = if (currentFillWidth) TextStyles.activeStyle else TextStyles.inactiveStyle
        dirty = dirty and 0x380000.inv()
      }
      composer.startReplaceableGroup(1849434622)
      // ComposerSentinel.EMPTY means nothing is remembered in this slot yet. In that case a float
      // state starting at 1.0 is created once and stored, and later passes read the same object.
      var remembered = composer.rememberedValue()
      if (remembered === ComposerSentinel.EMPTY) {
        remembered = StateFactory.mutableFloatStateOf(1.0f)
        composer.updateRememberedValue(remembered)
      }
      val state = remembered as FloatStateImpl?
      composer.end(false)
      currentFloatState = state
    }
    composer.endDefaults()
    val titleContent = ComposableLambdas.composableLambda(
      composer,
      2071536696,
      TitleContentLambda(currentFloatState, currentDismissOnClick, title, currentFontSize, currentTextStyle)
    )
    // onClick keeps 0xE. Icon (0x380), fillWidth (0xC00) and dismissOnClick (0x6000) shift by
    // three into DialogWithContent's 0x70, 0x180 and 0xC00 slots. title is not passed, and 0x6000
    // marks the new lambda as fixed. defaults 0 makes DialogWithContent use every value as given.
    val shifted = dirty shr 3
    DialogWithContent(
      onClick,
      currentIcon,
      currentFillWidth,
      currentDismissOnClick,
      titleContent,
      composer,
      dirty and 0xe or 0x6000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
      0
    )
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateBlock = TitledDialogRestarter(
      onClick, title, currentIcon, currentFillWidth, currentDismissOnClick, currentFontSize,
      currentTextStyle, currentFloatState, changed, defaults
    )
  }
}


/**
 * Suspends until the Task completes, then returns its result or throws its failure.
 */
public suspend fun <T> Task<T>.awaitTask(): T {
  // Fast path
  if (isComplete) {
    // The failure is checked before cancellation, so a task with an exception rethrows that
    // exception rather than a CancellationException.
    val exception = this.exception
    if (exception != null) {
      throw exception
    }
    if (isCanceled) {
      throw CancellationException("Task $this was cancelled normally.")
    }
    return result
  }
  // getResult's value goes back to suspendCoroutineUninterceptedOrReturn. The caller suspends when
  // that value is the suspension marker and otherwise receives it directly. The completion
  // listener resumes the continuation.
  return suspendCoroutineUninterceptedOrReturn { frame ->
    val continuation = SuspendedContinuation(1, ContinuationUtils.intercepted(frame))
    continuation.initCancellability()
    addOnCompleteListener(TaskExecutors.direct, ResumeOnComplete(continuation))
    continuation.getResult()
  }
}

/**
 * Returns the element type of a Collection type, or Object when none is declared.
 */
fun getCollectionElementType(context: Type): Type {
  // Fails with a bare IllegalArgumentException when the raw type is not a Collection, for example
  // a Map.
  val rawType = getRawType2(context)
  if (!Collection::class.java.isAssignableFrom(rawType)) {
    throw IllegalArgumentException()
  }

  // Resolves the generic Collection supertype against context. For a context such as List<String>,
  // the result is a ParameterizedType whose first argument is returned.
  var contextRawType = TypeUtils.resolve(
    context,
    rawType,
    TypeUtils.getGenericSupertype(context, rawType, Collection::class.java),
    LinkedHashSet<Any?>()
  )
  // A wildcard is replaced by its first upper bound before the check below.
  if (contextRawType is WildcardType) {
    contextRawType = contextRawType.upperBounds[0]
  }
  if (contextRawType is ParameterizedType) {
    return contextRawType.actualTypeArguments[0]
  }

  // Any other result, such as a plain Class, yields Object.
  return Any::class.java
}

// Cuts the string two characters after its first space and ends it with a dot.
fun shortenPackageName(name: String): String {
  var newName = name
  // For "foo bar" the space is at 3, and substring(0, 5) plus '.' gives "foo b.". A name without a
  // space, or with a space at the start or at the end, comes back unchanged.
  val index = StringUtils.indexOf(newName, " ", 0, false, 6)
  if (index > 0 && index < newName.length - 1) {
    newName = newName.substring(0, index + 2) + '.'
  }

  return newName
}

/**
 * Returns true if {@code a} and {@code b} are equal.
 */
fun equalTypes(a: Type?, b: Type?): Boolean {
  // Identity covers two nulls and the same instance. A null on only one side reaches false in
  // every branch below.
  if (a === b) {
    return true
  }

  return if (a is Class<*>) {
    // Class already specifies equals().
    if (b is GenericArrayType) {
      equalTypes(a.componentType, b.genericComponentType)
    } else {
      a == b
    }
  } else if (a is ParameterizedType) {
    if (b !is ParameterizedType) return false
    val pa: ParameterizedType = a
    val pb: ParameterizedType = b
    // ParameterizedTypeData is read through its typeArguments; other implementations are read
    // through actualTypeArguments.
    val aTypeArguments =
      if (pa is ParameterizedTypeData) pa.typeArguments else pa.actualTypeArguments
    val bTypeArguments =
      if (pb is ParameterizedTypeData) pb.typeArguments else pb.actualTypeArguments
    (equalTypes(pa.ownerType, pb.ownerType)
      && pa.rawType == pb.rawType
      && aTypeArguments.contentEquals(bTypeArguments))
  } else if (a is GenericArrayType) {
    // This mirrors the Class case, so the comparison gives the same answer whichever side holds
    // the array Class.
    if (b is Class<*>) {
      equalTypes(b.componentType, a.genericComponentType)
    } else if (b is GenericArrayType) {
      equalTypes(a.genericComponentType, b.genericComponentType)
    } else {
      false
    }
  } else if (a is WildcardType) {
    if (b !is WildcardType) return false
    (a.upperBounds.contentEquals(b.upperBounds)
      && a.lowerBounds.contentEquals(b.lowerBounds))
  } else if (a is TypeVariable<*>) {
    // Type variables match only when they have the very same generic declaration and the same
    // name.
    if (b !is TypeVariable<*>) return false
    (a.genericDeclaration === b.genericDeclaration
      && a.name == b.name)
  } else {
    // This isn't a type we support!
    false
  }
}

fun getRawType2(type: Type?): Class<*> {
  if (type is Class<*>) {
    // type is a normal class.
    return type
  } else if (type is ParameterizedType) {
    val parameterizedType: ParameterizedType = type
    return parameterizedType.rawType as Class<*>
  } else if (type is GenericArrayType) {
    val componentType: Type = type.genericComponentType
    // A zero-length array instance provides the array class for the raw component. For example,
    // List<String>[] becomes List[].
    return Array.newInstance(getRawType2(componentType), 0).javaClass
  } else if (type is TypeVariable<*>) {
    // Type variables map to Object, not to their bounds.
    return Any::class.java
  } else if (type is WildcardType) {
    return getRawType2(type.upperBounds[0])
  } else {
    // Both null and unsupported Type implementations end here, and null is reported as the text
    // null.
    val className = if (type == null) "null" else type.javaClass.name
    throw IllegalArgumentException(
      "Expected a Class, ParameterizedType, or "
          + "GenericArrayType, but <" + type + "> is of type " + className
    )
  }
}

fun resolveFileType(mimeType: String): String {
  // When the MIME type has no known extension, the empty fallback is looked up instead. Any
  // extension missing from the category map gives "unknown".
  val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
  return (FileTypeCategories.INSTANCE.getCategoryByExtension().get(ext) as String?) ?: "unknown"
}

/**
 * Maps 2^n for n from 0 to 8 onto n; for example, 16 gives 4. Any other value, including 0 or 512,
 * throws IllegalArgumentException with the value in the message.
 */
fun getPowerOfTwoIndex(power: Int): Int {
  return when (power) {
    1 -> 0
    2 -> 1
    4 -> 2
    8 -> 3
    16 -> 4
    32 -> 5
    64 -> 6
    128 -> 7
    256 -> 8
    else -> throw IllegalArgumentException(
      StringFormatting.appendNumber(power, "type needs to be >= FIRST and <= LAST, type=")
    )
  }
}

fun extractBits(value: Int, offset: Int): Int {
  // Returns the 5-bit field at offset. For example, 108 (0b1101100) at offset 2 gives 27
  // (0b11011).
  return (value shr offset) and 0x1f
}

/**
 * Builds a parameterized type with a null owner. At least one type argument is required; otherwise
 * require throws IllegalArgumentException.
 */
fun newParameterizedType(rawType: Class<*>, vararg typeArguments: Type): ParameterizedTypeData {
  require(typeArguments.isNotEmpty()) { "Missing type arguments for $rawType" }

  return ParameterizedTypeData(null, rawType, typeArguments)
}

fun trimPrefix(name: String): String {
  var result = name
  val length = result.length
  // Names shorter than 5 characters come back unchanged.
  if (length < 0 || length >= 5) {
    // For 5 to 20 characters only the first three are kept, so "abcdefg" gives "abc". From 21
    // characters on, indices 3 through length-4 are dropped, which keeps the first three and the
    // last three characters.
    result = if (5 <= length && length < 21) {
      StringUtils.removeRange(result, 3 until length).toString()
    } else {
      StringUtils.removeRange(result, IntRange(3, length - 4)).toString()
    }
  }
  return result
}

fun getBundleValue(bundle: Bundle, key: String, type: Class<*>?, defaultValue: Any?): Any? {
  // A missing key and a key mapped to null both give defaultValue.
  val value = bundle.get(key) ?: return defaultValue

  // The check accepts subclasses of type. A null type fails with a NullPointerException from !!,
  // and a mismatch throws IllegalStateException naming both classes.
  if (!type!!.isAssignableFrom(value.javaClass)) {
    throw IllegalStateException(
      "Invalid conditional user property field type. " +
          "'$key' expected [${type.canonicalName}] but was " +
          "[${value.javaClass.canonicalName}]"
    )
  }
  return value
}

fun putBundleValue(bundle: Bundle, value: Any) {
  // Every value goes under the fixed key "value". Double and Long keep their types; anything else
  // is stored through toString(), so an Int 5 becomes the string "5".
  when (value) {
    is Double -> bundle.putDouble("value", value)
    is Long -> bundle.putLong("value", value)
    else -> bundle.putString("value", value.toString())
  }
}
