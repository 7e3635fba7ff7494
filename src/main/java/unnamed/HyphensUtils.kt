/*
 * Collects independent top-level helpers that share no mutable state with one another. The
 * composable ones follow one pattern: open a group on the composer, fold per-parameter change bits
 * into a dirty word, remember values in composer slots, then store a restart lambda in the scope
 * from composer.t so the call can be repeated. crossfadeContent builds a transition and passes it
 * to renderOptions, which draws one child per remembered key. Other helpers walk a layout node's
 * modifier chain, read a tagged table directory from a mapped buffer, convert between 3x3 and 4x4
 * matrix arrays, decide response cacheability, and map Kotlin types to JVM descriptors
 * recursively.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Matrix
import android.os.Build
import android.view.KeyEvent

import com.google.android.material.appbar.AppBarLayout
import com.calmeria.tool.R

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import androidx.compose.ui.Modifier

val NO_DECISION_VALUE = Uh1("NO_DECISION", 3)

val ZERO_STATE = wn0(0)

val TWO_STATE = pW0(2)

/**
 * One-element attribute array holding only the framework stateListAnimator attribute.
 */
val STATE_LIST_ANIMATOR_ATTRS = intArrayOf(android.R.attr.stateListAnimator)

/**
 * Runs function through the snapshot observer that j90.f(node) returns, passing the observation
 * scope kept in the node's field i. The first call creates that scope, which requires node to be a
 * yq1 or the cast throws. Later calls for the same node reuse the same scope.
 */
fun observeSnapshot(node: Modifier.Node, function: () -> Unit) {

    var scope = node.i
    if (scope == null) {
        scope = zq1(node as yq1)
        node.i = scope
    }

    j90.f(node).getSnapshotObserver().a(scope, zq1.b, function)
}

/**
 * Finds a table by tag in a big-endian table directory, then a group inside it by either of two
 * tags, and returns an Eg1 positioned at the little-endian root found there. Throws IOException
 * when the table count is over 100, when the table is absent or when no group matches.
 */
@Throws(IOException::class)
fun readMetadata(buffer: MappedByteBuffer): Eg1 {

    // Reads from a duplicate so the caller's buffer keeps its own position and byte order; the
    // duplicate shares the content and stays referenced by metadata.d after return.
    val source = buffer.duplicate()
    source.order(ByteOrder.BIG_ENDIAN)
    // Skips a 4-byte header field to reach the 16-bit table count.
    source.position(source.position() + 4)

    // Read as unsigned, so a raw short of -1 becomes 65535 and is then rejected by the limit
    // below.
    val tableCount = source.getShort().toInt() and 0xFFFF

    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }

    // Skips the 6 header bytes after the count, landing on the first directory record.
    source.position(source.position() + 6)

    // Looks up the offset of the metadata table in the table directory.
    var tableOffset = -1L
    for (index in 0 until tableCount) {
        // Each record is 16 bytes: the tag, a skipped word, the unsigned 32-bit offset and another
        // skipped word. The loop stops at the first record whose tag matches.
        val tag = source.getInt()
        source.position(source.position() + 4)
        val offset = source.getInt().toLong() and 0xFFFFFFFFL
        source.position(source.position() + 4)
        if (1835365473 == tag) {
            tableOffset = offset
            break
        }
    }

    if (tableOffset != -1L) {

        // The net effect is an absolute seek to tableOffset, narrowed to Int; the next 12 bytes of
        // table header are then skipped to reach the group count.
        source.position(source.position() + (tableOffset - source.position()).toInt())
        source.position(source.position() + 12)

        val groupCount = source.getInt().toLong() and 0xFFFFFFFFL
        for (index in 0 until groupCount) {
            // Each group entry is 12 bytes: a tag, an offset relative to the table start, and an
            // ignored word.
            val tag = source.getInt()
            val offset = source.getInt().toLong() and 0xFFFFFFFFL
            source.getInt()
            if (1164798569 == tag || 1701669481 == tag) {
                // Group offsets are relative to the table, so a group offset of 0x20 in a table at
                // 0x100 seeks to 0x120.
                source.position((offset + tableOffset).toInt())

                val metadata = Eg1()
                // From here on the data is read little-endian; the change affects only the
                // duplicate.
                source.order(ByteOrder.LITTLE_ENDIAN)

                // The first int is the distance from the current position to the root, so position
                // 0x120 holding 12 gives a root at 0x12C.
                val rootOffset = source.getInt(source.position())
                val root = source.position() + rootOffset

                metadata.d = source
                metadata.a = root

                // The root's first int is a signed distance back to its vtable, so a root at 0x12C
                // holding 8 gives a vtable at 0x124, whose first short goes into c.
                val vtable = root - source.getInt(root)
                metadata.b = vtable
                metadata.c = (metadata.d as ByteBuffer).getShort(vtable)
                return metadata
            }
        }
    }

    // Reached when no directory record carries the tag, or when no group entry matches.
    throw IOException("Cannot read metadata.")
}

/**
 * Rebases theme in place. On API 29 and later it calls pV1.a. On older releases it looks up the
 * rebase method declared on Resources.Theme once, by reflection, and invokes it. It does nothing
 * when that method is absent or was cleared after a failed call.
 */
fun rebaseTheme(theme: Resources.Theme) {

    if (Build.VERSION.SDK_INT >= 29) {
        pV1.a(theme)
        return
    }

    // The lock on We1.d guards both the cached Method in We1.e and the resolved flag We1.f. The
    // lookup therefore runs at most once across threads, and each invocation reads a consistent
    // value.
    synchronized(We1.d) {
        if (!We1.f) {
            try {
                We1.e = Resources.Theme::class.java.getDeclaredMethod("rebase").apply {
                    isAccessible = true
                }
            } catch (e: NoSuchMethodException) {
                // Suppress error, method will not be used.
            }
            // Set even after a failed lookup, so a missing method is not searched for again.
            We1.f = true
        }

        val rebaseMethod = We1.e
        if (rebaseMethod != null) {
            try {
                rebaseMethod.invoke(theme)
            } catch (e: IllegalAccessException) {
                // Any failure to invoke clears the cached method, which turns every later call on
                // these releases into a no-op.
                We1.e = null
            } catch (e: InvocationTargetException) {
                We1.e = null
            }
        }
    }
}

fun installDefaults(target: Q2) {

    target.h(nu(Bw0()))
}

/**
 * Replaces the layout's state list animator so that its elevation follows its states. Each state
 * change is animated over the duration read from R.integer.app_bar_elevation_anim_duration.
 */
fun setAppBarElevation(layout: AppBarLayout, elevation: Float) {

    val integer = layout.resources.getInteger(R.integer.app_bar_elevation_anim_duration)
    val animator = StateListAnimator()
    // A state list animator uses the first entry whose states match, so this entry must come
    // before the plain enabled one. The minus sign requires a state to be absent, so a layout that
    // is enabled, liftable and not lifted gets elevation 0.
    val states0 = intArrayOf(
        android.R.attr.state_enabled,
        R.attr.state_liftable,
        -R.attr.state_lifted
    )

    animator.addState(states0, ObjectAnimator.ofFloat(layout, "elevation", 0.0f).setDuration(integer.toLong()))

    // Any other enabled state, such as a lifted layout or one that is not liftable, animates to
    // the requested elevation.
    animator.addState(
        intArrayOf(android.R.attr.state_enabled),
        ObjectAnimator.ofFloat(layout, "elevation", elevation).setDuration(integer.toLong())
    )

    // The empty state set matches every remaining case, such as a disabled layout, and jumps to 0
    // with duration 0.
    animator.addState(intArrayOf(), ObjectAnimator.ofFloat(layout, "elevation", 0.0f).setDuration(0))

    layout.stateListAnimator = animator
}

/**
 * Loads a 16-entry column-major 4x4 array into matrix, which works only when it describes a 2D
 * transform. Any z coupling throws IllegalArgumentException. The 3x3 part is packed row-major into
 * the first nine slots for Matrix.setValues, and those slots are written back afterwards, so on a
 * normal return values reads as it did before the call.
 */
fun applyAffine(matrix: Matrix, values: FloatArray) {

    val v2 = values[2]
    if (v2 != 0.0f) {
        throw IllegalArgumentException("Android does not support arbitrary transforms")
    }

    val v6 = values[6]
    if (v6 != 0.0f) {
        throw IllegalArgumentException("Android does not support arbitrary transforms")
    }

    if (values[10] != 1.0f || values[14] != 0.0f) {
        throw IllegalArgumentException("Android does not support arbitrary transforms")
    }

    val v8 = values[8]
    // Entries 8, 9 and 11 tie z to x and y, so they must be 0 as well.
    if (v8 != 0.0f || values[9] != 0.0f || values[11] != 0.0f) {
        throw IllegalArgumentException("Android does not support arbitrary transforms")
    }

    // These values are saved before the first nine slots are overwritten; slots 2, 6 and 8 are
    // already known to hold 0.
    val v0 = values[0]
    val v1 = values[1]
    val v3 = values[3]
    val v4 = values[4]
    val v5 = values[5]
    val v7 = values[7]
    val v12 = values[12]
    val v13 = values[13]
    val v15 = values[15]

    // Column-major index col*4+row becomes a row-major 3x3 position. For example, the x
    // translation at 4x4 index 12 moves to slot 2 and the x skew at index 4 moves to slot 1.
    values[0] = v0
    values[1] = v4
    values[2] = v12

    values[3] = v1
    values[4] = v5
    values[5] = v13

    values[6] = v3
    values[7] = v7
    values[8] = v15

    matrix.setValues(values)

    // Restores the nine slots and writes 0 back into slots 2, 6 and 8, the value each had to hold
    // to pass the checks above.
    values[0] = v0
    values[1] = v1
    values[2] = v2

    values[3] = v3
    values[4] = v4
    values[5] = v5

    values[6] = v6
    values[7] = v7
    values[8] = v8
}

/**
 * Uses the inverse layout of applyAffine. It reads matrix's row-major 3x3 into the first nine
 * slots, then rewrites all 16 slots as a column-major 4x4 with an identity z row and column, so
 * values needs at least 16 entries.
 */
fun expandMatrixTo4x4(matrix: Matrix, values: FloatArray) {

    matrix.getValues(values)

    val v0 = values[0]
    val v1 = values[1]
    val v2 = values[2]
    val v3 = values[3]
    val v4 = values[4]
    val v5 = values[5]
    val v6 = values[6]
    val v7 = values[7]
    val v8 = values[8]
    // For example, the x translation read into slot 2 ends at index 12 and the y translation from
    // slot 5 ends at index 13; index 10 is the z scale of 1.
    values[0] = v0
    values[1] = v3
    values[2] = 0.0f
    values[3] = v6
    values[4] = v1
    values[5] = v4
    values[6] = 0.0f
    values[7] = v7
    values[8] = 0.0f
    values[9] = 0.0f
    values[10] = 1.0f
    values[11] = 0.0f
    values[12] = v2
    values[13] = v5
    values[14] = 0.0f
    values[15] = v8
}

/**
 * Maps 1, 2 and Integer.MIN_VALUE to their labels; every other value gives "Invalid".
 */
fun hyphensToString(i: Int): String {
    return if (isSameInt(i, 1)) "Hyphens.None" else if (isSameInt(i, 2)) "Hyphens.Auto" else if (isSameInt(
            i,
            Integer.MIN_VALUE
        )
    ) "Hyphens.Unspecified" else "Invalid"
}

/**
 * digits is always 1, so factor is 10 and the value is rounded half up to one decimal. For
 * example, 2.46 scales to 24.6, truncates to 24, and the 0.6 remainder rounds it up to 25, giving
 * "2.5". Truncation goes toward zero, so -2.46 leaves a remainder of -0.6 and gives "-2.4".
 */
fun formatFloat(value: Float): String {

    val digits = maxOf(1, 0)
    val factor = Math.pow(10.0, digits.toDouble()).toFloat()
    val scaled = value * factor
    val truncated = scaled.toInt()
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated).toFloat() / factor
    return if (digits > 0) rounded.toString() else rounded.toInt().toString()
}

/**
 * Unwraps the type with r(). A ct0 yields its field c, a bj2 is returned itself, and any other
 * result throws Jl1(0). getFlexibleUpper works the same way but returns field b.
 */
fun getFlexibleLower(type: KotlinType): bj2 {

    val unwrapped = type.r()
    val bound: bj2
    if (unwrapped is ct0) {
        bound = unwrapped.c
    } else {
        if (unwrapped !is bj2) {
            throw Jl1(0)
        }
        bound = unwrapped
    }
    return bound
}

/**
 * Copies up to maxCount bytes from other into buffer and returns how many it copied. The available
 * bytes lie between other.b and other.c, so b 2, c 10 and maxCount 5 give a count of 5.
 */
fun appendBuffer(buffer: Ot, other: WH, maxCount: Int): Int {

    val count = Math.min(other.c - other.b, maxCount)
    val end = buffer.e
    val start = buffer.c
    val used = end - start
    // Since f - e + (e - c) equals f - c, the check fails when fewer than count bytes lie between
    // buffer.c and buffer.f. It then throws before anything is copied.
    if (used <= count) {

        val capacity = buffer.f
        if (capacity - end + used < count) {
            throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
        }

        // If the copy would run past e, e is moved to f before copying.
        if (start + count - end > 0) {
            buffer.e = capacity
        }
    }

    val readPosition = other.b
    // nf1.a copies count bytes from other's position b into buffer's backing ByteBuffer, starting
    // at buffer.c.
    nf1.a(other.g as ByteBuffer, buffer.g as ByteBuffer, readPosition, count, start)

    // Both sides advance by count only after the copy succeeds; other.c here is a method call,
    // distinct from the field read above.
    other.c(count)
    buffer.a(count)
    return count
}

fun createBuilder(): RN {
    return RN()
}

/**
 * Draws one child per remembered key, all under a single layout node. keys starts with the
 * transition's current state. A new target either replaces the entry that has the same content key
 * or is appended, and once the transition reaches its target the list is filtered. map holds each
 * entry's content, built from CW, and is rebuilt whenever keys changes.
 */
fun renderOptions(
    transition: IE2,
    modifier: Modifier,
    animationSpec: pr0,
    function: ((Any?) -> Any?)?,
    content: vM,
    composer: Composer,
    changed: Int,
    defaults: Int
) {

    composer.S(679005231)

    // changed holds a 3-bit slot per parameter, starting at bit 1. 14 masks transition, 112
    // modifier, 7168 the key function and 57344 content. A zero slot means the caller reported
    // nothing, so the argument is handed to the composer for comparison.
    if ((changed and 14) == 0) {
        composer.f(transition)
    }

    if ((changed and 112) == 0) {
        composer.f(modifier)
    }

    val keyDefault = defaults and 4
    var contentKey = function
    if (keyDefault == 0 && (changed and 7168) == 0) {
        composer.h(function)
    }

    if ((57344 and changed) == 0) {
        composer.h(content)
    }

    // Bit 4 of defaults means no key function was passed, and AW.a is used instead.
    // crossfadeContent always passes 4, so its calls always get AW.a.
    if (keyDefault != 0) {
        contentKey = AW.a
    }

    com.calmeria.tool.R(-492369756)
    var remembered = composer.H()
    val empty = ComposerDefaults.a
    // ComposerDefaults.a marks an empty slot. The key list starts with the transition's current state and is
    // stored for later compositions.
    if (remembered === empty) {
        val list = nl2()
        remembered = list
        list.add(transition.b())
        composer.c0(remembered)
    }

    composer.r(false)
    val keys = remembered as nl2

    com.calmeria.tool.R(-492369756)
    var rememberedMap = composer.H()
    if (rememberedMap === empty) {
        rememberedMap = LinkedHashMap<Any?, Any?>()
        composer.c0(rememberedMap)
    }

    composer.r(false)
    val map = rememberedMap as MutableMap<Any?, Any?>

    val current = transition.b()
    val targetState = transition.c
    // Runs when current equals the target and keys holds anything other than just [target], for
    // example [A, B] with target B. keys is then filtered through IK.w by the remembered
    // BW(transition, 0), and map is cleared so the block below rebuilds it.
    if (current == targetState.value && (keys.size != 1 || keys.get(0) != targetState.value)) {
        com.calmeria.tool.R(-928916520)
        val transitionChanged = composer.f(transition)
        var rememberedFilter = composer.H()
        if (transitionChanged || rememberedFilter === empty) {
            rememberedFilter = BW(transition, 0)
            composer.c0(rememberedFilter)
        }
        val filter = rememberedFilter as Function1<Any?, Any?>
        composer.r(false)
        IK.w(keys, filter)
        map.clear()
    }

    // A target missing from map means keys must change. Keys [A] with a target B that has a
    // different content key give [A, B], while a B sharing A's key replaces A at index 0.
    if (!map.containsKey(targetState.value)) {

        val iterator = keys.listIterator()
        var index = 0
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            }
            // Compares content keys rather than states, so distinct states with equal keys share
            // one entry.
            if (contentKey!!.invoke(iterator.next()) == contentKey.invoke(targetState.value)) {
                break
            }
            index++
        }

        if (index == -1) {
            keys.add(targetState.value)
        } else {
            keys.set(index, targetState.value)
        }

        map.clear()

        val size = keys.size
        for (position in 0 until size) {
            val item = keys.get(position)
            map.put(item, H10.r(composer, -1426421288, CW(transition, animationSpec, item, content)))
        }
    }

    com.calmeria.tool.R(733328855)
    // Emits a single layout node whose measure policy comes from bA.c(YH.b, false). composer.O
    // decides whether the node is created with factory or the existing node is reused.
    val measurePolicy = bA.c(YH.b, false, composer)

    com.calmeria.tool.R(-1323940314)
    val compositeKey = composer.P
    val localMap = composer.n()
    val factory = NodeSetters.b
    val skippableContent = XV2.M(modifier)

    composer.U()
    if (composer.O) {
        composer.m(factory)
    } else {
        composer.f0()
    }

    NodeUpdater.g(composer, measurePolicy, NodeSetters.e)
    NodeUpdater.g(composer, localMap, NodeSetters.d)

    val setCompositeKey = NodeSetters.f
    // The composite key is written only on insertion, or when the stored key differs.
    if (composer.O || composer.H() != compositeKey) {
        WT.w(compositeKey, composer, compositeKey, setCompositeKey)
    }

    WT.v(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
    com.calmeria.tool.R(-1621447954)

    val size = keys.size
    for (position in 0 until size) {
        val item = keys.get(position)
        // Each entry's content runs in its own group, keyed by that entry's content key. An entry
        // with no content in map emits nothing.
        composer.P(-450541366, contentKey!!.invoke(item))

        val itemContent = map.get(item) as Function2<Any?, Any?, Any?>?
        itemContent?.invoke(composer, 0)

        composer.r(false)
    }

    WT.x(composer, false, false, true, false)
    composer.r(false)

    // Stores an Md carrying every argument in the scope returned by composer.t, so recomposing
    // this scope repeats the call with the same inputs. When there is no scope, nothing is stored.
    val scope = composer.t()
    scope?.d = Md(transition, modifier, animationSpec, contentKey, content, changed, defaults)
}

fun crossfadeContent(
    targetState: Any?,
    modifier: Modifier,
    animationSpec: pr0,
    label: String?,
    content: vM,
    composer: Composer,
    changed: Int,
    defaults: Int
) {

    composer.S(-310686752)

    // Slot 0 becomes 4 when composer.f reports that targetState changed, and 2 otherwise; changed
    // 0 with a new state therefore gives dirty 4.
    var dirty = if ((changed and 14) == 0) (if (composer.f(targetState)) 4 else 2) or changed else changed

    val modifierDefault = defaults and 2
    var modifier1 = modifier
    if (modifierDefault != 0) {
        // A defaulted parameter gets a fixed slot value: 48 for modifier, 128 for the spec and
        // 3072 for label.
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }

    val specDefault = defaults and 4
    if (specDefault != 0) {
        dirty = dirty or 128
    }

    val labelDefault = defaults and 8
    var label1 = label
    if (labelDefault != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or (if (composer.f(label)) 2048 else 1024)
    }

    if ((changed and 57344) == 0) {
        dirty = dirty or (if (composer.h(content)) 16384 else 8192)
    }

    val animationSpec1: pr0
    // (dirty and 46811) == 9362 holds only when bit 0 is clear and each of the five slots holds
    // its 2 value (2, 16, 128, 1024 and 8192 sum to 9362). When that holds, the spec is defaulted
    // and composer.z() is true, composer.L is called and the body is skipped.
    if (specDefault == 4 && (46811 and dirty) == 9362 && composer.z()) {
        composer.L()
        animationSpec1 = animationSpec
    } else {
        if (modifierDefault != 0) {
            modifier1 = Ch1.a
        }

        // A defaulted spec becomes fV2.c0(0, 0, null, 7), and a defaulted label becomes
        // "Crossfade".
        animationSpec1 = if (specDefault != 0) fV2.c0(0, 0, null, 7) else animationSpec
        if (labelDefault != 0) {
            label1 = "Crossfade"
        }

        // (dirty shr 6) and 112 moves label's slot from bits 10-12 to bits 4-6, the position of
        // Jj2.j's second parameter. The flags for renderOptions keep the modifier and content
        // slots and set 512 in the spec slot, and defaults 4 selects AW.a as the key.
        renderOptions(
            Jj2.j(targetState, label1, composer, (dirty and 14) or ((dirty shr 6) and 112), 0),
            modifier1,
            animationSpec1,
            null,
            content,
            composer,
            (dirty and 112) or 512 or (dirty and 57344),
            4
        )
    }

    val scope = composer.t()
    scope?.d = Md(targetState, modifier1, animationSpec1, label1, content, changed, defaults, 1)
}

/**
 * Resolves defaults, computes dirty bits across two words, and forwards everything to YQ0.f with
 * the flags repacked. Whenever the defaults branch runs, padding, config, behavior, connection,
 * extraCount, reverse and contentKey take the values set there, whatever the caller passed.
 */
fun renderAnimatedContent(
    state: nx,
    modifier: Modifier,
    padding: Gw1,
    config: Do0,
    extraCount: Int,
    spacing: Float,
    alignment: cx,
    behavior: Ek2,
    enabled: Boolean,
    reverse: Boolean,
    function: ((Any?) -> Any?)?,
    connection: mk1?,
    content: vM,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {

    composer.S(1491175841)

    var dirty = if ((changed and 14) == 0) changed or (if (composer.f(state)) 4 else 2) else changed

    val modifierDefault = defaults and 2
    var modifier1 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }

    // 0x6d80 sets bits 7-8, 10-11 and 13-14, fixing the padding, config and extraCount slots
    // without comparing those arguments. 0x36d80 also sets bits 16-17 when spacing is defaulted.
    var dirty2 = dirty or 0x6d80
    val spacingDefault = 0x20 and defaults
    var spacing1 = spacing
    if (spacingDefault != 0) {
        dirty2 = 0x36d80 or dirty
    } else if ((changed and 0x70000) == 0) {
        dirty2 = dirty2 or (if (composer.c(spacing)) 131072 else 65536)
    }

    val alignmentDefault = defaults and 0x40
    var alignment1 = alignment
    if (alignmentDefault != 0) {
        dirty2 = dirty2 or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty2 = dirty2 or (if (composer.f(alignment)) 1048576 else 524288)
    }

    if ((changed and 0x1c00000) == 0) {
        dirty2 = dirty2 or 0x400000
    }

    val enabledDefault = defaults and 0x100
    var enabled1 = enabled
    if (enabledDefault != 0) {
        dirty2 = dirty2 or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty2 = dirty2 or (if (composer.g(enabled)) 67108864 else 33554432)
    }

    // reverse's slot (bits 28-29) and bits 1, 2 and 4 of changed1 are set without comparison;
    // content's slot in changed1 is 0x380.
    val dirty3 = dirty2 or 0x30000000
    val dirtyHigh = changed1 or 0x16
    val dirtyHigh2 = if ((changed1 and 0x380) == 0) dirtyHigh or (if (composer.h(content)) 256 else 128) else dirtyHigh

    var padding1: Gw1 = padding
    var config1 = config
    var behavior1 = behavior
    var connection1 = connection
    var contentKey = function
    var extraCount1 = extraCount
    var reverse1 = reverse

    // Skips only when bit 0 is clear, every slot in both words reads as unchanged, and
    // composer.z() allows it. 306783378 is 0x12492492, which puts a 1 in the lowest bit of each of
    // the ten slots.
    if ((dirty3 and 0x5b6db6db) == 306783378 && (dirtyHigh2 and 0x2db) == 146 && composer.z()) {
        composer.L()
    } else {
        composer.N()

        val flags: Int
        val flagsHigh: Int
        // When bit 0 is set and composer.y() is false, the defaults are not recomputed and the
        // passed values are kept. Only behavior's slot (0x1c00000) and the second word's 0x70 slot
        // are cleared.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.L()
            flags = dirty3 and 0x1c00000.inv()
            flagsHigh = dirtyHigh2 and 0x70.inv()
        } else {
            if (modifierDefault != 0) {
                modifier1 = Ch1.a
            }

            val defaultPadding = Hw1(0.0f, 0.0f, 0.0f, 0.0f)
            config1 = Do0.s
            if (spacingDefault != 0) {
                spacing1 = 0.0f
            }
            if (alignmentDefault != 0) {
                alignment1 = YH.w
            }

            com.calmeria.tool.R(-194065136)
            val animation = dx1()
            val defaults2 = Nw1.a
            val scope = Um2.a(composer)
            val spring = fV2.a0(400.0f, 5, null)
            // The Ek2 is rebuilt when any of these six keys changes, for example a new state or a
            // new composer.k(DN.e) value; otherwise the remembered one is reused.
            val keys = arrayOf(state, defaults2, scope, spring, animation, composer.k(DN.e))

            com.calmeria.tool.R(-568225417)
            var invalid = false
            for (index in 0 until 6) {
                invalid = invalid or composer.f(keys[index])
            }

            var remembered = composer.H()
            val empty = ComposerDefaults.a
            if (invalid || remembered === empty) {
                // Vw1 receives state, 0.5f, the scope and the animation. Ek2 combines it with
                // defaults2, the scope and the spring from fV2.a0(400.0f, 5, null).
                val provider = Vw1(state, 0.5f, scope, animation)
                val created = Ek2(provider, defaults2, scope, spring)
                composer.c0(created)
                remembered = created
            }

            composer.r(false)
            behavior1 = remembered as Ek2
            composer.r(false)

            flags = 0x1c00000.inv() and dirty3
            if (enabledDefault != 0) {
                enabled1 = true
            }

            com.calmeria.tool.R(1157296644)
            // The connection W70(state, 0) is recreated only when state changes.
            val stateChanged = composer.f(state)
            var rememberedConnection = composer.H()
            if (stateChanged || rememberedConnection === empty) {
                rememberedConnection = W70(state, 0)
                composer.c0(rememberedConnection)
            }

            composer.r(false)
            connection1 = rememberedConnection as mk1
            flagsHigh = dirtyHigh2 and 0x70.inv()
            padding1 = defaultPadding
            extraCount1 = 0
            reverse1 = false
            contentKey = null
        }

        composer.s()
        // Repacks the slots into YQ0.f's parameter order, which starts with modifier. (flags shl
        // 3) and 0x70 moves state's slot from bits 1-3 to bits 4-6, and (flags shr 3) and 0xe
        // moves modifier's slot from bits 4-6 to bits 1-3.
        val shifted = flags shl 9
        YQ0.f(
            modifier1,
            state,
            padding1,
            reverse1,
            behavior1,
            enabled1,
            extraCount1,
            spacing1,
            config1,
            connection1,
            contentKey,
            alignment1,
            content,
            composer,
            ((flags shl 3) and 0x70) or (((flags shr 3) and 0xe) or 0x6000) or (flags and 0x380) or
                ((flags shr 18) and 0x1c00) or ((flags shr 6) and 0x380000) or (shifted and 0x1c00000) or
                (shifted and 0xe000000) or ((flags shl 18) and 0x70000000),
            ((flagsHigh shl 3) and 0x70) or 0x188 or ((flags shr 9) and 0x1c00) or ((flagsHigh shl 6) and 0xe000)
        )
    }

    // The Uw1 restart lambda captures the resolved values rather than the raw arguments, together
    // with changed, changed1 and defaults.
    val restartScope = composer.t()
    restartScope?.d = Uw1(
        state, modifier1, padding1, config1, extraCount1, spacing1, alignment1, behavior1, enabled1, reverse1,
        contentKey, connection1, content, changed, changed1, defaults
    )
}

/**
 * Puts i in the high 32 bits and leaves the low 32 bits zero. For example, 5 gives
 * 0x0000000500000000, and a negative i sets the sign bit.
 */
fun packIntToLong(i: Int): Long = (i.toLong() shl 32) or (0L and 0xFFFFFFFFL)

/**
 * Remembers a Z31 for key and owner and records index in it. It links the holder to the parent Z31
 * read from wB1.a, installs an effect built from Tf0, and provides the holder as wB1.a to content,
 * so nested calls see it as their parent.
 */
fun bindState(key: Any?, index: Int, owner: a41, content: vM, composer: Composer, changed: Int) {

    composer.S(-2079116560)
    com.calmeria.tool.R(511388516)

    val invalid = composer.f(key) or composer.f(owner)
    var remembered = composer.H()
    val empty = ComposerDefaults.a

    // A new holder is created when key or owner differs from the last composition.
    if (invalid || remembered === empty) {
        remembered = Z31(key, owner)
        composer.c0(remembered)
    }

    composer.r(false)
    val holder = remembered as Z31
    val indexState = holder.c
    val attachedState = holder.e
    val parentState = holder.f
    indexState.f(index)

    val local = wB1.a
    var parent = composer.k(local) as Z31?

    val snapshot = Vk2.h(Vk2.b.u() as Nk2?, null, false)

    // The parent link is updated inside a separate snapshot from Vk2.h. The finally blocks hand
    // previous back to Nk2.p and then call snapshot.c, even when a write throws.
    try {
        val previous = snapshot.j()

        try {
            // Nothing changes unless the parent from the composition differs from the stored one.
            if (parent !== parentState.value as Z31?) {

                parentState.value = parent

                // The attachment moves only while holder.d.d() is positive. The previously
                // attached holder gets b() and the new parent gets a(), so moving from P1 to P2
                // calls P1.b and then P2.a. With no parent, attachedState becomes null.
                if (holder.d.d() > 0) {
                    val attached = attachedState.value as Z31?
                    attached?.b()

                    if (parent != null) {
                        parent.a()
                    } else {
                        parent = null
                    }

                    attachedState.value = parent
                }
            }
        } finally {
            Nk2.p(previous)
        }
    } finally {
        snapshot.c()
    }

    com.calmeria.tool.R(-913235405)
    val holderChanged = composer.f(holder)
    var rememberedEffect = composer.H()

    if (holderChanged || rememberedEffect === empty) {
        rememberedEffect = Tf0(holder, 21)
        composer.c0(rememberedEffect)
    }

    val effect = rememberedEffect as Function1<Any?, Any?>
    composer.r(false)

    // Pk0.f receives the holder and the remembered effect, which is recreated only when the holder
    // changes.
    Pk0.f(holder, effect, composer)

    // (changed shr 6) and 112 moves content's slot from bits 10-12 to bits 4-6 for uL0.c.
    uL0.c(local.a(holder), content, composer, (changed shr 6) and 112)
    val scope = composer.t()

    scope?.d = O31(key, index, owner, content, changed)
}

/**
 * Obtains an lb1 through a store owner unless the caller's value is kept. It then reads the
 * model's s as state through mN2.d and renders the result through Yd0.a.
 */
fun renderHost(model: lb1, composer: Composer, changed: Int) {

    var model1 = model

    composer.S(-1152406576)

    // A slot the caller left empty is treated as 2. The body is skipped when the low bits read 2
    // and composer.z() allows it.
    if (((if ((changed and 6) == 0) changed or 2 else changed) and 3) == 2 && composer.z()) {
        composer.L()
    } else {
        composer.N()

        if ((changed and 1) != 0 && !composer.y()) {
            composer.L()
        } else {
            val storeOwner = WT.i(composer, 414512006, composer, 1274527078, false)

            com.calmeria.tool.R(511388516)
            // WT.j runs again when the store owner changes or nothing is remembered; otherwise the
            // remembered value is used.
            val invalid = composer.f(null) or composer.f(storeOwner)
            val remembered = composer.H()

            val created = if (invalid || remembered === ComposerDefaults.a) {
                WT.j(lb1::class.java, storeOwner, null, null, composer)
            } else {
                remembered
            }

            composer.r(false)
            composer.r(false)
            model1 = created as lb1
        }

        composer.s()

        // model1 must also be an ob1, or the cast throws.
        val state = mN2.d((model1 as ob1).s, composer)

        Yd0.a(null, 0L, H10.r(composer, -504975037, y(3, model1, state)), composer, 384, 3)
    }

    val scope = composer.t()
    scope?.d = v(changed, model1, 22)
}

/**
 * Searches layoutNode's modifier chain, starting at H.e, for the first nd2 node, descending into
 * r90 delegates along the way. The node's a_3 is wrapped with merged, layoutNode and its o()
 * configuration in a pd2. found!! and o()!! both throw when the value is absent.
 */
fun findNodeCoordinator(layoutNode: androidx.compose.ui.node.a, merged: Boolean): pd2 {

    val head = layoutNode.H.e
    var found: Modifier.Node? = null

    // Bit 8 must be set in head's d_2 for the walk to start, and the outer walk along f stops at
    // the first node whose d_2 lacks it.
    if ((head.d_2 and 8) != 0) {
        var node: Modifier.Node? = head
        outer@ while (node != null) {

            // A node's own flags c must contain bit 8 before the node or its delegates are
            // examined.
            if ((node.c and 8) != 0) {

                var current: Modifier.Node? = node
                var stack: uj1? = null

                while (current != null) {

                    if (current is nd2) {
                        found = current
                        break@outer
                    }

                    if ((current.c and 8) != 0 && current is r90) {
                        var child = current.z
                        var count = 0

                        while (child != null) {

                            if ((child.c and 8) != 0) {
                                // The first matching child is followed directly. From the second
                                // match on, the pending current and each further child are pushed
                                // onto the stack, so matching children X and Y push X and then Y.
                                if (++count == 1) {
                                    current = child
                                } else {
                                    if (stack == null) {
                                        stack = uj1(arrayOfNulls<Modifier.Node>(16))
                                    }

                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }

                                    stack.b(child)
                                }
                            }

                            child = child.f
                        }

                        // With exactly one matching child the search continues into it. Otherwise
                        // j90.b(stack) supplies the next node, and the inner search ends when it
                        // yields null.
                        if (count == 1) {
                            continue
                        }
                    }

                    current = j90.b(stack)
                }
            }

            if ((node.d_2 and 8) == 0) {
                break
            }

            node = node.f
        }
    }

    val coordinatorNode = ((found!! as nd2) as Modifier.Node).a_3

    val configuration = layoutNode.o()!!

    return pd2(coordinatorNode, merged, layoutNode, configuration)
}

/**
 * Builds a JVM-style internal name by recursing over containers. A class inside an ow1 gets the
 * package prefix, and a nested class joins its container's name with '$', so Inner inside Outer
 * gives Outer's name plus "$Inner". A missing or special name (name.b) is replaced by Hm2.c.
 */
fun getInternalName(klass: lI, typeMappingConfiguration: Do0): String {

    val container = klass.i_3()
    var name = klass.getName()

    if (name != null) {
        if (name.b) {
            name = Hm2.c
        }
    } else {
        name = Hm2.c
    }

    var identifier = name.e()

    if (container is ow1) {

        val fqName = (container as pw1).f

        // An empty fq name (fqName.d()) adds no prefix. Otherwise the string converted by Oq2.q
        // with '.' and '/', followed by a slash, is prepended.
        if (!fqName.d()) {
            val fqNameString = fqName.b()
            identifier = Oq2.q(fqNameString, '.', '/') + "/" + identifier
        }

        return identifier
    }

    val parent = if (container is lI) container else null
    // Any container that is neither an ow1 nor an lI throws IllegalArgumentException.
    if (parent == null) {
        throw IllegalArgumentException("Unexpected container: $container for $klass")
    }

    return getInternalName(parent, typeMappingConfiguration) + "\$" + identifier
}

fun isSameInt(i: Int, i2: Int): Boolean = i == i2

fun isSameIntValue(i: Int, i2: Int): Boolean = i == i2

/**
 * Testing starts at the parent, so node itself is never returned. The first ancestor for which
 * function yields true is returned, or null once the root is passed. function must return a
 * Boolean or the cast throws.
 */
fun findAncestor(node: androidx.compose.ui.node.a, function: (Any?) -> Any?): androidx.compose.ui.node.a? {

    var parent = node.r()

    while (parent != null) {

        if (function.invoke(parent) as Boolean) {
            return parent
        }

        parent = parent.r()
    }

    return null
}

fun currentLocalValue(composer: Composer): tZ1 {

    com.calmeria.tool.R(-984099018)
    val readable = composer.k(by2.b) as tZ1
    composer.r(false)

    return readable
}

/**
 * The link is checked with Ji0.s first, so an invalid link throws instead of producing a request.
 */
fun createEmailLinkRequest(email: String, link: String): Ji0 {

    if (!Ji0.s(link)) {
        throw IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function")
    }

    return Ji0(false, email, null, link, null)
}

/**
 * Returns k(extension) only when l(extension) is true, and null otherwise.
 */
fun getExtensionOrNull(message: mz0, extension: oz0): Any? {

    val result: Any?
    if (message.l(extension)) {
        result = message.k(extension)
    } else {
        result = null
    }

    return result
}

/**
 * Returns null rather than throwing when index is at or past the list size. An absent field counts
 * as size 0, so any index then gives null, while a negative index reaches List.get and throws. A
 * non-repeated descriptor (c false) throws IllegalArgumentException, and each element found is
 * converted by extension.a.
 */
fun getRepeatedExtension(message: mz0, extension: oz0, index: Int): Any? {

    val result: Any?

    message.o(extension)
    val fieldSet = message.a
    val descriptor = extension.d

    if (!descriptor.c) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }

    val fields = fieldSet.a
    val value = fields.get(descriptor)
    val size: Int
    if (value == null) {
        size = 0
    } else {
        size = (value as List<*>).size
    }

    if (index < size) {
        message.o(extension)

        if (!descriptor.c) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }

        val list = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
        result = extension.a((list as List<*>).get(index))
    } else {
        result = null
    }

    return result
}

fun getKeyCodeLong(event: KeyEvent): Long = packIntToLong(event.keyCode)

fun getLocales(configuration: Configuration): k81 {

    // From API 24 every configured locale is wrapped; earlier releases expose only the single
    // configuration.locale.
    if (Build.VERSION.SDK_INT >= 24) {
        val locales = jP.a(configuration)
        return k81(o81(locales))
    } else {
        return k81.a(configuration.locale)
    }
}

/**
 * Performs the same modifier-chain search as findNodeCoordinator, but an nd2 counts only when h0()
 * is true, and an nd2 that fails that test is not descended into. Returns null when nothing
 * matches.
 */
fun findFocusableNode(layoutNode: androidx.compose.ui.node.a): nd2? {

    val head = layoutNode.H.e
    var found: Modifier.Node? = null

    if ((head.d_2 and 8) != 0) {
        var node: Modifier.Node? = head
        outer@ while (node != null) {

            if ((node.c and 8) != 0) {

                var current: Modifier.Node? = node
                var stack: uj1? = null

                while (current != null) {

                    if (current is nd2) {

                        // A rejected nd2 falls through to j90.b(stack), so the search moves on to
                        // any stacked siblings.
                        if (current.h0()) {
                            found = current
                            break@outer
                        }

                    } else if ((current.c and 8) != 0 && current is r90) {

                        var child = current.z
                        var count = 0

                        while (child != null) {

                            if ((child.c and 8) != 0) {
                                if (++count == 1) {
                                    current = child
                                } else {
                                    if (stack == null) {
                                        stack = uj1(arrayOfNulls<Modifier.Node>(16))
                                    }

                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }

                                    stack.b(child)
                                }
                            }

                            child = child.f
                        }

                        if (count == 1) {
                            continue
                        }
                    }

                    current = j90.b(stack)
                }
            }

            if ((node.d_2 and 8) == 0) {
                break
            }

            node = node.f
        }
    }

    return found as nd2?
}

/**
 * For example, table users and type INSERT give `room_table_modification_trigger_users_INSERT`,
 * backticks included.
 */
fun getTriggerName(tableName: String, triggerType: String): String {
    return "`room_table_modification_trigger_${tableName}_$triggerType`"
}

/**
 * Maps KeyEvent.ACTION_DOWN (0) to 2 and ACTION_UP (1) to 1; any other action, such as
 * ACTION_MULTIPLE, maps to 0.
 */
fun getActionType(event: KeyEvent): Int {

    val action = event.action
    val type: Int

    if (action != 0) {
        type = if (action == 1) 1 else 0
    } else {
        type = 2
    }

    return type
}

/**
 * A descriptor qualifies only when its name is in EB.d. It qualifies directly when
 * Zb0.c(descriptor) is in EB.c and b0() is empty. Otherwise R01.y must hold, and at least one
 * overridden descriptor from k() must qualify by this same test, checked recursively.
 */
fun isBuiltinOverride(callableMemberDescriptor: WD): Boolean {
    if (!EB.d.contains((callableMemberDescriptor as p60).getName())) {
        return false
    }

    if (!LK.C(EB.c as Iterable<*>, Zb0.c(callableMemberDescriptor)) || !callableMemberDescriptor.b0().isEmpty()) {

        if (!R01.y(callableMemberDescriptor)) {
            return false
        }

        val overriddenDescriptors = callableMemberDescriptor.k()

        if (overriddenDescriptors.isEmpty()) {
            return false
        }

        for (overridden in overriddenDescriptors) {

            if (isBuiltinOverride(overridden as WD)) {
                return true
            }
        }

        return false
    }

    return true
}

/**
 * Returns true only when the status allows caching and neither the response's cache control nor
 * the request's has its b flag set.
 */
fun isCacheable(response: uV1, request: mU1): Boolean {

    val code = response.d
    var cacheable = false

    check@ do {
        // These codes are cacheable without explicit freshness information, so they skip the check
        // below.
        if (code == 200 || code == 410 || code == 414 || code == 501 || code == 203 || code == 204) {
            break
        }

        if (code != 307) {
            if (code == 308 || code == 404 || code == 405) {
                break
            }

            // 302 and 307 need an Expires header, a c value other than -1, or the f or e flag, so
            // a 302 with none of these returns false. Any code not listed returns false at once.
            when (code) {
                300, 301 -> break@check
                302 -> {}
                else -> return false
            }
        }

        if (uV1.d(response, "Expires") == null && response.a().c == -1 && !response.a().f && !response.a().e) {
            return false
        }
    } while (false)

    if (!response.a().b) {
        // The request's cache control is parsed from request.c by YQ0.N once and stored in
        // request.f for later calls.
        var cacheControl = request.f
        if (cacheControl == null) {
            cacheControl = YQ0.N(request.c)
            request.f = cacheControl
        }

        if (!cacheControl.b) {
            cacheable = true
        }
    }

    return cacheable
}

/**
 * True only when r() unwraps to a ct0, the one case in which getFlexibleLower and getFlexibleUpper
 * read different fields.
 */
fun isFlexible(type: KotlinType): Boolean = type.r() is ct0

fun getFlexibleUpper(type: KotlinType): bj2 {

    val unwrapped = type.r()

    val bound: bj2

    if (unwrapped is ct0) {
        bound = unwrapped.b
    } else {
        if (unwrapped !is bj2) {
            throw Jl1(0)
        }
        bound = unwrapped
    }
    return bound
}

/**
 * Maps a Kotlin type to a JVM type value and reports object and class results to writeGenericType.
 * Primitives, primitive arrays and specially mapped classes are resolved first. Anything else
 * falls through to the structural cases below, which recurse for arrays, intersection types,
 * bounds and types that gQ0.b accepts.
 */
fun mapSignature(
    kotlinType: KotlinType,
    mode: dH2,
    writeGenericType: ly0
): Any? {

    var result: Any?

    val configuration = Do0.v

    // When a90.H accepts the type, it is rebuilt as a function type and mapped again. Its
    // parameters are the original argument types plus one built from Bt2.a.x() and the original
    // return type, and it returns xn2.j(kotlinType).n().
    if (a90.H(kotlinType)) {

        a90.H(kotlinType)
        val builtIns = xn2.j(kotlinType)
        val annotations = kotlinType.getAnnotations()
        val receiverType = a90.y(kotlinType)

        val arguments = a90.A(kotlinType) as Iterable<*>
        val parameterTypes = ArrayList<Any?>(EK.p(arguments, 10))

        for (argument in arguments) {
            parameterTypes.add((argument as lH2).b())
        }

        val emptyAnnotations = Oc0.b
        val continuationConstructor = Bt2.a.x()
        a90.F(kotlinType)
        val returnType = (LK.S(kotlinType.l()) as lH2).b()
        val allParameterTypes = LK.c0(
            parameterTypes, k11.c(emptyAnnotations, continuationConstructor, CK.c(xn2.a(returnType)), false)
        )

        val nullableAnyType = xn2.j(kotlinType).n()
        return mapSignature(
            a90.n(builtIns, annotations, receiverType, allParameterTypes, nullableAnyType, false).z_2(kotlinType.o()),
            mode,
            writeGenericType
        )
    }

    val typeSystem = z91.w

    val constructor = q01.C1(typeSystem, kotlinType)

    // Only constructors that q01.A0 accepts get the direct primitive, array or mapped-class
    // treatment.
    if (q01.A0(typeSystem, constructor)) {

        if (constructor !is GG2) {
            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
        }

        val descriptor = constructor.a()
            ?: throw NullPointerException("null cannot be cast to non-null type org.jetbrains.kotlin.descriptors.ClassDescriptor")

        val primitiveType = R01.s(descriptor as lI)
        if (primitiveType != null) {

            // The primitive kind's ordinal selects one of eight pY0 constants; any other ordinal
            // throws Jl1.
            val jvmType: oY0 = when (primitiveType.ordinal) {
                0 -> pY0.a
                1 -> pY0.b
                2 -> pY0.c
                3 -> pY0.d
                4 -> pY0.e
                5 -> pY0.f
                6 -> pY0.g
                7 -> pY0.h
                else -> throw Jl1(0)
            }

            // A primitive counts as nullable when the type is marked nullable or carries the qX0.o
            // annotation, and um2.b receives that flag.
            val nullable = q01.M0(typeSystem, kotlinType) || q01.r0(typeSystem, kotlinType, qX0.o)

            result = um2.b(jvmType, nullable)
        } else {

            val arrayDescriptor = constructor.a()
                ?: throw NullPointerException("null cannot be cast to non-null type org.jetbrains.kotlin.descriptors.ClassDescriptor")

            // A primitive array becomes "[" followed by the element's descriptor from TX0.z; a
            // missing entry throws.
            val arrayElementType = R01.q(arrayDescriptor as lI)
            if (arrayElementType != null) {
                val jvmPrimitive = TX0.z.get(arrayElementType) as TX0?
                if (jvmPrimitive == null) {
                    TX0.a(4)
                    throw NullPointerException()
                }
                result = kl0.k("[" + jvmPrimitive.e())
            } else {

                val classifier = constructor.a()

                if (classifier != null && R01.G(classifier)) {

                    val mappedDescriptor = constructor.a()
                        ?: throw NullPointerException("null cannot be cast to non-null type org.jetbrains.kotlin.descriptors.ClassDescriptor")

                    val fqName = Zb0.h(mappedDescriptor as lI)
                    val classId: vI? = if (fqName == null) null else IU0.g(fqName)

                    if (classId != null) {

                        var excluded = false
                        // Unless mode.g is set, a class id listed in IU0.l produces null here and
                        // falls through to the generic handling below.
                        if (!mode.g) {
                            for (entry in IU0.l as Iterable<HU0>) {
                                if (entry.a == classId) {
                                    excluded = true
                                    break
                                }
                            }
                        }

                        if (excluded) {
                            result = null
                        } else {
                            val internalName = FX0.b(classId).d()
                            result = kl0.l(internalName)
                        }
                    } else {
                        result = null
                    }
                } else {
                    result = null
                }
            }
        }
    } else {
        result = null
    }

    if (result == null) {
        val typeConstructor = kotlinType.n()

        // An intersection type maps through its alternative type; without one, an AssertionError
        // lists its member types.
        if (typeConstructor is qS0) {

            val alternative = typeConstructor.a

            if (alternative == null) {
                val types = typeConstructor.b
                throw AssertionError(
                    "There should be no intersection type in existing descriptors, but found: " +
                        LK.Q(types, null, null, null, null, 63)
                )
            }

            return mapSignature(xn2.o(alternative), mode, writeGenericType)
        }

        val classifier = typeConstructor.a()
            ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")

        if (vl0.g(classifier)) {

            val errorType = kl0.l("error/NonExistentClass")
            classifier as lI
            return errorType
        }

        val isClass = classifier is lI
        val c = mode.c

        // An array needs exactly one type argument, and an IN projection maps its element to
        // java/lang/Object.
        if (isClass && R01.x(kotlinType)) {
            if (kotlinType.l().size != 1) {
                throw UnsupportedOperationException("arrays must have one type argument")
            }

            val memberProjection = kotlinType.l().get(0) as lH2
            val memberType = memberProjection.b()

            val elementType: Any?
            if (memberProjection.a() == hO2.IN_VARIANCE) {
                elementType = kl0.l("java/lang/Object")
            } else {

                val variance = memberProjection.a()
                val elementMode: dH2

                // When mode.c is false, the variance ordinal selects mode.i, mode.h or mode.f for
                // the element, falling back to mode itself when that field is null.
                if (!c) {
                    elementMode = when (variance.ordinal) {
                        0 -> mode.i ?: mode
                        1 -> mode.h ?: mode
                        else -> mode.f ?: mode
                    }
                } else {
                    elementMode = mode
                }

                elementType = mapSignature(memberType, elementMode, writeGenericType)
            }

            return kl0.k("[" + kl0.t(elementType as pY0))
        }

        if (isClass) {

            // For a class that gQ0.b accepts, when mode.b is false, the type from Uz.d0 is mapped
            // instead, using a copy of mode whose second constructor argument is true.
            if (gQ0.b(classifier) && !mode.b) {

                val underlyingType = Uz.d0(kotlinType, HashSet<Any?>()) as KotlinType?

                if (underlyingType != null) {
                    return mapSignature(
                        underlyingType,
                        dH2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, false, 512),
                        writeGenericType
                    )
                }
            }

            // With mode.c set, a class matching sn2.O maps to java/lang/Class.
            if (c && R01.b(classifier as lI, sn2.O)) {
                val classType = kl0.l("java/lang/Class")
                writeGenericType.invoke(kotlinType, classType, mode)
                return classType
            }

            val classDescriptor = classifier as lI
            classDescriptor.a()

            // An enum entry maps to its containing enum class.
            val enumClassIfEnumEntry = if (classDescriptor.c() == yI.ENUM_ENTRY) {
                classDescriptor.i_3() as lI
            } else {
                classDescriptor
            }

            val objectType = kl0.l(getInternalName(enumClassIfEnumEntry.a(), configuration))
            writeGenericType.invoke(kotlinType, objectType, mode)
            return objectType
        }

        // An eH2 classifier maps through xn2.l(classifier), with Jy0.b as the writer in place of
        // writeGenericType.
        if (classifier is eH2) {
            return mapSignature(xn2.l(classifier), mode, Jy0.b)
        }

        // Only a Bc0 with mode.j set maps to its i1() bound; anything else throws
        // UnsupportedOperationException.
        if (classifier !is Bc0 || !mode.j) {
            throw UnsupportedOperationException("Unknown type $kotlinType")
        }

        val upperBound = classifier.i1()
        return mapSignature(upperBound, mode, writeGenericType)
    }

    // Results from the direct branch pass through um2.b with mode.a before they are reported.
    result = um2.b(result, mode.a)
    writeGenericType.invoke(kotlinType, result, mode)
    return result
}
