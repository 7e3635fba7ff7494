/*
 * Text composables and the ambient text style they share. defaultTextStyle is the key under which
 * a style is provided: ProvideTextStyle provides a style built from the current one around its
 * content, and Text reads it when the caller omits a style. Text and StyledText take the same
 * path. They build per-parameter change masks, skip when nothing changed, replace omitted
 * arguments with defaults, resolve the color, copy the style with explicit overrides and call the
 * basic renderers in ExceptionFactory. Each one registers a restart block holding its arguments so
 * the composer can rerun it alone.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

object TextComponents {
    /**
     * Built once in the init block; ProvideTextStyle reads and re-provides it, and Text consumes
     * it when the defaults bit for style (65536) is set.
     */
    @JvmField
    val defaultTextStyle: Dispatcher2

    init {
        FlowBuilders.structuralEqualityPolicy()
        defaultTextStyle = Dispatcher2(
            ParserQualifier.structuralEqualityAdapter,
            ProviderLambda.defaultStyle
        )
    }

    /**
     * Only content's slot (dirty and 112) is forwarded to AppUtils3.provide, so content keeps its
     * own change flag while the provided style is rebuilt on every run that is not skipped.
     */
    @JvmStatic
    fun ProvideTextStyle(
        value: TextStyleHolder?,
        content: Function2<Composer, Int, Unit>,
        composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(1772272796)
        var dirty = changed

        // value owns bits 1-3 of changed and content bits 4-6; a slot the caller left at zero is
        // filled from the composer, with 2 or 16 meaning unchanged and 4 or 32 meaning changed.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(value)) 4 else 2
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.changedInstance(content)) 32 else 16
        }
        // Skips only when both slots read unchanged and bit 0 is clear: unchanged value and
        // content give 2 + 16 = 18. If value changed, dirty is 4 + 16 = 20, and 20 and 91 is 16,
        // so the style is provided again.
        if ((dirty and 91) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val textStyleLocal = defaultTextStyle
            // The !! turns a missing provided style into a NullPointerException before anything is
            // provided.
            val current = composer.consume(textStyleLocal) as TextStyleHolder?
            current!!
            // Merge the given style into the current one unless it is missing or the default
            AppUtils3.provide(
                textStyleLocal.provides(
                    if ((value == null || value == TextStyleHolder.Default)) current
                    else TextStyleHolder(
                        current.spanStyle.merge(value.spanStyle),
                        current.paragraphStyle.merge(value.paragraphStyle)
                    )
                ), content, composer, dirty and 112
            )
        }
        // The stored block is built from the same value and content and from the caller's original
        // changed, not the locally computed dirty, so a rerun works out its flags again.
        val updateScope = composer.endRestartGroup()
        if (updateScope != null) {
            updateScope.block = TextStyleUpdater(value, changed, 10, content)
        }
    }

    /**
     * Bit n of defaults marks parameter n as omitted, counting text as parameter 0, so modifier is
     * bit 2, color bit 4 and style bit 65536. Text through textAlign take three-bit slots in
     * changed; lineHeight through style start again at bit 1 of changed1.
     */
    @JvmStatic
    fun Text(
        text: String,
        modifierArg: ComposeModifier,
        colorArg: Long,
        fontSizeArg: Long,
        fontStyleArg: FontStyle?,
        fontWeightArg: FontWeight?,
        fontFamilyArg: FontFamily?,
        letterSpacingArg: Long,
        textDecorationArg: TextDecoration?,
        textAlignArg: TextAlignUtils?,
        lineHeightArg: Long,
        overflowArg: Int,
        softWrapArg: Boolean,
        maxLinesArg: Int,
        minLinesArg: Int,
        onTextLayoutArg: Function1<Any?, Unit>?,
        styleArg: TextStyleHolder,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(1028090691)
        // 1. Capture all parameters into local variables
        var modifier = modifierArg
        var color = colorArg
        var fontSize = fontSizeArg
        var fontStyle = fontStyleArg
        var fontWeight = fontWeightArg
        var fontFamily = fontFamilyArg
        var letterSpacing = letterSpacingArg
        var textDecoration = textDecorationArg
        var textAlign = textAlignArg
        var lineHeight = lineHeightArg
        var overflow = overflowArg
        var softWrap = softWrapArg
        var maxLines = maxLinesArg
        var minLines = minLinesArg
        var onTextLayout = onTextLayoutArg
        var style = styleArg

        // Change masks for both parameter groups
        var mask0 = changed
        // text cannot be omitted, so its slot only comes from the composer: 4 if text differs from
        // the last composition, 2 if not. It stays as the caller set it when already nonzero.
        mask0 = mask0 or if ((changed and 14) == 0) {
            if (composer.changed(text)) 4 else 2
        } else 0
        // For parameter index k the slot mask is 14 shifted left by 3k, and an omitted argument
        // forces 6 shifted the same way, because its passed value is replaced anyway. For
        // fontWeight, index 5, that gives mask 458752 and forced value 196608.
        if ((defaults and 2) != 0) {
            mask0 = mask0 or 48
        } else if ((changed and 112) == 0) {
            mask0 = mask0 or if (composer.changed(modifier)) 32 else 16
        }
        if ((defaults and 4) != 0) {
            mask0 = mask0 or 384
        } else if ((changed and 896) == 0) {
            mask0 = mask0 or if (composer.changedLong(color)) 256 else 128
        }
        if ((defaults and 8) != 0) {
            mask0 = mask0 or 3072
        } else if ((changed and 7168) == 0) {
            mask0 = mask0 or if (composer.changedLong(fontSize)) 2048 else 1024
        }
        if ((defaults and 16) != 0) {
            mask0 = mask0 or 24576
        } else if ((changed and 57344) == 0) {
            mask0 = mask0 or if (composer.changed(fontStyle)) 16384 else 8192
        }
        if ((defaults and 32) != 0) {
            mask0 = mask0 or 196608
        } else if ((changed and 458752) == 0) {
            mask0 = mask0 or if (composer.changed(fontWeight)) 131072 else 65536
        }
        if ((defaults and 64) != 0) {
            mask0 = mask0 or 1572864
        } else if ((changed and 3670016) == 0) {
            mask0 = mask0 or if (composer.changed(fontFamily)) 1048576 else 524288
        }
        if ((defaults and 128) != 0) {
            mask0 = mask0 or 12582912
        } else if ((changed and 29360128) == 0) {
            mask0 = mask0 or if (composer.changedLong(letterSpacing)) 8388608 else 4194304
        }
        if ((defaults and 256) != 0) {
            mask0 = mask0 or 100663296
        } else if ((234881024 and changed) == 0) {
            mask0 = mask0 or if (composer.changed(textDecoration)) 67108864 else 33554432
        }
        if ((defaults and 512) != 0) {
            mask0 = mask0 or 805306368
        } else if ((changed and 1879048192) == 0) {
            mask0 = mask0 or if (composer.changed(textAlign)) 536870912 else 268435456
        }

        // lineHeight is parameter 10, so it takes defaults bit 1024 and restarts at bits 1-3 of
        // mask1, where an omitted value is forced to 6.
        var mask1 = changed1
        mask1 = mask1 or if ((defaults and 1024) != 0) {
            6
        } else if ((changed1 and 14) == 0) {
            if (composer.changedLong(lineHeight)) 4 else 2
        } else 0
        if ((defaults and 2048) != 0) {
            mask1 = mask1 or 48
        } else if ((changed1 and 112) == 0) {
            mask1 = mask1 or if (composer.changedInt(overflow)) 32 else 16
        }
        if ((defaults and 4096) != 0) {
            mask1 = mask1 or 384
        } else if ((changed1 and 896) == 0) {
            mask1 = mask1 or if (composer.changedBoolean(softWrap)) 256 else 128
        }
        if ((defaults and 8192) != 0) {
            mask1 = mask1 or 3072
        } else if ((changed1 and 7168) == 0) {
            mask1 = mask1 or if (!composer.changedInt(maxLines)) 1024 else 2048
        }
        if ((defaults and 16384) != 0) {
            mask1 = mask1 or 24576
        } else if ((changed1 and 57344) == 0) {
            mask1 = mask1 or if (!composer.changedInt(minLines)) 8192 else 16384
        }
        if ((defaults and 32768) != 0) {
            mask1 = mask1 or 196608
        } else if ((458752 and changed1) == 0) {
            mask1 = mask1 or if (!composer.changedInstance(onTextLayout)) 65536 else 131072
        }
        if ((changed1 and 3670016) == 0) {
            // style is compared by the composer only when it was passed. When it is omitted the
            // slot is set to 524288, its unchanged value, because the actual style is consumed
            // from defaultTextStyle further down.
            mask1 = mask1 or if ((65536 and defaults) == 0 && composer.changed(style)) 1048576 else 524288
        }

        // Skip when nothing changed
        if ((mask0 and 0x5b6db6db) == 306783378 && (mask1 and 0x2db6db) == 599186 && composer.isSkipping()) {
            // Reached only when every slot in mask0, and the seven in mask1, has its 2 bit set and
            // its 8 bit clear (2 and 6 pass, 4 fails), bit 0 of both masks is clear, and the
            // composer is skipping. The previous output is then kept.
            composer.skipToGroupEnd()
        } else {
            // When bit 0 of changed is set and the composer still holds valid defaults, the
            // defaults group is skipped and every argument keeps its passed value.
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaults and 65536) != 0) {
                    mask1 = mask1 and 3670016.inv()
                }
            } else {
                // Replaces each omitted argument and ignores the value passed for it. For example,
                // defaults = 4 sets color to Color.Unspecified, which the color resolution below
                // then replaces with the style or content color.
                if ((defaults and 2) != 0) {
                    modifier = EmptyModifier
                }
                if ((defaults and 4) != 0) {
                    color = Color.Unspecified
                }
                if ((defaults and 8) != 0) {
                    fontSize = TextUnitUtils.unspecifiedValue
                }
                if ((defaults and 16) != 0) {
                    fontStyle = null
                }
                if ((defaults and 32) != 0) {
                    fontWeight = null
                }
                if ((defaults and 64) != 0) {
                    fontFamily = null
                }
                if ((defaults and 128) != 0) {
                    letterSpacing = TextUnitUtils.unspecifiedValue
                }
                if ((defaults and 256) != 0) {
                    textDecoration = null
                }
                if ((defaults and 512) != 0) {
                    textAlign = null
                }
                if ((defaults and 1024) != 0) {
                    lineHeight = TextUnitUtils.unspecifiedValue
                }
                if ((defaults and 2048) != 0) {
                    overflow = 1
                }
                if ((defaults and 4096) != 0) {
                    softWrap = true
                }
                if ((defaults and 8192) != 0) {
                    maxLines = Int.MAX_VALUE
                }
                if ((defaults and 16384) != 0) {
                    minLines = 1
                }
                if ((defaults and 32768) != 0) {
                    onTextLayout = null
                }
                // An omitted style comes from the provided defaultTextStyle, so a Text inside
                // ProvideTextStyle picks up the merged style.
                if ((defaults and 65536) != 0) {
                    style = composer.consume(defaultTextStyle) as TextStyleHolder
                    mask1 = mask1 and 3670016.inv()
                }
            }
            composer.endDefaults()
            val colorValue = (composer.consume(ContentColorLocal) as Color).packedValue
            val alphaValue = (composer.consume(ContentAlphaLocal) as Number).toFloat()
            // An explicit color wins, then the style's color, then the content color given the
            // content alpha through Color.withAlpha. With color and style color both Unspecified
            // and a content alpha of 0.5, the result is the content color with alpha 0.5.
            val finalColorValue = if (color != Color.Unspecified) color
            else if (style.color != Color.Unspecified) style.color
            else (Color.withAlpha(alphaValue, colorValue))

            // Lays the separate arguments over style, passing a null textAlign as Int.MIN_VALUE;
            // the resolved color goes to basicText separately, through the ColorLambda below.
            val finalTextStyle = TextStyleHolder.copy(
                style, 0L, fontSize, fontWeight, fontStyle, fontFamily,
                letterSpacing, textDecoration,
                textAlign?.value ?: Int.MIN_VALUE,
                lineHeight, 16609105
            )

            // The lambda is remembered and rebuilt only when finalColorValue differs from the
            // previous composition or nothing is stored yet (the CacheHolder2.cache sentinel), so
            // an unchanged color hands basicText the same instance.
            composer.startReplaceableGroup(-1505838219)
            val colorChanged = composer.changedLong(finalColorValue)
            var cacheHolder2 = composer.rememberedValue()
            if (colorChanged || cacheHolder2 === CacheHolder2.cache) {
                cacheHolder2 = ColorLambda(0, finalColorValue)
                composer.updateRememberedValue(cacheHolder2)
            }
            val colorLambda = cacheHolder2 as ColorLambda
            composer.end(false)

            // Moves slots into basicText's parameter order: text and modifier keep their slots;
            // onTextLayout moves from mask1 bits 16-18 to bits 10-12 (shr 6); overflow, softWrap,
            // maxLines and minLines move up nine bits, e.g. overflow from bits 4-6 to 13-15.
            // finalTextStyle's slot stays zero.
            val shifted = mask1 shl 9
            ExceptionFactory.basicText(
                text,
                modifier,
                finalTextStyle,
                onTextLayout,
                overflow,
                softWrap,
                maxLines,
                minLines,
                colorLambda,
                composer,
                0x8000000 or (mask0 and 14) or (mask0 and 112) or (mask1 shr 6 and 7168) or
                        (shifted and 57344) or (shifted and 458752) or
                        (shifted and 3670016) or (shifted and 29360128)
            )
        }
        // The restart block captures the locals after default substitution, together with the
        // caller's original changed, changed1 and defaults.
        val updateScope = composer.endRestartGroup()
        if (updateScope != null) {
            updateScope.block = TextLayoutLambda(
                text,
                modifier,
                color,
                fontSize,
                fontStyle,
                fontWeight,
                fontFamily,
                letterSpacing,
                textDecoration,
                textAlign,
                lineHeight,
                overflow,
                softWrap,
                maxLines,
                minLines,
                onTextLayout,
                style,
                changed,
                changed1,
                defaults,
            )
        }
    }

    /**
     * Same flow as Text, for an AnnotatedString, with map added as parameter 15 (defaults bit
     * 32768). onTextLayout therefore becomes parameter 16 (defaults bit 65536, changed1 bits
     * 19-21) and style parameter 17 (changed1 bits 22-24). modifier and style are never replaced
     * by a default here.
     */
    @JvmStatic
    fun StyledText(
        sf: AnnotatedString,
        modifier: ComposeModifier,
        colorArg: Long,
        fontSizeArg: Long,
        fontStyleArg: FontStyle?,
        fontWeightArg: FontWeight?,
        fontFamilyArg: FontFamily?,
        letterSpacingArg: Long,
        textDecorationArg: TextDecoration?,
        textAlignArg: TextAlignUtils?,
        lineHeightArg: Long,
        overflowArg: Int,
        softWrapArg: Boolean,
        maxLinesArg: Int,
        minLinesArg: Int,
        mapArg: Map<Any?, Any?>,
        onTextLayoutArg: Function1<Any?, Unit>?,
        style: TextStyleHolder,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(744129681)
        var color = colorArg
        var fontSize = fontSizeArg
        var fontStyle = fontStyleArg
        var fontWeight = fontWeightArg
        var fontFamily = fontFamilyArg
        var letterSpacing = letterSpacingArg
        var textDecoration = textDecorationArg
        var textAlign = textAlignArg
        var lineHeight = lineHeightArg
        var overflow = overflowArg
        var softWrap = softWrapArg
        var maxLines = maxLinesArg
        var minLines = minLinesArg
        var map = mapArg
        var onTextLayout = onTextLayoutArg
        var dirty = changed
        var dirty1 = changed1
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(sf)) 4 else 2
        }
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 384
        } else if ((changed and 896) == 0) {
            dirty = dirty or (if (composer.changedLong(color)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 3072
        } else if ((changed and 7168) == 0) {
            dirty = dirty or (if (composer.changedLong(fontSize)) 2048 else 1024)
        }
        if ((defaults and 16) != 0) {
            dirty = dirty or 24576
        } else if ((changed and 57344) == 0) {
            dirty = dirty or (if (composer.changed(fontStyle)) 16384 else 8192)
        }
        if ((defaults and 32) != 0) {
            dirty = dirty or 196608
        } else if ((changed and 458752) == 0) {
            dirty = dirty or (if (composer.changed(fontWeight)) 131072 else 65536)
        }
        if ((defaults and 64) != 0) {
            dirty = dirty or 1572864
        } else if ((changed and 3670016) == 0) {
            dirty = dirty or (if (composer.changed(fontFamily)) 1048576 else 524288)
        }
        if ((defaults and 128) != 0) {
            dirty = dirty or 12582912
        } else if ((changed and 29360128) == 0) {
            dirty = dirty or (if (composer.changedLong(letterSpacing)) 8388608 else 4194304)
        }
        if ((defaults and 256) != 0) {
            dirty = dirty or 100663296
        } else if ((changed and 234881024) == 0) {
            dirty = dirty or (if (composer.changed(textDecoration)) 67108864 else 33554432)
        }
        if ((defaults and 512) != 0) {
            dirty = dirty or 805306368
        } else if ((changed and 1879048192) == 0) {
            dirty = dirty or (if (composer.changed(textAlign)) 536870912 else 268435456)
        }
        if ((defaults and 1024) != 0) {
            dirty1 = dirty1 or 6
        } else if ((changed1 and 14) == 0) {
            dirty1 = dirty1 or (if (composer.changedLong(lineHeight)) 4 else 2)
        }
        if ((defaults and 2048) != 0) {
            dirty1 = dirty1 or 48
        } else if ((changed1 and 112) == 0) {
            dirty1 = dirty1 or (if (composer.changedInt(overflow)) 32 else 16)
        }
        if ((defaults and 4096) != 0) {
            dirty1 = dirty1 or 384
        } else if ((changed1 and 896) == 0) {
            dirty1 = dirty1 or (if (composer.changedBoolean(softWrap)) 256 else 128)
        }
        if ((defaults and 8192) != 0) {
            dirty1 = dirty1 or 3072
        } else if ((changed1 and 7168) == 0) {
            dirty1 = dirty1 or (if (!composer.changedInt(maxLines)) 1024 else 2048)
        }
        if ((defaults and 16384) != 0) {
            dirty1 = dirty1 or 24576
        } else if ((changed1 and 57344) == 0) {
            dirty1 = dirty1 or (if (!composer.changedInt(minLines)) 8192 else 16384)
        }
        // The map parameter's slot always carries the same flag
        dirty1 = dirty1 or 65536
        // An omitted onTextLayout becomes DefaultTextLayoutCallback, not null as in Text.
        if ((defaults and 65536) != 0) {
            dirty1 = dirty1 or 1572864
        } else if ((3670016 and changed1) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(onTextLayout)) 1048576 else 524288)
        }
        if ((changed1 and 29360128) == 0) {
            dirty1 = dirty1 or (if (composer.changed(style)) 8388608 else 4194304)
        }
        // Skip when nothing changed
        if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x16db6db) == 4793490 && composer.isSkipping()) {
            // The skip test matches Text's, with the dirty1 check widened to eight slots so it
            // covers style. The map value itself is never compared by the composer.
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd()
            } else {
                if ((defaults and 4) != 0) {
                    color = Color.Unspecified
                }
                if ((defaults and 8) != 0) {
                    fontSize = TextUnitUtils.unspecifiedValue
                }
                if ((defaults and 16) != 0) {
                    fontStyle = null
                }
                if ((defaults and 32) != 0) {
                    fontWeight = null
                }
                if ((defaults and 64) != 0) {
                    fontFamily = null
                }
                if ((defaults and 128) != 0) {
                    letterSpacing = TextUnitUtils.unspecifiedValue
                }
                if ((defaults and 256) != 0) {
                    textDecoration = null
                }
                if ((defaults and 512) != 0) {
                    textAlign = null
                }
                if ((defaults and 1024) != 0) {
                    lineHeight = TextUnitUtils.unspecifiedValue
                }
                if ((defaults and 2048) != 0) {
                    overflow = 1
                }
                if ((defaults and 4096) != 0) {
                    softWrap = true
                }
                if ((defaults and 8192) != 0) {
                    maxLines = Int.MAX_VALUE
                }
                if ((defaults and 16384) != 0) {
                    minLines = 1
                }
                if ((defaults and 32768) != 0) {
                    map = emptyMap()
                }
                if ((defaults and 65536) != 0) {
                    onTextLayout = DefaultTextLayoutCallback
                }
            }
            composer.endDefaults()
            val textColor = (composer.consume(ContentColorLocal) as Color).packedValue
            val alpha = (composer.consume(ContentAlphaLocal) as Number).toFloat()
            val colorToUse = if (color != Color.Unspecified) color
            else if (style.color != Color.Unspecified) style.color
            else Color.withAlpha(alpha, textColor)
            val finalTextStyle = TextStyleHolder.copy(
                style,
                0L,
                fontSize,
                fontWeight,
                fontStyle,
                fontFamily,
                letterSpacing,
                textDecoration,
                if (textAlign != null) textAlign.value else Int.MIN_VALUE,
                lineHeight,
                16609105
            )
            // Rebuilt only on a color change or an empty slot, so recomposition with the same
            // color reuses the remembered lambda.
            composer.startReplaceableGroup(-1505830585)
            val colorChanged = composer.changedLong(colorToUse)
            var rememberedLambda = composer.rememberedValue()
            if (colorChanged || rememberedLambda === CacheHolder2.cache) {
                rememberedLambda = ColorLambda(1, colorToUse)
                composer.updateRememberedValue(rememberedLambda)
            }
            val finalLambda = rememberedLambda as ColorLambda
            composer.end(false)
            // Same remap as in Text, but onTextLayout is read from dirty1 bits 19-21 and moved
            // down nine bits to bits 10-12, because map occupies bits 16-18.
            val shifted = dirty1 shl 9
            ExceptionFactory.basicAnnotatedText(
                sf,
                modifier,
                finalTextStyle,
                onTextLayout,
                overflow,
                softWrap,
                maxLines,
                minLines,
                map,
                finalLambda,
                composer,
                0x48000000 or (dirty and 14) or (dirty and 112) or (dirty1 shr 9 and 7168) or
                        (shifted and 57344) or (shifted and 458752) or
                        (shifted and 3670016) or (shifted and 29360128),
                0
            )
        }
        // Same restart arrangement as Text: ContentLambda4 gets the resolved locals and the
        // original changed, changed1 and defaults.
        val updateScope = composer.endRestartGroup()
        if (updateScope != null) {
            updateScope.block = ContentLambda4(
                sf, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                map, onTextLayout, style, changed, changed1, defaults
            )
        }
    }
}
