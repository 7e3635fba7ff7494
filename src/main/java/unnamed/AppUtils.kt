/*
 * Groups unrelated static helpers in the companion of an abstract base whose only concrete logic
 * is getKey. They cover Kotlin type-model utilities for function types and supertype walks, a
 * DEFLATE decoder, Jetpack Compose composables, editor text for input methods, coroutine scope
 * helpers and small numeric packers. The type helpers depend on each other: createFunctionType
 * adds the sn2.p annotation only when a receiver exists, and functionParameterTypes and
 * receiverTypeFromFunctionType read that annotation to decide whether the first type argument is a
 * receiver. inflate and inflateBlock share one mutable bit offset held in a one-element array, so
 * each step continues where the last one stopped.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.EdgeEffect
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

abstract class AppUtils {

    /**
     * Passes the overridden collection straight to member.s0; subclasses may replace this default.
     */
    open fun applyOverridesTo(member: WD, overridden: Collection<WD>) {
        member.s0(overridden)
    }

    /** Returns the key of the item at [index], or a default key when its interval provides none. */
    open fun getKey(index: Int): Any {
        val interval = getIntervals().i(index)
        val localIndex = index - interval.a
        val key = interval.c.key
        if (key != null) {
            val value = key.invoke(localIndex)
            if (value != null) {
                return value
            }
        }
        return T70(index)
    }

    abstract fun addMember(member: WD)

    abstract fun getName(): String

    abstract fun onConflict(first: WD, second: WD)

    /**
     * Provides the interval lookup that getKey uses to map an index to its interval.
     */
    abstract fun getIntervals(): Yg

    companion object {

        @JvmField
        val defaultInstance = Jd()

        @JvmField
        val emptyStringArray = arrayOf<String>()

        @JvmField
        val emptyElementArray = arrayOf<KSerializer>()

        @JvmField
        val zeroValue = Vz2(0)

        /** Parameter types of a function type, without its receiver and return type. */
        @JvmStatic
        fun KotlinType.functionParameterTypes(): List<*> {
            isFunctionType()
            val arguments = l()
            return arguments.subList(
                if (isFunctionType() && annotations.d(sn2.p) != null) 1 else 0,
                arguments.size - 1
            )
        }

        /** Walks the supertypes of [type] until one of them matches, guarding against runaway hierarchies. */
        @JvmStatic
        fun anySupertypeMatches(state: EG2, type: dj2, supertypesPolicy: Qk2): Boolean {
            val context = state.c
            val isNullable = context.l(type)
            var result = true
            if ((!isNullable || context.a0(type)) && !context.C(type)) {
                state.b()
                val deque = state.g!!
                val visited = state.h!!
                deque.push(type)
                while (!deque.isEmpty()) {
                    // Aborts once more than 1000 distinct types have been visited, listing them in
                    // the exception message.
                    if (visited.b > 1000) {
                        throw IllegalStateException(
                            WT.s("Too many supertypes for type: ", type, ". Supertypes = ")
                                .append(LK.Q(visited, null, null, null, null, 63)).toString()
                        )
                    }
                    val current = deque.pop() as dj2
                    // A type already in the visited set is skipped, so each type has its
                    // supertypes expanded at most once, even in cyclic or diamond hierarchies.
                    if (!visited.add(current)) {
                        continue
                    }
                    val stopPolicy = DG2.c
                    // When a0 holds for the current type, the stop policy is chosen and then
                    // mapped to null, so that type's supertypes are not expanded.
                    var policy: Qk2? = if (context.a0(current)) stopPolicy else supertypesPolicy
                    if (policy == stopPolicy) {
                        policy = null
                    }
                    if (policy == null) {
                        continue
                    }
                    val typeContext = state.c
                    for (supertype in typeContext.u(typeContext.Q(current)) as Collection<l11>) {
                        // Each supertype is transformed by the policy before it is tested. The
                        // first one that passes the check returns true at once, and the others are
                        // queued for later expansion.
                        val next = policy.g(state, supertype)
                        if (context.l(next) && !context.a0(next) || context.C(next)) {
                            state.a()
                            return result
                        }
                        deque.add(next)
                    }
                }
                state.a()
                // The queue drained without any match, so the result is false.
                result = false
            }
            return result
        }

        @JvmStatic
        @Throws(rs::class)
        fun inflateBlock(data: BufferHolder, offset: IntArray, output: BufferHolder, literalTree: sK?, distanceTree: sK?) {
            // Decodes symbols until symbol 256 ends the block. Values 0 to 255 are appended as
            // literal bytes. Anything above 256 starts a length and distance pair that the b90
            // helpers read, and those reads advance the same shared bit offset.
            while (true) {
                val symbol = literalTree!!.O(data, offset)
                if (symbol == 256) {
                    return
                }
                if (symbol in 0..255) {
                    output.i(symbol)
                    continue
                }
                val length = b90.T(data, offset, symbol)
                val distance = b90.R(data, offset, distanceTree)
                val end = output.b
                val copied = ByteArray(length)
                // The copy is built in a separate array and appended at the end, so bytes produced
                // by this match are not readable while it is copied. Wrapping position back to
                // start repeats the window instead. For example, with "ab" already written,
                // distance 2 and length 5 yield "ababa".
                val start = end - distance
                var index = 0
                var position = start
                // Copy from the already written window, repeating it when the match overlaps its end
                while (index < length) {
                    if (end <= position) {
                        position = start
                    }
                    copied[index] = output.g(position)
                    index++
                    position++
                }
                output.j(copied)
            }
        }

        @JvmStatic
        fun isActive(scope: CoroutineScope): Boolean {
            // A context with no element under YH.F counts as active. Otherwise the element's own
            // d() result is returned.
            val job = scope.coroutineContext.k(YH.F) as KV0?
            return if (job != null) job.d() else true
        }

        @JvmStatic
        fun isApplicableAsEndNode(state: EG2, type: dj2, end: HG2): Boolean {
            val context = state.c
            if (context.T(type)) {
                return true
            }
            if (context.a0(type)) {
                return false
            }
            if (state.b) {
                context.D(type)
            }
            return context.Y(context.Q(type), end)
        }

        @JvmStatic
        fun KotlinType.isFunctionType(): Boolean {
            val descriptor = n().a()
            var result = false
            if (descriptor != null) {
                val kind = descriptor.functionKind()
                if (kind == wy0.Function || kind == wy0.SuspendFunction) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun String.isTrustedHttpsUrl(): Boolean {
            val isHttps = URLUtil.isHttpsUrl(this)
            var result = false
            if (isHttps) {
                val host = Uri.parse(this).host
                if (host != null && (Oq2.m(host, "fensanix.com", false) || Oq2.m(host, "jivo.ru", false))) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun KotlinType.isSuspendFunctionType(): Boolean {
            val descriptor = n().a()
            return (if (descriptor == null) null else descriptor.functionKind()) == wy0.SuspendFunction
        }

        @JvmStatic
        fun makeDefinitelyNotNull(type: bK2, strict: Boolean): Z80? {
            val result: Z80?
            if (type is Z80) {
                result = type
            } else {
                type.n()
                val makesSense: Boolean
                if (type.n().a() !is eH2 && type !is ll1) {
                    makesSense = false
                } else {
                    val descriptor = type.n().a()
                    val parameter = if (descriptor is fH2) descriptor else null
                    // A descriptor that is not an fH2, or an fH2 with x set, needs a deeper check.
                    // An fH2 with x cleared is accepted at once.
                    if (parameter == null || parameter.x) {
                        if (strict && type.n().a() is eH2) {
                            makesSense = uH2.f(type)
                        } else {
                            val typeContext = z91.w
                            // In the non-strict case, the type is accepted only when no supertype
                            // walk from f01.y(type) with policy DG2.b finds a match.
                            makesSense = !anySupertypeMatches(
                                k01.m(false, true, typeContext, null, null, 24),
                                f01.y(type),
                                DG2.b
                            )
                        }
                    } else {
                        makesSense = true
                    }
                }
                if (makesSense) {
                    if (type is ct0) {
                        type.b.n() == type.c.n()
                    }
                    result = Z80(f01.y(type), strict)
                } else {
                    result = null
                }
            }
            return result
        }

        @JvmStatic
        fun rememberModifier(composer: Composer, modifier: Modifier): Modifier {
            // When n0 holds for ey.w, the modifier is returned as is and no group is opened on the
            // composer.
            if (modifier.n0(ey.w)) {
                return modifier
            }
            composer.R(1219399079)
            val result = modifier.a0(Ch1.a, K0(composer, 4)) as Modifier
            composer.r(false)
            return result
        }

        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31 the call is delegated to fi0.c and its result returned. Older versions
            // call ei0.a and report the whole deltaDistance as the result.
            if (Build.VERSION.SDK_INT >= 31) {
                return fi0.c(effect, deltaDistance, displacement)
            }
            ei0.a(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun isRequestWithBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /** Loads the image at [url] and returns the painter for the current loading state. */
        @JvmStatic
        fun rememberUrlPainter(
            url: String,
            placeholder: Function2<Composer, Int, Any?>?,
            error: Function2<Composer, Int, Any?>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ): Dx1 {
            composer.R(1038981330)
            // Uses the loader from the composition local when one is provided. Otherwise it falls
            // back to the shared uL0.a_3, which is created once from the context under a lock on
            // uL0 and then reused.
            var imageLoader = composer.k(X71.a.a as oo2) as DP1?
            if (imageLoader == null) {
                val context = composer.k(Cb.b) as Context
                imageLoader = uL0.a_3
                if (imageLoader == null) {
                    synchronized(uL0::class.java) {
                        imageLoader = uL0.a_3
                        if (imageLoader == null) {
                            context.applicationContext
                            imageLoader = H10.s(context)
                        }
                    }
                    uL0.a_3 = imageLoader
                }
            }
            val loader: DP1 = imageLoader!!
            var painter: Dx1? = null
            // Bit 8 of defaults drops the placeholder lambda and bit 0x10 drops the error lambda,
            // so those states then fall back to Sj0.f.
            val placeholderContent = if ((defaults and 8) != 0) null else placeholder
            val errorContent = if ((defaults and 0x10) != 0) null else error
            composer.R(1678600908)
            // The url is compared only when the changed bits require it. For changed = 0, (0 xor
            // 6) = 6 > 4, so composer.f(url) decides. For changed = 4, the first test fails but (4
            // and 6) == 4 forces a rebuild. For changed = 2, both tests are false and the cached
            // request is kept.
            val urlChanged = ((changed and 0xe) xor 6) > 4 && composer.f(url) || (changed and 6) == 4
            var request = composer.H()
            if (urlChanged || request === ComposerDefaults.a) {
                request = k72.b(pt(url, 24))
                composer.c0(request)
            }
            val imageRequest = request as xL0
            composer.r(false)
            val forwardedChanged = changed and 0xfff0
            composer.R(1440846178)
            composer.R(439994266)
            composer.R(1633422107)
            val inputsChanged = composer.f(imageRequest) or
                    (((changed and 0x70) xor 0x30) > 32 && composer.f(loader) || (changed and 0x30) == 32)
            var flow = composer.H()
            val empty = ComposerDefaults.a
            // The flow is rebuilt when the request or loader changed, or when nothing is stored
            // yet. It is then saved with c0, so later recompositions reuse it.
            if (inputsChanged || flow === empty) {
                val producer = yP1(imageRequest, loader, null)
                val source = fj(producer)
                val start = zP1(3, 0, null)
                val combined = m0(source, start)
                val jobKey = YH.F
                val context = loader.a
                // The loader's context must not contain an element under YH.F, or an
                // IllegalArgumentException is thrown.
                if (context.k(jobKey) != null) {
                    throw IllegalArgumentException("Flow context cannot contain job in it. Had $context")
                }
                // When the loader's context is kotlin.coroutines.g.a, the combined flow is used
                // unchanged. Otherwise it is rewrapped to run in that context, with Ly0 flows
                // taking the Pk0.K path.
                flow = if (context == kotlin.coroutines.g.a) {
                    combined
                } else {
                    if ((combined as Any) is Ly0) Pk0.K(combined as Ly0, context, 0, null, 6) else gG(combined, context, 0, null, 12)
                }
                composer.c0(flow)
            }
            val stateFlow = flow as Ft0
            composer.r(false)
            val state = mN2.c(stateFlow, mL0.a, null, composer, 56, 2)
            composer.r(false)
            val value = state.value as fL0
            // The caller's changed bits are shifted right by 3 and masked, so the bits that belong
            // to placeholder and error sit where their lambdas expect them. Those lambdas then
            // receive (contentChanged shr 6) and (contentChanged shr 9), each masked with 0xe.
            val shifted = forwardedChanged shr 3
            val contentChanged = shifted and 0x1ff0
            composer.R(-194955081)
            val result: Dx1
            // eL0 covers three cached results (FL0, CL0 and EL0), dL0 shows the placeholder, and
            // cL0 shows the error content. Any other state throws through M21.m.
            if (value is eL0) {
                composer.R(1529894109)
                composer.R(-1326571510)
                if (value is FL0) {
                    composer.R(-589220743)
                    composer.R(-589220743)
                    val valueChanged = composer.f(value)
                    var cached = composer.H()
                    if (valueChanged || cached === empty) {
                        cached = value.a
                        composer.c0(cached)
                    }
                    result = cached as Dx1
                    composer.r(false)
                    composer.r(false)
                } else if (value is CL0) {
                    composer.R(-589220652)
                    composer.R(-589220652)
                    val valueChanged = composer.f(value)
                    val shouldUpdate =
                        (((shifted and 0x70) xor 0x30) > 32 && composer.d(1) || (shifted and 0x30) == 32) or valueChanged
                    var cached = composer.H()
                    if (shouldUpdate || cached === empty) {
                        val bitmap = value.a
                        val image = Zb(bitmap)
                        val offset = qR0.b
                        // The bitmap's width goes in the high 32 bits and its height in the low 32
                        // bits, through packInts.
                        val size = packInts(bitmap.width, bitmap.height)
                        val bitmapPainter = qx(image, offset, size)
                        cached = bitmapPainter
                        bitmapPainter.t = 1
                        composer.c0(cached)
                    }
                    result = cached as Dx1
                    composer.r(false)
                    composer.r(false)
                } else {
                    if (value !is EL0) {
                        throw M21.m(-589223511, composer, false)
                    }
                    composer.R(-589220523)
                    composer.R(-589220523)
                    val valueChanged = composer.f(value)
                    var cached = composer.H()
                    if (valueChanged || cached === empty) {
                        val drawableHolder = value.a
                        UL0.a
                        val drawable = drawableHolder.a
                        // A ColorDrawable becomes a QK painter built from its color. Any other
                        // drawable is mutated first, so changes made through the painter do not
                        // touch state shared with other users of the same drawable.
                        if (drawable is ColorDrawable) {
                            val color = KF2.n(drawable.color)
                            cached = QK(color)
                        } else {
                            val mutated = drawable.mutate()
                            cached = Rg0(mutated)
                        }
                        composer.c0(cached)
                    }
                    result = cached as Dx1
                    composer.r(false)
                    composer.r(false)
                }
                composer.R(-589220425)
                composer.r(false)
                composer.r(false)
                composer.r(false)
            } else if (value is dL0) {
                composer.R(1529894194)
                if (placeholderContent != null) {
                    painter = placeholderContent.invoke(composer, contentChanged shr 6 and 0xe) as Dx1?
                }
                // If the lambda is missing or returns null, Sj0.f is used, so this branch never
                // returns null.
                result = painter ?: Sj0.f
                composer.r(false)
            } else {
                if (value !is cL0) {
                    throw M21.m(1529892152, composer, false)
                }
                composer.R(1529894273)
                if (errorContent != null) {
                    painter = errorContent.invoke(composer, contentChanged shr 9 and 0xe) as Dx1?
                }
                result = painter ?: Sj0.f
                composer.r(false)
            }
            composer.r(false)
            composer.r(false)
            composer.r(false)
            return result
        }

        /** Stores the text around the selection in [info], trimmed to at most 2048 characters. */
        @JvmStatic
        fun setInitialSurroundingText(info: EditorInfo, text: CharSequence) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                zi0.a(info, text)
            } else {
                if (sdk >= 30) {
                    zi0.a(info, text)
                } else {
                    // The selection bounds are normalised so that start is the smaller one and end
                    // the larger. A range that starts before 0 or ends past the text stores null
                    // text with head and end 0.
                    var end = info.initialSelStart
                    val selEnd = info.initialSelEnd
                    val start = if (end > selEnd) selEnd else end
                    if (end <= selEnd) {
                        end = selEnd
                    }
                    val length = text.length
                    if (start >= 0 && end <= length) {
                        val variation = info.inputType and 0xfff
                        // Password fields never expose their text
                        if (variation != 129 && variation != 225 && variation != 18) {
                            if (length <= 2048) {
                                setSurroundingText(info, text, start, end)
                            } else {
                                val selectionLength = end - start
                                // A selection longer than 1024 characters is not kept. Only the
                                // text before and after it is sent, joined by TextUtils.concat,
                                // and the reported selection collapses to a caret.
                                val keptSelection = if (selectionLength > 1024) 0 else selectionLength
                                val afterLength = text.length - end
                                val budget = 2048 - keptSelection
                                // Text before the selection may use at most 80% of the budget, and
                                // text after it fills the rest. For example, with length 3000,
                                // caret at 2500 and budget 2048, trailing = min(500, 2048 - 1638)
                                // = 410 and leading = min(2500, 1638) = 1638. The text sent starts
                                // at 862 and runs 2048 characters, with the caret at 1638.
                                var trailing = Math.min(afterLength, budget - Math.min(start, (budget * 0.8).toInt()))
                                var leading = Math.min(start, budget - trailing)
                                var from = start - leading
                                // Trimming moves the cut inward by one character when it would
                                // split a surrogate pair at either end.
                                if (Character.isLowSurrogate(text[from])) {
                                    from++
                                    leading--
                                }
                                if (Character.isHighSurrogate(text[end + trailing - 1])) {
                                    trailing--
                                }
                                // The head and end are relative to the trimmed text, so the
                                // selection starts right after the leading characters.
                                val selectionEnd = leading + keptSelection
                                val total = selectionEnd + trailing
                                setSurroundingText(
                                    info,
                                    if (keptSelection != selectionLength)
                                        TextUtils.concat(
                                            text.subSequence(from, from + leading),
                                            text.subSequence(end, trailing + end)
                                        )
                                    else
                                        text.subSequence(from, total + from),
                                    leading,
                                    selectionEnd
                                )
                            }
                        } else {
                            setSurroundingText(info, null, 0, 0)
                        }
                    } else {
                        setSurroundingText(info, null, 0, 0)
                    }
                }
            }
        }

        @JvmStatic
        fun setSurroundingText(info: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            // Creates the extras bundle when it is missing, so the puts below never hit a null
            // bundle.
            if (info.extras == null) {
                info.extras = Bundle()
            }
            // The text is copied into a SpannableStringBuilder before storing. Null text stores a
            // null entry under the same key.
            val builder = if (text != null) SpannableStringBuilder(text) else null
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        @JvmStatic
        fun shrinkSize(amount: Float, size: Long): Long {
            // Subtracts amount from both components unpacked from size (via TT.b and TT.c), clamps
            // each at zero, and repacks them with mi.d. For example, components 3 and 10 with
            // amount 5 give 0 and 5.
            return mi.d(Math.max(0.0f, TT.b(size) - amount), Math.max(0.0f, TT.c(size) - amount))
        }

        @JvmStatic
        fun throwMissingFields(
            knownFieldsMask: Int,
            readFieldsMask: Int,
            descriptor: SerialDescriptor
        ): Nothing {
            val serialNames = ArrayList<String>()
            // A bit is reported when it is set in readFieldsMask and clear in knownFieldsMask. For
            // example, known = 0b101 and read = 0b111 give 0b010, so only the name at index 1 is
            // listed.
            var missingFields = knownFieldsMask.inv() and readFieldsMask
            // Checks the lowest bit and then shifts right, 32 times in all, so the index of each
            // set bit is used to look up descriptor.g(index).
            for (index in 0 until 32) {
                if ((missingFields and 1) != 0) {
                    serialNames.add(descriptor.g(index))
                }
                missingFields = missingFields ushr 1
            }
            throw Yg1(descriptor.a(), serialNames)
        }

        @JvmStatic
        fun toIntPair(packed: Long): Long {
            // Splits packed into its high and low 32-bit halves, in that order. For example,
            // 0x0000000300000005 passes 3 and 5 to yj2.a.
            return yj2.a((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
        }

        /** Reads the current flag and stores its negation. */
        @JvmStatic
        suspend fun toggleFlag(target: mJ1) {
            // Suspends until the current value is read through q01.d0 from the target's flow, then
            // writes its negation back through x.
            val current = q01.d0(Uu0.e((target as wJ1).d_2))
            val enabled = !(current as L51).b
            target.x(enabled)
        }

        @JvmStatic
        fun isValidDeviceId(deviceId: String): Boolean {
            // An empty id is rejected, as is any id contained in I8.d.
            return deviceId.length != 0 && !I8.d.contains(deviceId)
        }

        @JvmStatic
        fun E91.logWarning(tag: String, data: Any, throwable: Throwable, message: () -> Any?) {
            // Nothing is written at this priority
            val priority = w91.WARN
        }

        @JvmStatic
        fun wC.writeShort(value: Short) {
            // The fast path writes in place only when more than two bytes remain before f.
            // Otherwise the two bytes go through a chunk from d(2), which must report at least two
            // free bytes or rs is thrown, and a() runs after the chunk advances.
            val position = this.e
            if (this.f - position > 2) {
                this.e = position + 2
                this.d.putShort(position, value)
            } else {
                val chunk = this.d(2)
                val writePosition = chunk.c
                val remaining = chunk.e - writePosition
                if (remaining < 2) {
                    throw rs("short integer", 2, remaining)
                }
                (chunk.g as ByteBuffer).putShort(writePosition, value)
                chunk.a(2)
                this.a()
            }
        }

        @JvmStatic
        fun createCoroutineScope(context: CoroutineContext): vS {
            // When the context has no element under YH.F, the element from AN2.b() is added to it.
            // Otherwise the context is passed to vS unchanged.
            return vS(if (context.k(YH.F) == null) context.n(AN2.b()) else context)
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // Masking low before the OR stops a negative value from sign-extending over the high
            // half. For example, packInts(3, -1) gives 0x00000003FFFFFFFF.
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        @JvmStatic
        fun createCache(
            valueHashProvider: (Any) -> Any,
            valueSizeProvider: (Any) -> Int,
            block: (qf1) -> Unit
        ): JP1 {
            val builder = qf1(valueHashProvider, valueSizeProvider)
            // The block configures the builder before its capacity is read, so a capacity set
            // inside the block decides the storage.
            block.invoke(builder)
            val hash = q33(valueHashProvider)
            val capacity = builder.c
            // A positive capacity selects ed1 with that capacity. Zero or a negative capacity
            // selects sV2. Both use the same q33 hash, which is also handed to JP1.
            val storage: Wq2 = if (capacity > 0) ed1(capacity, hash, valueSizeProvider) else sV2(hash, valueSizeProvider)
            return JP1(storage, hash)
        }

        @JvmStatic
        fun storeSection(store: s12, composer: Composer, changed: Int) {
            composer.S(1941508287)
            // When bits 6 of changed are clear, the dirty flags are computed here: 4 if
            // composer.h(store) is true, otherwise 2. For example, changed = 0 with h false gives
            // dirty = 2, so (dirty and 3) == 2 and the body may be skipped when composer.z()
            // allows it.
            val dirty = if ((changed and 6) == 0) (if (composer.h(store)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.z()) {
                composer.L()
            } else {
                val state = mN2.d((store as u12).f, composer)
                val base = Ch1.a
                val filled = androidx.compose.foundation.layout.c.d(base, 1.0f)
                composer.R(-984099018)
                val themeLocal = by2.b
                val theme = composer.k(themeLocal) as tZ1
                composer.r(false)
                val padded = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.layout.a.i(
                        androidx.compose.foundation.a.b(filled, theme.b.a, k01.d),
                        Jw1.i, 0.0f, 2
                    ),
                    0.0f, Jw1.j, 0.0f, 0.0f, 13
                )
                composer.R(-483455358)
                val measurePolicy = dL.a(uj.b, YH.y, composer)
                composer.R(-1323940314)
                val hash = composer.P
                val locals = composer.n()
                val factory = NodeSetters.b
                val content = XV2.M(padded)
                composer.U()
                // Inserts a new node with the factory while inserting, and otherwise reuses the
                // current node. The measure policy, locals and composite hash are then applied to
                // it.
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.f0()
                }
                NodeUpdater.g(composer, measurePolicy, NodeSetters.e)
                NodeUpdater.g(composer, locals, NodeSetters.d)
                val setHash = NodeSetters.f
                if (composer.O || composer.H() != hash) {
                    WT.w(hash, composer, hash, setHash)
                }
                WT.v(0, content, SkippableUpdater(composer), composer, 2058660585)
                val title = rq2.j(uL0.x3, composer)
                val titleModifier = androidx.compose.foundation.layout.a.k(base, 0.0f, 0.0f, 0.0f, Jw1.g, 7)
                val style = cH2.j
                composer.R(-984099018)
                val colors = composer.k(themeLocal) as tZ1
                composer.r(false)
                tx2.b(
                    title, titleModifier, colors.c.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65528
                )
                val items = (state.value as r12).a
                val orientation = PO0.a
                composer.R(5004770)
                val storeChanged = composer.h(store)
                var onClick = composer.H()
                // The click lambda is rebuilt only when store changed or no value is stored yet,
                // so the list keeps the same action across recompositions.
                if (storeChanged || onClick === ComposerDefaults.a) {
                    onClick = ib1(store, 19)
                    composer.c0(onClick)
                }
                val action = onClick as Function0<*>
                composer.r(false)
                Pk0.g(items, orientation, action, composer, 48)
                WT.x(composer, false, true, false, false)
            }
            val scope = composer.t()
            if (scope != null) {
                // Installs a restart lambda that calls this section again with the original
                // changed value and store.
                scope.d = KO1(changed, store, 22)
            }
        }

        @JvmStatic
        fun layoutAtNodePosition(view: BP2, node: androidx.compose.ui.node.a) {
            // x and y come from the node's position converted by te1.b. The view keeps its
            // measured width and height and is laid out at that offset.
            val position = fV2.Q(node.H.b_2)
            val x = te1.b(Cq1.d(position))
            val y = te1.b(Cq1.e(position))
            view.layout(x, y, view.measuredWidth + x, view.measuredHeight + y)
        }

        @JvmStatic
        fun yC.cancelChannel() {
            val channel = this as rC
            // Casts to rC and cancels with a CancellationException carrying a fixed message and no
            // cause.
            channel.b(CancellationException("Channel has been cancelled"))
        }

        @JvmStatic
        fun cancelScope(scope: CoroutineScope, cause: CancellationException?) {
            // Throws IllegalStateException when the scope has no element under YH.F. Otherwise the
            // cause, which may be null, is passed to that element's e.
            val job = scope.coroutineContext.k(YH.F) as KV0?
            if (job == null) {
                throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
            }
            job.e(cause)
        }

        @JvmStatic
        fun withCallback(modifier: Modifier, callback: Function1<*, *>, target: ly0): Modifier {
            // Appends a dN built from the callback and target to the modifier chain through I.
            return modifier.I(dN(callback, target))
        }

        @JvmStatic
        fun runInContext(block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
            // Wraps the continuation in ga2 with the continuation's own context and runs the block
            // through Jj2.i with that coroutine as both receiver and completion.
            val coroutine = ga2(continuation, continuation.context)
            return Jj2.i(coroutine, coroutine, block)
        }

        @JvmStatic
        fun ensureDirectory(location: File) {
            // An existing path returns at once. If mkdirs fails but the path is a directory
            // afterwards, for example because another caller created it in the meantime, no
            // exception is thrown.
            if (!location.exists() && !location.mkdirs() && !location.isDirectory) {
                throw IOException("Could not create directory at $location")
            }
        }

        /** Builds a function type, marking it as an extension function type when it has a receiver. */
        @JvmStatic
        fun createFunctionType(
            builtIns: R01,
            annotations: Nf,
            receiverType: KotlinType?,
            parameterTypes: ArrayList<KotlinType>,
            returnType: KotlinType,
            suspendFunction: Boolean
        ): bj2 {
            var typeAnnotations = annotations
            // Capacity is one slot per parameter, plus one for the receiver when present, plus one
            // for the return type. The receiver, if any, is added first, the return type last.
            val arguments = ArrayList<Any?>(parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
            Ob2.e(arguments, if (receiverType == null) null else xn2.a(receiverType))
            for (parameterType in parameterTypes) {
                arguments.add(xn2.a(parameterType))
            }
            arguments.add(xn2.a(returnType))
            // The receiver counts as a parameter, so a receiver with two parameters selects
            // Function3 or its suspend counterpart from builtIns.u(3).
            var parameterCount = parameterTypes.size
            if (receiverType != null) {
                parameterCount++
            }
            val functionClass: lI
            if (suspendFunction) {
                functionClass = builtIns.u(parameterCount)
            } else {
                tn2.a
                functionClass = builtIns.j("Function$parameterCount")
            }
            if (receiverType != null) {
                val extensionAnnotation = sn2.p
                // The sn2.p annotation is added only when it is not already present. An empty
                // result uses Oc0.b, and a non-empty one is wrapped in Of.
                if (!typeAnnotations.k(extensionAnnotation)) {
                    val withExtension = LK.a0(typeAnnotations, mB(builtIns, extensionAnnotation, Bd1.c()))
                    typeAnnotations = if (withExtension.isEmpty()) {
                        Oc0.b
                    } else {
                        Of(0, withExtension)
                    }
                }
            }
            return k11.b(typeAnnotations, functionClass, arguments)
        }

        @JvmStatic
        fun E91.logDebug(tag: String, data: Any, message: () -> Any?) {
            // Nothing is written at this priority
            val priority = w91.DEBUG
        }

        /** Decodes the DEFLATE blocks of [data] into [output]. */
        @JvmStatic
        @Throws(rs::class)
        fun inflate(data: BufferHolder, output: BufferHolder) {
            // The bit offset is kept in a one-element array so that inflateBlock and the b90
            // readers can advance it for this loop. The first bit of each block is its final flag,
            // and the next two bits give its type.
            val offset = intArrayOf(0)
            var isLastBlock: Boolean
            do {
                isLastBlock = data.h(offset[0])
                offset[0]++
                val blockType = data.k(offset, 2)
                when (blockType) {
                    0 -> {
                        // Stored block: skip to the byte boundary, read the length and copy the raw bytes
                        val start = ((offset[0] + 7) and 7.inv()) / 8
                        val low = data.g(start).toInt() and 0xFF
                        // The length is little-endian, low byte first. Data starts four bytes
                        // later, after the length and its complement.
                        val blockSize = (data.g(start + 1).toInt() and 0xFF) * 256 + low
                        val dataStart = start + 4
                        val rawBytes: ByteArray = (data.c as ByteBuffer).array()
                        val capacity = (output.c as ByteBuffer).capacity()
                        var required = output.b + blockSize
                        // When the output buffer is too small, it is grown to the required size
                        // plus 1024 bytes of headroom.
                        if (capacity < required) {
                            required += 1024
                            output.f(required)
                        }
                        (output.c as ByteBuffer).put(rawBytes, dataStart, blockSize)
                        output.b = output.b + blockSize
                        // Moves the bit offset to the first bit after the copied bytes.
                        offset[0] = (dataStart + blockSize) * 8
                    }
                    // Type 1 decodes with the trees held in Ps0.f and Ls0.f instead of reading
                    // trees from the stream.
                    1 -> inflateBlock(
                        data,
                        offset,
                        output,
                        Ps0.f,
                        Ls0.f
                    )
                    2 -> {
                        // pass the data from the input to the decompressor to change the state
                        // of the Huffman codes and get the trees
                        val lenOfLen: Array<sK?> =
                            arrayOfNulls(2)
                        b90.S(data, offset, lenOfLen)
                        inflateBlock(data, offset, output, lenOfLen[0], lenOfLen[1])
                    }
                    else -> {
                        val message = String.format(
                            "[%s] Bad compression type '11' at the bit index '%d'.",
                            AppUtils::class.java.simpleName,
                            offset[0]
                        )
                        throw rs(message)
                    }
                }
                // Stops when the byte position reaches the input length, even if no block carried
                // the final flag.
                if (data.b <= offset[0] / 8) {
                    isLastBlock = true
                }
            } while (!isLastBlock)
        }

        @JvmStatic
        fun KotlinType.parameterNameFromAnnotation(): Jj1? {
            // Returns null when the sn2.q annotation is missing.
            val annotation = annotations.d(sn2.q) ?: return null
            // Only the annotation's first argument value is used. A name is returned only when
            // that value is a Bq2 whose string Jj1.m accepts.
            val value = LK.g0(annotation.f().values)
            val constant: yQ? = if (value is Bq2) value else null
            var name: String? = null
            if (constant != null) {
                val candidate = constant.a as String
                if (Jj1.m(candidate)) {
                    name = candidate
                }
            }
            if (name == null) {
                return null
            }
            return Jj1.l(name)
        }

        @JvmStatic
        fun mc2.wrapAsSharedFlow(): sc2 {
            // Both wrappers take the source d from qc2. This one wraps it in sc2 with 1, while
            // wrapAsFlow uses 0 and an outer fj.
            val source = (this as qc2).d
            return sc2(source, 1)
        }

        @JvmStatic
        fun mc2.wrapAsFlow(): fj {
            val source = (this as qc2).d
            val flow = sc2(source, 0)
            return fj(flow, 9)
        }

        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            // Returns 0 below API 31, where fi0.b is not called.
            if (Build.VERSION.SDK_INT >= 31) {
                return fi0.b(effect)
            }
            return 0f
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return fV1.d().f(context, resId)
        }

        @JvmStatic
        fun MI.functionKind(): wy0? {
            // Only lI descriptors accepted by R01.G can have a kind. The kind comes from looking
            // up the fully qualified name's package and short class name in HP.z, and is null when
            // nothing matches.
            val isClass = this is lI
            var kind: wy0? = null
            if (!isClass) {
                return null
            }
            if (!R01.G(this)) {
                return null
            }
            val fqName = Zb0.h(this)
            if (fqName.d() && !fqName.a.isEmpty()) {
                val className = fqName.f().d()
                val packageName = fqName.g().e()
                val found = HP.z(packageName, className)
                if (found != null) {
                    kind = found.a
                }
            }
            return kind
        }

        @JvmStatic
        fun KotlinType.receiverTypeFromFunctionType(): KotlinType? {
            isFunctionType()
            // When the sn2.p annotation is present, the receiver is taken from the first type
            // argument through lH2.b(). Otherwise the result is null.
            return if (annotations.d(sn2.p) != null) (LK.J(l()) as lH2).b() else null
        }

        @JvmStatic
        fun findTextViewsByText(toolbar: MaterialToolbar, text: CharSequence): ArrayList<View> {
            val list = ArrayList<View>()
            // Checks only direct children of the toolbar. TextUtils.equals compares the text
            // content and treats two nulls as equal.
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                if (child is TextView) {
                    val textView = child
                    if (TextUtils.equals(textView.text, text)) {
                        list.add(textView)
                    }
                }
            }
            return list
        }
    }
}
