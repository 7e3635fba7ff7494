/*
 * Gathers static helpers on an abstract base whose subclasses only supply describe(). Most of the
 * code is composable rendering. Each dialog renderer marks which arguments changed, resolves a
 * view model from its argument or from a scope, builds DialogData, caches a dismiss callback in a
 * composer slot keyed on the view model and data, passes both to AppDialogs.render and registers a
 * restarter holding its arguments. The other helpers stand apart: blend mode tables, coroutine
 * exception routing, serialization descriptor utilities, header parsing, channel copying, emoji
 * font provider lookup and recursive deletion. The companion fields are vals assigned once, and no
 * other state is shared.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.layout.FillElement
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.serialization.SerializationException
import androidx.compose.ui.Modifier

abstract class ItemFinder(@JvmField val cornerRadius: Int) {
    abstract fun describe(): String

    /**
     * Only a cornerRadius of exactly 19 routes toString through describe(). Any other value, such
     * as 18 or 20, falls back to Any.toString, which gives the class name and hash.
     */
    override fun toString(): String = when (cornerRadius) {
        19 -> describe()
        else -> super.toString()
    }

    companion object {
        /**
         * Holds framework attribute ids in a fixed order: name, tint, height, width, alpha,
         * autoMirrored, tintMode, then the two viewport sizes. An attribute lookup made with this
         * array reports values by position, so reordering the entries shifts every index that
         * reads them.
         */
        @JvmField
        val posInfinityVec2: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight,
        )
        /**
         * Holds name followed by the pivot, scale, rotation and translation attribute ids, eight
         * in all. Position matters here just as it does in posInfinityVec2.
         */
        @JvmField
        val bottomShadowHeight: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY,
        )
        /**
         * Holds name plus the fill, path data, stroke and trim attribute ids, fourteen in all, so
         * fillType sits last at index 13.
         */
        @JvmField
        val segmentSpacing: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType,
        )
        /**
         * Holds only the name and path data ids, which also sit at positions 0 and 2 of
         * segmentSpacing.
         */
        @JvmField
        val borderColor: IntArray = intArrayOf(android.R.attr.name, android.R.attr.pathData)
        /**
         * Four names in a fixed order, so a position from 0 to 3 maps to one name; for example, 2
         * maps to decelerate.
         */
        @JvmField
        val easingNames: Array<String> = arrayOf("standard", "accelerate", "decelerate", "linear")

        /**
         * A single shared zero-length array that is handed out repeatedly, so a caller receiving
         * it gets the same object every time, not a fresh one.
         */
        @JvmField
        val negInfinityVec2: Array<SerialDescriptor> = arrayOf()
        /**
         * One shared ky2 built from a zero and two zero-length arrays. Every reference to this
         * field yields the same object.
         */
        @JvmField
        val negInfinityVec4: ky2 = ky2(0, LongArray(0), arrayOfNulls<Any>(0))

        /**
         * Compares two primitive ints, so no boxing or equals() call is involved.
         */
        @JvmStatic
        fun sameInt(a: Int, b: Int): Boolean = a == b

        /**
         * OX0 joins its i and j with nothing between them, and NX0 joins them with a '#'. For
         * i=foo and j=bar that gives foobar or foo#bar. Any other subclass throws Jl1(0).
         */
        @JvmStatic
        fun signatureName(signature: ItemFinder): mf1 = when (signature) {
            is OX0 -> mf1("${signature.i}${signature.j}")
            is NX0 -> mf1("${signature.i}#${signature.j}")
            else -> throw Jl1(0)
        }

        /**
         * Uses System.identityHashCode rather than hashCode(), so an overridden hashCode never
         * changes the result. An identity hash of 255 prints as ff, with no leading zeros.
         */
        @JvmStatic
        fun identityHex(o: Any?): String = Integer.toHexString(System.identityHashCode(o))

        /**
         * Sends a coroutine failure to the handler stored in the context under Oc0.c. It goes to
         * H10.y instead when there is no handler or when handling the failure itself throws.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, throwable: Throwable) {
            try {
                // The as eU? cast throws if the element under Oc0.c has another type. That
                // ClassCastException lands in the catch just like a failure inside the handler.
                val handler = context[Oc0.c] as eU?
                if (handler != null) {
                    handler.g0(context, throwable)
                    // Once the handler returns normally it has taken the failure, so H10.y is not
                    // called.
                    return
                }
            } catch (cause: Throwable) {
                var exception = throwable
                // This is an identity check. When the handler rethrew the very same throwable, it
                // is passed on as is instead of being wrapped around itself.
                if (throwable !== cause) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", cause)
                    Sm0.a(wrapped, throwable)
                    exception = wrapped
                }
                H10.y(context, exception)
                return
            }
            // Reached only when the context holds no handler, because both other paths return
            // earlier.
            H10.y(context, throwable)
        }

        @JvmStatic
        fun classifierOf(type: SZ0): wY0 {
            // Any classifier that is neither wY0 nor VZ0, including null, reaches the last throw
            // with its value printed in the message.
            val classifier = type.classifier
            if (classifier is wY0) {
                return classifier
            }
            if (classifier is VZ0) {
                throw IllegalArgumentException("Captured type parameter $classifier from generic non-reified function. Such functionality cannot be supported because $classifier is erased, either specify serializer explicitly or make calling function inline with reified $classifier.")
            }
            throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
        }

        /**
         * Returns modifier unchanged when active is false, and no H31 is built. Otherwise H31 is
         * rebuilt only when one of the five inputs reports a change or nothing is stored yet
         * (ComposerDefaults.a). In all other cases the stored instance is reused.
         */
        @JvmStatic
        fun rememberedModifier(
            modifier: Modifier,
            state: I31,
            selection: E31,
            enabled: Boolean,
            handler: h21,
            config: Qu1,
            active: Boolean,
            composer: Composer,
        ): Modifier {
            // Opens the outer group, which the final r(false) closes on every path, so the
            // inactive branch leaves exactly one group to close.
            composer.R(1331498025)
            val result: Modifier
            if (!active) {
                result = modifier
            } else {
                // These are the five values that decide whether a new H31 is needed, and they are
                // checked in the same order on every pass.
                val inputs = arrayOf<Any?>(state, selection, enabled, handler, config)
                composer.R(-568225417)
                var inputsChanged = false
                // Uses the non-short-circuit or, so composer.f sees all five inputs on each pass
                // even after an earlier one reports a change. Stopping early would change how many
                // inputs it is handed from one pass to the next.
                for (index in 0 until 5) {
                    inputsChanged = inputsChanged or composer.f(inputs[index])
                }
                // Reads the value stored in this slot on an earlier pass, or ComposerDefaults.a
                // when nothing has been stored yet.
                var remembered = composer.H()
                if (inputsChanged || remembered === ComposerDefaults.a) {
                    remembered = H31(state, selection, enabled, handler, config)
                    // Writes the new instance back so the next pass finds it through H().
                    composer.c0(remembered)
                }
                // Closes the inner group opened after the inputs were built. It has to come before
                // the outer close so the two groups nest.
                composer.r(false)
                result = modifier.I(remembered as Modifier)
            }
            composer.r(false)
            return result
        }

        @JvmStatic
        fun logException(e: Exception, logger: H91, message: String) {
            // A null message skips this line entirely, and the stack trace line rendered by Sm0.b
            // is logged after it.
            e.message?.let { logger.error("$message: $it") }
            if (e.stackTrace != null) {
                logger.error("Stack trace: ${Sm0.b(e)}")
            }
        }

        @JvmStatic
        fun createInputConnectionHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
            // Does nothing when there is no connection or when the editor info already carries
            // hint text.
            if (connection == null || info.hintText != null) return

            var parent = view.parent
            while (parent is View) {
                parent = parent.parent
            }
        }

        @JvmStatic
        fun rememberNodeCoordinator(composer: Composer): jN {
            // Opens two groups, a plain one and the O(206, nN.e) one. The two r(false) calls at
            // the end are both needed to balance them.
            composer.R(-1165786124)
            composer.O(206, nN.e)
            // Marks the current group in the writer's table, but only while new content is being
            // inserted.
            if (composer.O) {
                val writer = composer.H
                val current = writer.t
                val slot = writer.o(current)
                val groups = writer.b
                // Each group takes five ints in writer.b, with its flags word at offset 1, so slot
                // 3 keeps its flags at index 16.
                val flagsIndex = slot * 5 + 1
                val flags = groups[flagsIndex]
                // Sets the bit only once; if it is already present, nothing else happens here,
                // including the Nj2.b check.
                if ((flags and 0x8000000) == 0) {
                    groups[flagsIndex] = flags or 0x8000000
                    // When Nj2.b reports false for the marked slot, K is called on the writer with
                    // x(writer.b, current). When it reports true, only the bit is set.
                    if (!Nj2.b(groups, slot)) {
                        writer.K(writer.x(writer.b, current))
                    }
                }
            }
            // Reuses the holder stored in the slot, and a missing or differently typed value leads
            // to a new one.
            var holder = composer.B() as? iN
            if (holder == null) {
                // The coordinator is built from the composer's current P, p, B and g.z values when
                // it is created. Later passes keep this instance instead of rebuilding it.
                holder = iN(jN(composer, composer.P, composer.p, composer.B, composer.g.z))
                composer.d0(holder)
            }
            val locals = composer.n()
            val context = holder.a
            // Locals are pushed into the coordinator on every pass, so a change in composer.n()
            // reaches even a reused instance.
            context.f.setValue(locals)
            composer.r(false)
            composer.r(false)
            return context
        }

        @JvmStatic
        fun rememberSaveableValue(
            inputs: Array<Any?>,
            saver: iV2?,
            init: Function0<*>,
            composer: Composer,
            defaults: Int,
        ): Any? {
            // Opens the outer group. The inner group opened just below is closed at the first
            // r(false), and this one at the last.
            composer.R(441892779)
            var chosenSaver = saver
            // Bit 2 of defaults replaces any given saver with A92.a. For example, defaults 2 or 3
            // ignores the saver argument, while defaults 1 keeps it.
            if ((defaults and 2) != 0) {
                chosenSaver = A92.a
            }
            // A null saver with bit 2 clear fails this cast, so callers either pass a saver or set
            // the bit.
            val activeSaver = chosenSaver as iV2
            // composer.P written in base 36 serves as the registry key; for example, 1295 becomes
            // zz.
            val key = composer.P.toString(36)
            // The registry may be null, in which case nothing is restored and the holder is
            // created with a null registry.
            val registry = composer.k(l92.a) as j92?
            composer.R(-492369756)
            var remembered = composer.H()
            val empty = ComposerDefaults.a
            var value: Any? = null
            // Restoring happens only the first time this slot is filled; later passes keep the
            // stored e92.
            if (remembered === empty) {
                val restoredRaw = registry?.b(key)
                // The saver's c function turns the registry's raw value back into a value. init
                // runs only when nothing was saved or when restoring yields null.
                val restored = if (restoredRaw != null) {
                    (activeSaver.c as Function1<Any?, Any?>).invoke(restoredRaw)
                } else {
                    null
                }
                val initial = restored ?: init.invoke()
                remembered = e92(activeSaver, registry, key, initial, inputs)
                composer.c0(remembered)
            }
            composer.r(false)
            val holder = remembered as e92
            // Arrays.equals compares inputs element by element with equals, so a new array holding
            // equal values still reuses the stored d. Any difference falls through to init.
            if (Arrays.equals(inputs, holder.e)) {
                value = holder.d
            }
            // A stored null counts as absent, so init also runs in that case.
            if (value == null) {
                value = init.invoke()
            }
            // lT1 captures the current holder, saver, registry, key, value and inputs on every
            // pass, not only when the holder is created.
            Pk0.o(lT1(holder, activeSaver, registry, key, value, inputs), composer)
            composer.r(false)
            return value
        }

        @JvmStatic
        suspend fun collectFirst(f: qF1, bc: BC1): DW1 {
            // Hands f and bc, wrapped by CK.c, to N2.A and returns whatever that call returns.
            return N2.A(f, CK.c(bc))
        }

        /**
         * Despite the name, this never returns: it always throws SerializationException. A class with no simpleName
         * shows the placeholder text instead.
         */
        @JvmStatic
        fun logSerializerNotFound(type: wY0) {
            val className = type.simpleName ?: "<local class name not available>"
            throw SerializationException("Serializer for class '" + className + "' is not found.\n" + "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n")
        }

        /**
         * This helper and the two below forward their arguments to Pg0 unchanged.
         */
        @JvmStatic
        fun applyTint(drawable: Drawable, i: Int) = Pg0.g(drawable, i)

        @JvmStatic
        fun applyTintList(drawable: Drawable, list: ColorStateList) = Pg0.h(drawable, list)

        @JvmStatic
        fun applyTintMode(drawable: Drawable, mode: PorterDuff.Mode) = Pg0.i(drawable, mode)

        /**
         * Maps 0 to 28 onto android.graphics.BlendMode in the same order blendModeName uses, so 20
         * gives HARD_LIGHT here and HardLight there. Any other value, negatives included, becomes
         * SRC_OVER. The BlendMode class exists from API 29 on.
         */
        @JvmStatic
        fun toBlendMode(i: Int): BlendMode = when (i) {
            0 -> android.graphics.BlendMode.CLEAR
            1 -> android.graphics.BlendMode.SRC
            2 -> android.graphics.BlendMode.DST
            3 -> android.graphics.BlendMode.SRC_OVER
            4 -> android.graphics.BlendMode.DST_OVER
            5 -> android.graphics.BlendMode.SRC_IN
            6 -> android.graphics.BlendMode.DST_IN
            7 -> android.graphics.BlendMode.SRC_OUT
            8 -> android.graphics.BlendMode.DST_OUT
            9 -> android.graphics.BlendMode.SRC_ATOP
            10 -> android.graphics.BlendMode.DST_ATOP
            11 -> android.graphics.BlendMode.XOR
            12 -> android.graphics.BlendMode.PLUS
            13 -> android.graphics.BlendMode.MODULATE
            14 -> android.graphics.BlendMode.SCREEN
            15 -> android.graphics.BlendMode.OVERLAY
            16 -> android.graphics.BlendMode.DARKEN
            17 -> android.graphics.BlendMode.LIGHTEN
            18 -> android.graphics.BlendMode.COLOR_DODGE
            19 -> android.graphics.BlendMode.COLOR_BURN
            20 -> android.graphics.BlendMode.HARD_LIGHT
            21 -> android.graphics.BlendMode.SOFT_LIGHT
            22 -> android.graphics.BlendMode.DIFFERENCE
            23 -> android.graphics.BlendMode.EXCLUSION
            24 -> android.graphics.BlendMode.MULTIPLY
            25 -> android.graphics.BlendMode.HUE
            26 -> android.graphics.BlendMode.SATURATION
            27 -> android.graphics.BlendMode.COLOR
            28 -> android.graphics.BlendMode.LUMINOSITY
            else -> android.graphics.BlendMode.SRC_OVER
        }

        @JvmStatic
        fun describeContinuation(cs: Continuation<*>): String {
            // Ne0 values print with their own toString. Other values print their toString plus @
            // and the identity hash in hex. If toString throws, the class name stands in, so class
            // a.B with identity hash 31 reads a.B@1f.
            if (cs is Ne0) return cs.toString()
            return runCatching {
                buildString {
                    append(cs.toString())
                    append("@")
                    append(identityHex(cs))
                }
            }.getOrElse {
                buildString {
                    append(cs.javaClass.name)
                    append("@")
                    append(identityHex(cs))
                }
            }
        }

        /**
         * Shares positions 0 to 11 and 14 to 17 with toBlendMode. At 12 it gives ADD and at 13
         * MULTIPLY, where toBlendMode gives PLUS and MODULATE. Values of 18 and above, such as 20,
         * fall back to SRC_OVER.
         */
        @JvmStatic
        fun toPorterDuffMode(i: Int): PorterDuff.Mode = when (i) {
            0 -> PorterDuff.Mode.CLEAR
            1 -> PorterDuff.Mode.SRC
            2 -> PorterDuff.Mode.DST
            3 -> PorterDuff.Mode.SRC_OVER
            4 -> PorterDuff.Mode.DST_OVER
            5 -> PorterDuff.Mode.SRC_IN
            6 -> PorterDuff.Mode.DST_IN
            7 -> PorterDuff.Mode.SRC_OUT
            8 -> PorterDuff.Mode.DST_OUT
            9 -> PorterDuff.Mode.SRC_ATOP
            10 -> PorterDuff.Mode.DST_ATOP
            11 -> PorterDuff.Mode.XOR
            12 -> PorterDuff.Mode.ADD
            13 -> PorterDuff.Mode.MULTIPLY
            14 -> PorterDuff.Mode.SCREEN
            15 -> PorterDuff.Mode.OVERLAY
            16 -> PorterDuff.Mode.DARKEN
            17 -> PorterDuff.Mode.LIGHTEN
            else -> PorterDuff.Mode.SRC_OVER
        }

        @JvmStatic
        fun blendModeName(i: Int): String = when (i) {
            0 -> "Clear"
            1 -> "Src"
            2 -> "Dst"
            3 -> "SrcOver"
            4 -> "DstOver"
            5 -> "SrcIn"
            6 -> "DstIn"
            7 -> "SrcOut"
            8 -> "DstOut"
            9 -> "SrcAtop"
            10 -> "DstAtop"
            11 -> "Xor"
            12 -> "Plus"
            13 -> "Modulate"
            14 -> "Screen"
            15 -> "Overlay"
            16 -> "Darken"
            17 -> "Lighten"
            18 -> "ColorDodge"
            19 -> "ColorBurn"
            20 -> "HardLight"
            21 -> "Softlight"
            22 -> "Difference"
            23 -> "Exclusion"
            24 -> "Multiply"
            25 -> "Hue"
            26 -> "Saturation"
            27 -> "Color"
            28 -> "Luminosity"
            else -> "Unknown"
        }

        /**
         * Draws a card: a title, a subtitle, and a clickable row holding an icon, two text lines
         * and a badge shown only while count is above zero, then a footer line.
         */
        @JvmStatic
        fun renderActionButton(
            count: Int,
            onClick: Function0<*>,
            composer: Composer,
            changed: Int,
        ) {
            // Starts a restartable group, and the restarter registered at the end lets this block
            // run again on its own with the same arguments.
            composer.S(107850528)
            // Bits 1 and 2 of changed describe count. When the caller left both clear,
            // composer.d(count) decides: 4 for changed or 2 for same, merged with the caller's
            // bits. For example, changed 0 with an equal count gives dirty 2.
            var dirty = if ((changed and 6) == 0) (if (composer.d(count)) 4 else 2) or changed else changed
            // Bits 0x10 and 0x20 do the same for onClick through composer.h, giving 32 when it
            // changed and 16 when it is the same.
            dirty = if ((changed and 0x30) == 0) dirty or (if (composer.h(onClick)) 32 else 16) else dirty
            // Mask 0x13 keeps bit 0 and the two same-bits, and 18 means both arguments are the
            // same with bit 0 clear. For example, 2 or 16 makes 18. Only then, and only if
            // composer.z() allows, is the body skipped through L().
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.L()
            } else {
                // In the outer column, the group keys, node creation and setter calls below must
                // keep this order so every pass lines up with the stored nodes.
                composer.R(-483455358)
                val modifier = Ch1.a
                val vertical = uj.b
                val horizontal = YH.y
                // Builds the column's measure policy from uj.b and YH.y.
                val columnPolicy = dL.a(vertical, horizontal, composer)
                composer.R(-1323940314)
                val keyHash = composer.P
                val locals = composer.n()
                val constructor = NodeSetters.b
                val materializer = XV2.M(modifier)
                composer.U()
                // While inserting, a new node is created with constructor. Otherwise the existing
                // node is reused through f0().
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                val setMeasurePolicy = NodeSetters.e
                // The measure policy and the locals are handed to NodeUpdater.g with their setters
                // on every pass.
                NodeUpdater.g(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.d
                NodeUpdater.g(composer, locals, setLocals)
                val setKeyHash = NodeSetters.f
                // The key hash is written only while inserting or when it differs from the stored
                // value.
                if (composer.O || composer.H() != keyHash) {
                    WT.w(keyHash, composer, keyHash, setKeyHash)
                }
                WT.v(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                val title = aj2.h(AppStrings.actionCardTitle, composer)
                val sectionSpacing = Dimens.sectionSpacing
                val titleModifier = androidx.compose.foundation.layout.a.k(modifier, 0f, sectionSpacing, 0f, Dimens.titleSpacing, 5)
                val titleStyle = AppTypography.titleStyle
                // The title uses the colour c.a from f01.m(composer) with titleStyle, and the
                // subtitle below uses c.b with bodyStyle.
                tx2.b(title, titleModifier, f01.m(composer).c.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                    65528)
                val subtitle = aj2.h(AppStrings.actionCardSubtitle, composer)
                val subtitleSpacing = Dimens.subtitleSpacing
                val contentPadding = Dimens.contentPadding
                val subtitleModifier = androidx.compose.foundation.layout.a.k(modifier, 0f, subtitleSpacing, 0f, contentPadding, 5)
                val bodyStyle = AppTypography.bodyStyle
                tx2.b(subtitle, subtitleModifier, f01.m(composer).c.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                    65528)
                val rowModifier = androidx.compose.foundation.layout.c.d(modifier, 1f)
                composer.R(5004770)
                // The expression (dirty and 0x70) == 32 holds only when the onClick bits mark it
                // as changed. So the cached ClickCallback is rebuilt exactly when onClick is new
                // or the slot is empty.
                val onClickChanged = (dirty and 0x70) == 32
                var clickAction = composer.H()
                if (onClickChanged || clickAction === ComposerDefaults.a) {
                    clickAction = ClickCallback(2, onClick)
                    composer.c0(clickAction)
                }
                val onRowClick = clickAction as Function0<*>
                composer.r(false)
                val clickableModifier = androidx.compose.foundation.a.e(rowModifier, false, onRowClick, 7)
                val verticalAlignment = YH.w
                composer.R(693286680)
                // The row policy comes from uj.a and YH.w. Its node goes through the same
                // create-or-reuse and setter steps as the column.
                val rowPolicy = S62.a(uj.a, verticalAlignment, composer)
                composer.R(-1323940314)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterializer = XV2.M(clickableModifier)
                composer.U()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                NodeUpdater.g(composer, rowPolicy, setMeasurePolicy)
                NodeUpdater.g(composer, rowLocals, setLocals)
                if (composer.O || composer.H() != rowKeyHash) {
                    WT.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                WT.v(0, rowMaterializer, SkippableUpdater(composer), composer, 2058660585)
                val rowScope = T62.a
                // The icon comes from Ob2.E(HO1.n), padded with contentPadding and sized to
                // iconSize.
                HO1.d(Ob2.E(HO1.n, composer), null,
                    androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.a.k(modifier, 0f, 0f, contentPadding,
                        0f, 11), Dimens.iconSize), null, null, 0f, null, composer, 48, 120)
                val textColumnModifier = rowScope.a(modifier, true)
                composer.R(-483455358)
                val textColumnPolicy = dL.a(vertical, horizontal, composer)
                composer.R(-1323940314)
                val textColumnKeyHash = composer.P
                val textColumnLocals = composer.n()
                val textColumnMaterializer = XV2.M(textColumnModifier)
                composer.U()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                NodeUpdater.g(composer, textColumnPolicy, setMeasurePolicy)
                NodeUpdater.g(composer, textColumnLocals, setLocals)
                if (composer.O || composer.H() != textColumnKeyHash) {
                    WT.w(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
                }
                WT.v(0, textColumnMaterializer, SkippableUpdater(composer), composer, 2058660585)
                val rowTitle = aj2.h(AppStrings.actionRowTitle, composer)
                val labelStyle = AppTypography.labelStyle
                tx2.b(rowTitle, modifier, f01.m(composer).c.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0,
                    65528)
                tx2.b(aj2.h(AppStrings.actionRowSubtitle, composer), modifier, f01.m(composer).c.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    composer, 48, 0, 65528)
                // Closes the text column. The next two WT.x calls close the row and then the outer
                // column, matching the three opening sequences.
                WT.x(composer, false, true, false, false)
                // count > 0 is the flag passed to androidx.compose.animation.a.b, so
                // BadgeContent(count) appears only for a positive count, and zero or a negative
                // value hides it.
                androidx.compose.animation.a.b(count > 0, null, vk0.c(null, 3), vk0.d(null, 3), null,
                    H10.r(composer, 1196927406, BadgeContent(count)), composer, 1600518, 18)
                WT.x(composer, false, true, false, false)
                tx2.b(aj2.h(AppStrings.actionCardFooter, composer), androidx.compose.foundation.layout.a.k(modifier, 0f, sectionSpacing, 0f, 0f, 13), f01.m(composer).c.a,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528)
                WT.x(composer, false, true, false, false)
            }
            // t() can return null, and then no restarter is registered. The restarter keeps
            // onClick, count and the original changed bits.
            composer.t()?.d = ActionCardRestarter(onClick, count, changed, 0)
        }

        /**
         * Account dialog whose message depends on whether the view model's state reports a demo
         * account.
         */
        @JvmStatic
        fun renderErrorDialog(
            dialogData: DialogData,
            viewModel: DialogViewModel?,
            composer: Composer,
            changed: Int,
        ) {
            composer.S(1966042346)
            // dialogData gets bits 4 if composer.h reports a change and 2 if not, unless the
            // caller already set bits 1 or 2.
            val dirty = if ((changed and 6) == 0) (if (composer.h(dialogData)) 4 else 2) or changed else changed
            // The check below forces the view model bits to 0x10 when unset. It skips the body
            // when dialogData is also unchanged and composer.z() allows, keeping the viewModel
            // that was passed in.
            val resolvedViewModel: DialogViewModel?
            if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && composer.z()) {
                composer.L()
                resolvedViewModel = viewModel
            } else {
                // N() and the later s() bracket the default-argument resolution between them.
                composer.N()
                val empty = ComposerDefaults.a
                // With bit 0 of changed set and composer.y() false, the passed viewModel stands.
                // Otherwise a DialogViewModel is obtained from the scope and the argument goes
                // unused.
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.L()
                    resolvedViewModel = viewModel
                } else {
                    val scope = WT.i(composer, 414512006, composer, 1274527078, false)
                    composer.R(511388516)
                    // composer.f runs for both null and scope, so the slot check stays the same
                    // from pass to pass. A new WT.j call happens only when the scope changed or
                    // nothing is stored.
                    val scopeChanged = composer.f(null) or composer.f(scope)
                    val remembered = composer.H()
                    val created = if (scopeChanged || remembered === empty) WT.j(DialogViewModel::class.java, scope, null, null, composer) else remembered
                    composer.r(false)
                    composer.r(false)
                    resolvedViewModel = created as DialogViewModel?
                }
                composer.s()
                // The view model has to be a DialogViewModelImpl, or this cast throws. Its uiState
                // is read through mN2.d, and the result is read again with getValue at each use.
                val state = mN2.d((resolvedViewModel as DialogViewModelImpl).uiState, composer)
                val title = aj2.h(AppStrings.accountDialogTitle, composer)
                val message: String
                // A DEMO account gets demoAccountMessage formatted with a value WT.l builds from
                // the balance and a fixed fallback text, while any other type gets
                // liveAccountMessage. Each branch sits in its own group.
                if ((state.getValue() as DialogUiState).accountType == AccountType.DEMO) {
                    composer.R(-101117429)
                    message = aj2.g(AppStrings.demoAccountMessage, arrayOf<Any?>(WT.l((state.getValue() as DialogUiState).balance, "10 000.00")), composer)
                    composer.r(false)
                } else {
                    composer.R(-100942155)
                    message = aj2.h(AppStrings.liveAccountMessage, composer)
                    composer.r(false)
                }
                // The copy keeps dialogData's other fields and replaces the title, the string 701
                // and the message.
                val data = DialogData.copyWith(dialogData, title, "701", message, 24)
                composer.R(-1633490746)
                // Both checks run through the non-short-circuit or, so each is recorded on every
                // pass.
                val inputsChanged = composer.h(resolvedViewModel) or composer.h(data)
                var dismissAction = composer.H()
                if (inputsChanged || dismissAction === empty) {
                    // The handler is built with 1, the data and the view model. The other
                    // renderers put their own numbers in that first slot.
                    dismissAction = DialogDismissHandler(1, data, resolvedViewModel)
                    composer.c0(dismissAction)
                }
                val onDismiss = dismissAction as Function1<*, *>
                composer.r(false)
                // Rendered with a null tag, as renderPlainDialog is, while the other DialogData
                // renderers pass data.tag().
                AppDialogs.render(0L, null, onDismiss, null, H10.r(composer, -1029431545, AccountDialogContent(data, resolvedViewModel, state, 6)), composer, 24624, 9)
            }
            // Registers DialogDataRestarter with 0. The other users of that class here pass 1 to
            // 5, each a different number.
            composer.t()?.d = DialogDataRestarter(dialogData, resolvedViewModel, changed, 0)
        }

        @JvmStatic
        fun packInts(i: Int, i1: Int): Long {
            // Puts i in the high 32 bits and i1 in the low 32. Masking i1 keeps a negative value
            // from sign-extending over i, so packInts(1, -1) is 0x1FFFFFFFF, or 8589934591.
            return (i1.toLong() and 0xffffffffL) or (i.toLong() shl 32)
        }

        /**
         * Follows renderErrorDialog's resolution and caching steps, but uses errorDefaultTitle and
         * the string 706, sets no message, and passes data.tag() to render.
         */
        @JvmStatic
        fun renderErrorDialogDefault(
            dialogData: DialogData,
            viewModel: DialogViewModel?,
            composer: Composer,
            changed: Int,
        ) {
            composer.S(1163131321)
            val dirty = if ((changed and 6) == 0) (if (composer.h(dialogData)) 4 else 2) or changed else changed
            val resolvedViewModel: DialogViewModel?
            if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && composer.z()) {
                composer.L()
                resolvedViewModel = viewModel
            } else {
                composer.N()
                val empty = ComposerDefaults.a
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.L()
                    resolvedViewModel = viewModel
                } else {
                    val scope = WT.i(composer, 414512006, composer, 1274527078, false)
                    composer.R(511388516)
                    val scopeChanged = composer.f(null) or composer.f(scope)
                    val remembered = composer.H()
                    val created = if (scopeChanged || remembered === empty) WT.j(DialogViewModel::class.java, scope, null, null, composer) else remembered
                    composer.r(false)
                    composer.r(false)
                    resolvedViewModel = created as DialogViewModel?
                }
                composer.s()
                val data = DialogData.copyWith(dialogData, aj2.h(AppStrings.errorDefaultTitle, composer), "706", null, 28)
                // The tag comes from the copy, so tag() sees the replaced title and string rather
                // than dialogData's.
                val tag = data.tag()
                composer.R(-1633490746)
                val inputsChanged = composer.h(resolvedViewModel) or composer.h(data)
                var dismissAction = composer.H()
                if (inputsChanged || dismissAction === empty) {
                    dismissAction = DialogDismissHandler(0, data, resolvedViewModel)
                    composer.c0(dismissAction)
                }
                val onDismiss = dismissAction as Function1<*, *>
                composer.r(false)
                AppDialogs.render(0L, tag, onDismiss, null, H10.r(composer, -1118459524, DialogContent(0, data, resolvedViewModel)), composer, 24576, 9)
            }
            composer.t()?.d = DialogDataRestarter(dialogData, resolvedViewModel, changed, 3)
        }

        /**
         * Follows renderErrorDialogDefault step for step, using simpleDialogTitle with the string
         * 123, handler number 2, DialogContent 1 and restarter index 1.
         */
        @JvmStatic
        fun renderSimpleDialog(
            dialogData: DialogData,
            viewModel: DialogViewModel?,
            composer: Composer,
            changed: Int,
        ) {
            composer.S(1384692972)
            val dirty = if ((changed and 6) == 0) (if (composer.h(dialogData)) 4 else 2) or changed else changed
            val resolvedViewModel: DialogViewModel?
            if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && composer.z()) {
                composer.L()
                resolvedViewModel = viewModel
            } else {
                composer.N()
                val empty = ComposerDefaults.a
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.L()
                    resolvedViewModel = viewModel
                } else {
                    val scope = WT.i(composer, 414512006, composer, 1274527078, false)
                    composer.R(511388516)
                    val scopeChanged = composer.f(null) or composer.f(scope)
                    val remembered = composer.H()
                    val created = if (scopeChanged || remembered === empty) WT.j(DialogViewModel::class.java, scope, null, null, composer) else remembered
                    composer.r(false)
                    composer.r(false)
                    resolvedViewModel = created as DialogViewModel?
                }
                composer.s()
                val data = DialogData.copyWith(dialogData, aj2.h(AppStrings.simpleDialogTitle, composer), "123", null, 28)
                val tag = data.tag()
                composer.R(-1633490746)
                val inputsChanged = composer.h(resolvedViewModel) or composer.h(data)
                var dismissAction = composer.H()
                if (inputsChanged || dismissAction === empty) {
                    dismissAction = DialogDismissHandler(2, data, resolvedViewModel)
                    composer.c0(dismissAction)
                }
                val onDismiss = dismissAction as Function1<*, *>
                composer.r(false)
                AppDialogs.render(0L, tag, onDismiss, null, H10.r(composer, -896897873, DialogContent(1, data, resolvedViewModel)), composer, 24576, 9)
            }
            composer.t()?.d = DialogDataRestarter(dialogData, resolvedViewModel, changed, 1)
        }

        /**
         * Takes only a view model, so its skip check uses the bits of a single parameter.
         */
        @JvmStatic
        fun renderPlainDialog(viewModel: PlainDialogViewModel?, composer: Composer, changed: Int) {
            composer.S(-2049068634)
            // Bits 1 and 2 belong to viewModel and are forced to 2 when unset. When bits 0 and 1
            // then equal 2 and composer.z() is true, the body is skipped; for example, changed 0
            // becomes 2, and 2 and 3 == 2 holds.
            val resolvedViewModel: PlainDialogViewModel?
            if (((if ((changed and 6) == 0) changed or 2 else changed) and 3) == 2 && composer.z()) {
                composer.L()
                resolvedViewModel = viewModel
            } else {
                composer.N()
                val empty = ComposerDefaults.a
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.L()
                    resolvedViewModel = viewModel
                } else {
                    val scope = WT.i(composer, 414512006, composer, 1274527078, false)
                    composer.R(511388516)
                    val scopeChanged = composer.f(null) or composer.f(scope)
                    val remembered = composer.H()
                    val created = if (scopeChanged || remembered === empty) WT.j(PlainDialogViewModel::class.java, scope, null, null, composer) else remembered
                    composer.r(false)
                    composer.r(false)
                    resolvedViewModel = created as PlainDialogViewModel?
                }
                composer.s()
                // Builds a fresh DialogData on each pass from plainDialogTitle and
                // plainDialogMessage, rather than copying an argument.
                val data = DialogData(aj2.h(AppStrings.plainDialogTitle, composer), null, aj2.h(AppStrings.plainDialogMessage, composer), null, null, 26)
                composer.R(-1633490746)
                val inputsChanged = composer.h(resolvedViewModel) or composer.h(data)
                var dismissAction = composer.H()
                if (inputsChanged || dismissAction === empty) {
                    // DismissCallback takes the view model before the data, the reverse of the
                    // order DialogDismissHandler uses.
                    dismissAction = DismissCallback(11, resolvedViewModel, data)
                    composer.c0(dismissAction)
                }
                val onDismiss = dismissAction as Function1<*, *>
                composer.r(false)
                // Passes 11 as the last argument, where the other dialogs pass 9.
                AppDialogs.render(0L, null, onDismiss, null, H10.r(composer, -321553021, ContentLambda(6, data, resolvedViewModel)), composer, 24576, 11)
            }
            // ViewModelRestarter keeps only the resolved view model and changed.
            composer.t()?.d = ViewModelRestarter(resolvedViewModel, changed, 0)
        }

        /**
         * A single-parameter renderer like renderPlainDialog. It puts tradingDialogTitle,
         * tradingDialogMessage and the string 123 into a new DialogData and passes that data's tag
         * to render.
         */
        @JvmStatic
        fun renderTradingDialog(viewModel: DialogViewModel?, composer: Composer, changed: Int) {
            composer.S(-1317345029)
            val resolvedViewModel: DialogViewModel?
            if (((if ((changed and 6) == 0) changed or 2 else changed) and 3) == 2 && composer.z()) {
                composer.L()
                resolvedViewModel = viewModel
            } else {
                composer.N()
                val empty = ComposerDefaults.a
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.L()
                    resolvedViewModel = viewModel
                } else {
                    val scope = WT.i(composer, 414512006, composer, 1274527078, false)
                    composer.R(511388516)
                    val scopeChanged = composer.f(null) or composer.f(scope)
                    val remembered = composer.H()
                    val created = if (scopeChanged || remembered === empty) WT.j(DialogViewModel::class.java, scope, null, null, composer) else remembered
                    composer.r(false)
                    composer.r(false)
                    resolvedViewModel = created as DialogViewModel?
                }
                composer.s()
                val data = DialogData(aj2.h(AppStrings.tradingDialogTitle, composer), "123", aj2.h(AppStrings.tradingDialogMessage, composer), null, null, 24)
                val tag = data.tag()
                composer.R(-1633490746)
                val inputsChanged = composer.h(resolvedViewModel) or composer.h(data)
                var dismissAction = composer.H()
                if (inputsChanged || dismissAction === empty) {
                    // Uses handler number 7. The callback is rebuilt only when the view model or
                    // the data changed, or when the slot is empty.
                    dismissAction = DialogDismissHandler(7, data, resolvedViewModel)
                    composer.c0(dismissAction)
                }
                val onDismiss = dismissAction as Function1<*, *>
                composer.r(false)
                AppDialogs.render(0L, tag, onDismiss, null, H10.r(composer, 835180632, DialogContent(2, data, resolvedViewModel)), composer, 24576, 9)
            }
            // Registers DialogRestarter with 0, while renderProfileDialog uses the same class with
            // 1.
            composer.t()?.d = DialogRestarter(resolvedViewModel, changed, 0)
        }

        /**
         * Welcome screen made of an image, a greeting, a 40f spacer and two full-width buttons,
         * each bound to the store.
         */
        @JvmStatic
        fun renderStoreContent(store: WelcomeStore, composer: Composer, changed: Int) {
            composer.S(36213393)
            // store gets bits 4 or 2 from composer.h. When (dirty and 3) == 2 and composer.z() is
            // true, the body is skipped.
            if (((if ((changed and 6) == 0) (if (composer.h(store)) 4 else 2) or changed else changed) and 3) == 2 && composer.z()) {
                composer.L()
            } else {
                // The store has to be a WelcomeStoreImpl, or this cast throws.
                mN2.d((store as WelcomeStoreImpl).state, composer)
                val modifier = Ch1.a
                // The column fills the available space through the shared FillElement, and YH.z
                // places its children.
                val fillModifier: FillElement = androidx.compose.foundation.layout.c.c
                val horizontal = YH.z
                composer.R(-483455358)
                val columnPolicy = dL.a(uj.b, horizontal, composer)
                composer.R(-1323940314)
                val keyHash = composer.P
                val locals = composer.n()
                val constructor = NodeSetters.b
                val materializer = XV2.M(fillModifier)
                composer.U()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                NodeUpdater.g(composer, columnPolicy, NodeSetters.e)
                NodeUpdater.g(composer, locals, NodeSetters.d)
                val setKeyHash = NodeSetters.f
                if (composer.O || composer.H() != keyHash) {
                    WT.w(keyHash, composer, keyHash, setKeyHash)
                }
                WT.v(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                // The image comes from Ob2.E(HO1.Z), on a modifier passed through c.d with 1f and
                // then Kp.A.
                KF2.f(Ob2.E(HO1.Z, composer), Kp.A(androidx.compose.foundation.layout.c.d(modifier, 1f)), null, null, composer, 0, 12)
                // The greeting formats welcomeMessage with the string that rq2.j resolves from
                // k72.b.
                val text = rq2.k(AppStrings.welcomeMessage, arrayOf<Any?>(rq2.j(k72.b, composer)), composer)
                val contentPadding = Dimens.contentPadding
                val textModifier = androidx.compose.foundation.layout.a.i(modifier, contentPadding, 0f, 2)
                val titleStyle = AppTypography.titleStyle
                composer.R(-984099018)
                // The theme is read from the by2.b local inside its own group, and its colour c.a
                // styles the greeting.
                val theme = composer.k(by2.b) as tZ1
                composer.r(false)
                tx2.b(text, textModifier, theme.c.a, 0L, null, null, null, 0L, null, fw2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                    65016)
                hm2.a(composer, androidx.compose.foundation.layout.c.e(modifier, 40f))
                val primaryBase = androidx.compose.foundation.layout.a.k(modifier, 0f, 0f, 0f, contentPadding, 7)
                val buttonHeight = Dimens.buttonHeight
                // The primary button's modifier is built from contentPadding, buttonHeight and a
                // 1f width fraction.
                val primaryModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.e(primaryBase,
                    buttonHeight), 1f), contentPadding, 0f, 2)
                val primaryStyle = ButtonStyle.Primary
                val primaryLabel = rq2.j(AppStrings.primaryActionLabel, composer)
                composer.R(5004770)
                // StoreAction(store, 0) is cached per store, so a new store rebuilds it and the
                // same store keeps the earlier instance.
                val storeChanged = composer.h(store)
                var primaryAction = composer.H()
                val empty = ComposerDefaults.a
                if (storeChanged || primaryAction === empty) {
                    primaryAction = StoreAction(store, 0)
                    composer.c0(primaryAction)
                }
                val onPrimary = primaryAction as Function0<*>
                composer.r(false)
                AppButtons.render(primaryModifier, primaryLabel, false, false, null, null, null, null, null, primaryStyle, null, onPrimary, composer, 805306368, 0, 1532)
                // The secondary button repeats the primary layout, using sectionSpacing in place
                // of contentPadding in the a.k step and the AltSurface style.
                val secondaryModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.a.k(modifier,
                    0f, 0f, 0f, Dimens.sectionSpacing, 7), buttonHeight), 1f), contentPadding, 0f, 2)
                val secondaryStyle = ButtonStyle.AltSurface
                val secondaryLabel = rq2.j(AppStrings.secondaryActionLabel, composer)
                composer.R(5004770)
                // The second action has its own slot, so it needs its own h(store) check before
                // StoreAction(store, 1) is reused.
                val storeChangedAgain = composer.h(store)
                var secondaryAction = composer.H()
                if (storeChangedAgain || secondaryAction === empty) {
                    secondaryAction = StoreAction(store, 1)
                    composer.c0(secondaryAction)
                }
                val onSecondary = secondaryAction as Function0<*>
                composer.r(false)
                AppButtons.render(secondaryModifier, secondaryLabel, false, false, null, null, null, null, null, secondaryStyle, null, onSecondary, composer, 805306368, 0, 1532)
                // Closes the column opened at the top of this body.
                WT.x(composer, false, true, false, false)
            }
            // StoreRestarter receives changed first, then the store, then 2.
            composer.t()?.d = StoreRestarter(changed, store, 2)
        }

        /**
         * Dialog whose message comes from x70.b applied to the given text and textDialogMessage.
         * The text is compared with composer.f, whereas dialogData in the other renderers goes
         * through composer.h.
         */
        @JvmStatic
        fun renderDialogWithText(message: String, viewModel: DialogViewModel?, composer: Composer, changed: Int) {
            composer.S(-2004843712)
            val dirty = if ((changed and 6) == 0) (if (composer.f(message)) 4 else 2) or changed else changed
            val resolvedViewModel: DialogViewModel?
            if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && composer.z()) {
                composer.L()
                resolvedViewModel = viewModel
            } else {
                composer.N()
                val empty = ComposerDefaults.a
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.L()
                    resolvedViewModel = viewModel
                } else {
                    val scope = WT.i(composer, 414512006, composer, 1274527078, false)
                    composer.R(511388516)
                    val scopeChanged = composer.f(null) or composer.f(scope)
                    val remembered = composer.H()
                    val created = if (scopeChanged || remembered === empty) WT.j(DialogViewModel::class.java, scope, null, null, composer) else remembered
                    composer.r(false)
                    composer.r(false)
                    resolvedViewModel = created as DialogViewModel?
                }
                composer.s()
                val data = DialogData(aj2.h(AppStrings.textDialogTitle, composer), "602", x70.b(message, aj2.h(AppStrings.textDialogMessage, composer)), null, null, 24)
                val tag = data.tag()
                composer.R(-1633490746)
                val inputsChanged = composer.h(resolvedViewModel) or composer.h(data)
                var dismissAction = composer.H()
                if (inputsChanged || dismissAction === empty) {
                    dismissAction = DialogDismissHandler(3, data, resolvedViewModel)
                    composer.c0(dismissAction)
                }
                val onDismiss = dismissAction as Function1<*, *>
                composer.r(false)
                AppDialogs.render(0L, tag, onDismiss, null, H10.r(composer, 693047133, DialogContent(3, data, resolvedViewModel)), composer, 24576, 9)
            }
            // GroupRestarter stores the message, changed, 21 and the view model, in that order.
            composer.t()?.d = GroupRestarter(message, changed, 21, resolvedViewModel)
        }

        /**
         * Title-only dialog built fresh from profileDialogTitle with the string 603 and no
         * message. It uses handler number 8 and DialogContent 4.
         */
        @JvmStatic
        fun renderProfileDialog(viewModel: DialogViewModel?, composer: Composer, changed: Int) {
            composer.S(-351975954)
            val resolvedViewModel: DialogViewModel?
            if (((if ((changed and 6) == 0) changed or 2 else changed) and 3) == 2 && composer.z()) {
                composer.L()
                resolvedViewModel = viewModel
            } else {
                composer.N()
                val empty = ComposerDefaults.a
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.L()
                    resolvedViewModel = viewModel
                } else {
                    val scope = WT.i(composer, 414512006, composer, 1274527078, false)
                    composer.R(511388516)
                    val scopeChanged = composer.f(null) or composer.f(scope)
                    val remembered = composer.H()
                    val created = if (scopeChanged || remembered === empty) WT.j(DialogViewModel::class.java, scope, null, null, composer) else remembered
                    composer.r(false)
                    composer.r(false)
                    resolvedViewModel = created as DialogViewModel?
                }
                composer.s()
                val data = DialogData(aj2.h(AppStrings.profileDialogTitle, composer), "603", null, null, null, 28)
                val tag = data.tag()
                composer.R(-1633490746)
                val inputsChanged = composer.h(resolvedViewModel) or composer.h(data)
                var dismissAction = composer.H()
                if (inputsChanged || dismissAction === empty) {
                    dismissAction = DialogDismissHandler(8, data, resolvedViewModel)
                    composer.c0(dismissAction)
                }
                val onDismiss = dismissAction as Function1<*, *>
                composer.r(false)
                AppDialogs.render(0L, tag, onDismiss, null, H10.r(composer, 1725030987, DialogContent(4, data, resolvedViewModel)), composer, 24576, 9)
            }
            composer.t()?.d = DialogRestarter(resolvedViewModel, changed, 1)
        }

        /**
         * Copies dialogData with accountErrorTitle, the string 702 and no message, then follows
         * the shared dismiss-cache and render steps with handler 5.
         */
        @JvmStatic
        fun renderAccountDialog(dialogData: DialogData, viewModel: DialogViewModel?, composer: Composer, changed: Int) {
            composer.S(-762657358)
            val dirty = if ((changed and 6) == 0) (if (composer.h(dialogData)) 4 else 2) or changed else changed
            val resolvedViewModel: DialogViewModel?
            if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && composer.z()) {
                composer.L()
                resolvedViewModel = viewModel
            } else {
                composer.N()
                val empty = ComposerDefaults.a
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.L()
                    resolvedViewModel = viewModel
                } else {
                    val scope = WT.i(composer, 414512006, composer, 1274527078, false)
                    composer.R(511388516)
                    val scopeChanged = composer.f(null) or composer.f(scope)
                    val remembered = composer.H()
                    val created = if (scopeChanged || remembered === empty) WT.j(DialogViewModel::class.java, scope, null, null, composer) else remembered
                    composer.r(false)
                    composer.r(false)
                    resolvedViewModel = created as DialogViewModel?
                }
                composer.s()
                val data = DialogData.copyWith(dialogData, aj2.h(AppStrings.accountErrorTitle, composer), "702", null, 28)
                val tag = data.tag()
                composer.R(-1633490746)
                val inputsChanged = composer.h(resolvedViewModel) or composer.h(data)
                var dismissAction = composer.H()
                if (inputsChanged || dismissAction === empty) {
                    dismissAction = DialogDismissHandler(5, data, resolvedViewModel)
                    composer.c0(dismissAction)
                }
                val onDismiss = dismissAction as Function1<*, *>
                composer.r(false)
                AppDialogs.render(0L, tag, onDismiss, null, H10.r(composer, 262900277, DialogContent(5, data, resolvedViewModel)), composer, 24576, 9)
            }
            composer.t()?.d = DialogDataRestarter(dialogData, resolvedViewModel, changed, 4)
        }

        @JvmStatic
        fun renderLimitDialog(dialogData: DialogData, viewModel: DialogViewModel?, composer: Composer, changed: Int) {
            composer.S(787903416)
            val dirty = if ((changed and 6) == 0) (if (composer.h(dialogData)) 4 else 2) or changed else changed
            // Starts as the argument and is replaced only when a view model is obtained from the
            // scope, so the result matches the renderers that declare it as a val.
            var resolvedViewModel = viewModel
            if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && composer.z()) {
                composer.L()
            } else {
                composer.N()
                val empty = ComposerDefaults.a
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.L()
                } else {
                    val scope = WT.i(composer, 414512006, composer, 1274527078, false)
                    composer.R(511388516)
                    val scopeChanged = composer.f(null) or composer.f(scope)
                    val remembered = composer.H()
                    val created = if (scopeChanged || remembered === empty) WT.j(DialogViewModel::class.java, scope, null, null, composer) else remembered
                    composer.r(false)
                    composer.r(false)
                    resolvedViewModel = created as DialogViewModel?
                }
                composer.s()
                // Replaces the title, the string 666 and the message, using limitDialogTitle and
                // limitDialogMessage.
                val data = DialogData.copyWith(dialogData, aj2.h(AppStrings.limitDialogTitle, composer), "666", aj2.h(AppStrings.limitDialogMessage, composer), 24)
                val tag = data.tag()
                composer.R(-1633490746)
                val inputsChanged = composer.h(resolvedViewModel) or composer.h(data)
                var dismissAction = composer.H()
                if (inputsChanged || dismissAction === empty) {
                    dismissAction = DialogDismissHandler(6, data, resolvedViewModel)
                    composer.c0(dismissAction)
                }
                val onDismiss = dismissAction as Function1<*, *>
                composer.r(false)
                AppDialogs.render(0L, tag, onDismiss, null, H10.r(composer, 2067466517, DialogContent(6, data, resolvedViewModel)), composer, 24576, 9)
            }
            composer.t()?.d = DialogDataRestarter(dialogData, resolvedViewModel, changed, 5)
        }

        /**
         * Same shape as renderLimitDialog, using noticeDialogTitle, noticeDialogMessage, the
         * string 703, handler 4 and DialogContent 7.
         */
        @JvmStatic
        fun renderNoticeDialog(dialogData: DialogData, viewModel: DialogViewModel?, composer: Composer, changed: Int) {
            composer.S(-1346567531)
            val dirty = if ((changed and 6) == 0) (if (composer.h(dialogData)) 4 else 2) or changed else changed
            var resolvedViewModel = viewModel
            if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && composer.z()) {
                composer.L()
            } else {
                composer.N()
                val empty = ComposerDefaults.a
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.L()
                } else {
                    val scope = WT.i(composer, 414512006, composer, 1274527078, false)
                    composer.R(511388516)
                    val scopeChanged = composer.f(null) or composer.f(scope)
                    val remembered = composer.H()
                    val created = if (scopeChanged || remembered === empty) WT.j(DialogViewModel::class.java, scope, null, null, composer) else remembered
                    composer.r(false)
                    composer.r(false)
                    resolvedViewModel = created as DialogViewModel?
                }
                composer.s()
                val data = DialogData.copyWith(dialogData, aj2.h(AppStrings.noticeDialogTitle, composer), "703", aj2.h(AppStrings.noticeDialogMessage, composer), 24)
                val tag = data.tag()
                composer.R(-1633490746)
                val inputsChanged = composer.h(resolvedViewModel) or composer.h(data)
                var dismissAction = composer.H()
                if (inputsChanged || dismissAction === empty) {
                    dismissAction = DialogDismissHandler(4, data, resolvedViewModel)
                    composer.c0(dismissAction)
                }
                val onDismiss = dismissAction as Function1<*, *>
                composer.r(false)
                AppDialogs.render(0L, tag, onDismiss, null, H10.r(composer, 1321221976, DialogContent(7, data, resolvedViewModel)), composer, 24576, 9)
            }
            composer.t()?.d = DialogDataRestarter(dialogData, resolvedViewModel, changed, 2)
        }

        /**
         * Walks the chain from node's first child through the f links and returns the first child
         * whose c shares a bit with mask.
         */
        @JvmStatic
        fun firstChildNodeOfKind(node: i90, mask: Int): Modifier.Node? {
            var child = (node as Modifier.Node).a_3.f
            // d_2 is checked only on the first child, and if it shares no bit with mask the walk
            // is skipped. For example, mask 4 with d_2 3 returns null at once.
            if (child != null && (child.d_2 and mask) != 0) {
                while (child != null) {
                    val kind = child.c
                    // stop at the next layout node
                    if ((kind and 2) != 0) {
                        return null
                    }
                    // With mask 4, a child whose c is 1 is passed over and a next child whose c is
                    // 4 is returned, unless a child with bit 2 came first.
                    if ((kind and mask) != 0) {
                        return child
                    }
                    child = child.f
                }
                // Reaching the end of the chain also gives null.
                return null
            }
            return null
        }

        @JvmStatic
        fun cacheControlDirectives(message: EF0): List<*> {
            val headers = message.a()
            val value = headers.get("Cache-Control")
            // When the header is missing or H10.F returns null, the shared Mj0.a list comes back
            // instead, so this method never returns null.
            if (value != null) {
                val directives = H10.F(value)
                if (directives != null) {
                    return directives
                }
            }
            return Mj0.a
        }

        @JvmStatic
        fun elementNames(descriptor: SerialDescriptor): Set<*> {
            // BD descriptors supply their own name set through b(). For any other descriptor,
            // g(index) is collected for each index below f().
            if (descriptor is BD) {
                return descriptor.b()
            }
            // The set is sized to the element count, and duplicates collapse, so names a, b, a
            // give a two-entry set.
            val names = HashSet<Any?>(descriptor.f())
            val count = descriptor.f()
            for (index in 0 until count) {
                names.add(descriptor.g(index))
            }
            return names
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable) {
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // checked failures on close are ignored
            }
        }

        /**
         * Null or empty input returns the shared negInfinityVec2 instance. Otherwise every element
         * must be a SerialDescriptor.
         */
        @JvmStatic
        fun toDescriptorArray(list: List<*>?): Array<SerialDescriptor> {
            val descriptors = if (list == null || list.isEmpty()) null else list
            if (descriptors != null) {
                // A new array is allocated on each non-empty call, so changing it does not touch
                // the list.
                return (descriptors as Collection<SerialDescriptor>).toTypedArray()
            }
            return negInfinityVec2
        }

        @JvmStatic
        fun contentType(message: EF0): gS? {
            val headers = message.a()
            val value = headers.get("Content-Type")
            // A missing header gives null without calling Ob2.F.
            return if (value != null) Ob2.F(value) else null
        }

        @JvmStatic
        fun builderContentType(builder: QF0): gS? {
            // Works the same way as contentType, but reads a builder's header set c through P0.
            val headers = builder.c
            val value = headers.P0("Content-Type")
            return if (value != null) Ob2.F(value) else null
        }

        /**
         * Copies at most limit bytes and returns the count. Passing the same object as source and
         * destination fails require with IllegalArgumentException, and limit 0 returns 0 before
         * anything is touched. Two rC channels go through destination.j, and every other pair goes
         * through copyToImpl.
         */
        @JvmStatic
        suspend fun copyTo(source: yC, destination: NC, limit: Long): Any? {
            require((source as Any) !== destination)
            if (limit == 0L) {
                return 0L
            }
            if (source is rC && destination is rC) {
                return destination.j(source, limit)
            }
            return copyToImpl(source, destination, limit)
        }

        @JvmStatic
        suspend fun copyToImpl(source: yC, destination: NC, limit: Long): Long {
            // Takes a buffer from the OA.a pool, and the finally block returns it on success and
            // failure alike.
            val buffer = OA.a.q() as WH
            // autoFlush is true only when destination.b is false, and it gates the k(1) call
            // below.
            val autoFlush = !(destination as rC).b
            var copied = 0L
            try {
                while (true) {
                    // Stops once exactly limit bytes have been counted.
                    val remaining = limit - copied
                    if (remaining == 0L) {
                        break
                    }
                    // The chunk is the buffer capacity f capped by what is left. With limit 10000
                    // and capacity 4096, the reads are 4096, 4096, then 1808.
                    val chunk = Math.min(buffer.f.toLong(), remaining).toInt()
                    // Resets positions b and c to d and the limit e to the chunk before each read,
                    // so state from the previous round does not carry over.
                    buffer.b = buffer.d
                    buffer.c = buffer.b
                    buffer.e = chunk
                    val read = ((source as rC).r(buffer) as Number).toInt()
                    // -1 from the source ends the copy early, and the count so far is returned.
                    if (read == -1) {
                        break
                    }
                    destination.M(buffer)
                    // If M left bytes between b and c, O is called with the buffer to handle them.
                    if (buffer.c > buffer.b) {
                        destination.O(buffer)
                    }
                    copied += read.toLong()
                    // When autoFlush is on and source.l() reports 0, destination.k(1) is called
                    // after the write.
                    if (autoFlush && source.l() == 0) {
                        destination.k(1)
                    }
                }
                return copied
            } catch (e: Throwable) {
                // The destination is handed the failure through b before it is rethrown to the
                // caller.
                destination.b(e)
                throw e
            } finally {
                buffer.j(OA.a)
            }
        }

        @JvmStatic
        fun createEmojiConfig(context: Context): Nv0? {
            // SDK 28 and above use the s70 helper and older versions use HP. Both are built with
            // 18 and are used only through u to read signatures.
            val helper: HP = if (Build.VERSION.SDK_INT >= 28) s70(18) else HP(18)
            val packageManager = context.packageManager
            // KF2.S receives the package manager together with a message for when it is missing.
            KF2.S(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var provider: ProviderInfo? = null
            // The first matching provider wins, and entries without providerInfo are skipped.
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // only a provider from a system app is accepted
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    provider = info
                    break
                }
            }
            val fontRequest: BC0? = if (provider != null) {
                try {
                    val authority = provider.authority
                    val packageName = provider.packageName
                    // Each signature of the provider's package becomes one byte array, and
                    // together they form a single certificate set in a one-element list.
                    val signatures = helper.u(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    val certificateSets = Collections.singletonList(certificates)
                    BC0(authority, packageName, "emojicompat-emoji-font", certificateSets)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            // Returns null when no system provider was found or its package lookup failed.
            // Otherwise it returns Nv0 wrapping an Mv0 built from the context and the request.
            return if (fontRequest != null) Nv0(Mv0(context, fontRequest)) else null
        }

        /**
         * Builds an abstract Cy0 declaration for functionClass whose value parameters mirror its
         * leading IN-variance type parameters.
         */
        @JvmStatic
        fun createFunctionDescriptor(functionClass: uy0, isSuspend: Boolean): Cy0 {
            val typeParameters = functionClass.v
            val descriptor = Cy0(functionClass, null, VD.DECLARATION, isSuspend)
            val receiver = functionClass.E0()
            val emptyList = Mj0.a
            val valueTypeParameters = ArrayList<Any?>()
            // Only the leading run is taken, since the loop stops at the first type parameter that
            // is not IN_VARIANCE. For <in P1, in P2, out R>, P1 and P2 become parameters and R
            // does not.
            for (item in typeParameters) {
                if ((item as eH2).variance != hO2.IN_VARIANCE) {
                    break
                }
                valueTypeParameters.add(item)
            }
            val indexed = LK.u0(valueTypeParameters)
            val parameters = ArrayList<Any?>(EK.p(indexed, 10))
            for (entry in indexed) {
                val indexedValue = entry as IndexedValue<*>
                val index = indexedValue.index
                val typeParameter = indexedValue.value as eH2
                val typeName = typeParameter.name.d()
                // T is named instance and E receiver. Any other name is lowercased with
                // Locale.ROOT, so P1 becomes p1 whatever the device locale.
                val parameterName = when (typeName) {
                    "T" -> "instance"
                    "E" -> "receiver"
                    else -> typeName.lowercase(Locale.ROOT)
                }
                // Each parameter keeps its position from the indexed list, so the indices run 0,
                // 1, 2 in order.
                parameters.add(cO2(descriptor, null, index, Oc0.b, Jj1.l(parameterName), typeParameter.q(), false, false, false, null, em2.a))
            }
            // The return type is taken from what LK.S picks out of typeParameters, the receiver
            // comes from functionClass.E0(), the modality is ABSTRACT and the visibility is bc0.e.
            descriptor.t1(null, receiver, emptyList, parameters, (LK.S(typeParameters) as eH2).q(), sh1.ABSTRACT, bc0.e)
            descriptor.H = true
            return descriptor
        }

        @JvmStatic
        fun deleteContents(fileSystem: Rq0, directory: lz1) {
            // A directory that does not exist counts as already empty, so FileNotFoundException
            // returns quietly.
            val children = try {
                fileSystem.h(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var failure: IOException? = null
            for (child in children as List<lz1>) {
                try {
                    // Directories are emptied first through recursion and then deleted with e. A
                    // failure deeper down is caught here like any other.
                    if (fileSystem.i(child).c) {
                        deleteContents(fileSystem, child)
                    }
                    fileSystem.e(child)
                } catch (e: IOException) {
                    // Only the first IOException is kept, and the loop goes on with the remaining
                    // children. With three children where the second fails, the third is still
                    // attempted and the second's exception is thrown.
                    if (failure == null) {
                        failure = e
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }
    }
}
