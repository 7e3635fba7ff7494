/*
 * Implements one three-argument composable callback whose behaviour is picked by idx in a single
 * when, so each companion constant is a shared instance of one branch. p1 is cast to the type its
 * branch expects, p2 is the composer and must be non-null in every branch, and p3 is read only by
 * the two skip-checking branches. Branches 1 to 3 cache a lambda across recompositions in the
 * composer's remembered slot. Branches 6 to 15 turn a nullable value into TextContent or fall back
 * to EmptyContent, and the rest emit UI or return a modifier.
 */
package unnamed

import kotlin.time.DurationUnit

/**
 * Provides implementations for various composables and parameters as single,
 * reusable instances.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaFunction(val idx: Int) : ComposableFunction3<Any?, Composer?, Int, Any?> {
    override fun invoke(p1: Any?, p2: Composer?, p3: Int): Any? {
        // Sentinel that rememberedValue returns while nothing has been stored in the current slot;
        // it is compared by identity below.
        val empty = SlotDefaults.EMPTY
        // Fallback returned by branches 6 to 15 when their input is null; those branches replace
        // it with TextContent only for a non-null input.
        var labelContent: Any? = EmptyContent.INSTANCE
        return when (idx) {
            0 -> {
                val scope = p1 as VisibilityScope
                val composer = p2!!
                // Resolves the notice string with the composer, shows it, and the branch yields
                // Unit; a p1 that is not a VisibilityScope fails the cast with ClassCastException.
                NoticeText.show(UiHelpers.stringResource(Strings.visibilityNotice, composer), composer, 0)
                Unit
            }

            1 -> {
                val modifier = p1 as Modifier
                val composer = p2!!
                // The outer group spans the whole modifier computation and is closed just before
                // returning, so the nested remember group stays balanced inside it.
                composer.startReplaceableGroup(744366254)
                val localHandler = composer.consume(CompositionLocals.pointerIconLocal) as PointerIconHandler
                val key = Unit
                composer.startReplaceableGroup(5004770)
                val isEffectChanged = composer.changed(localHandler)
                var effect = composer.rememberedValue()
                // The PointerIconEffect is rebuilt only when the consumed handler differs from the
                // last composition, or on first composition when the slot still holds the
                // sentinel; otherwise the cached effect object is reused.
                if (isEffectChanged || effect === empty) {
                    effect = PointerIconEffect(localHandler, 1)
                    // Storing the new effect lets the next recomposition find it in the same slot,
                    // so sideEffect gets the same lambda while the handler is unchanged.
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceableGroup(false)
                // Runs the cached effect keyed on Unit; the input modifier is returned unchanged,
                // so this branch only adds the effect.
                ComposerHelper.sideEffect(key, effect as (Any?) -> Any?, composer)
                composer.endReplaceableGroup(false)
                modifier
            }

            2 -> {
                val modifier = p1 as Modifier
                val composer = p2!!
                composer.startReplaceableGroup(1905599054)
                val localHandler = composer.consume(CompositionLocals.pointerIconLocal) as PointerIconHandler
                val key = Unit
                composer.startReplaceableGroup(5004770)
                val isEffectChanged = composer.changed(localHandler)
                var block = composer.rememberedValue()
                if (isEffectChanged || block === empty) {
                    // Same remember pattern as branch 1, but the cached block is a
                    // PointerIconInput passed to pointerInput keyed on Unit, and the branch
                    // returns the modifier produced by pointerInput.
                    block = PointerIconInput(localHandler, null)
                    composer.updateRememberedValue(block)
                }
                composer.endReplaceableGroup(false)
                val result = PointerInputs.pointerInput(modifier, key, block as (Any?, Any?) -> Any?)
                composer.endReplaceableGroup(false)
                result
            }

            3 -> {
                val modifier = p1 as Modifier
                val composer = p2!!
                composer.startReplaceableGroup(-393522132)
                val haptics = composer.consume(CompositionLocals.hapticLocal) as HapticHandler
                val key = Unit
                composer.startReplaceableGroup(5004770)
                // changedInstance compares the haptic handler by identity rather than equality, so
                // an equal but distinct handler still rebuilds the EffectLambda.
                val isEffectChanged = composer.changedInstance(haptics)
                var effect = composer.rememberedValue()
                if (isEffectChanged || effect === empty) {
                    effect = EffectLambda(haptics, 8)
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceableGroup(false)
                ComposerHelper.sideEffect(key, effect as (Any?) -> Any?, composer)
                composer.endReplaceableGroup(false)
                modifier
            }

            4 -> {
                val modifier = p1 as Modifier
                val composer = p2!!
                composer.startReplaceableGroup(-740257197)
                val insets = Insets.current(composer)
                val inspectorInfo = NoInspector.INFO
                // Wraps the modifier through composedWith with a ModifierLambda capturing the
                // insets read in this composition; the result is returned after the group closes.
                val padding = Modifiers.composedWith(modifier, ModifierDefaults.DEFAULT, ModifierLambda(insets, 10))
                composer.endReplaceableGroup(false)

                padding
            }

            5 -> {
                val modifier = p1 as Modifier
                val composer = p2!!
                composer.startReplaceableGroup(1223116325)
                val paddingValues = UiHelpers.paddingValues(Insets.current(composer), composer)
                val direction = composer.consume(CompositionLocals.layoutDirectionLocal) as LayoutDirection
                val paddingTop = paddingValues.top()
                // Bottom padding is the inset bottom minus the consumed bottom spacing, clamped at
                // zero: a bottom of 48 with spacing 16 gives 32, while 24 with spacing 32 gives 0
                // instead of -8.
                val paddingBottom = (paddingValues.bottom() -
                        (composer.consume(SpacingLocals.bottomSpacing) as Spacing).value).coerceAtLeast(0f)
                val ltr = LayoutDirection.Ltr
                // The first horizontal value is the left inset in Ltr and the right inset
                // otherwise, and the second is the opposite side, so the two swap in right-to-left
                // layouts; top is passed unchanged.
                val padded = androidx.compose.foundation.layout.a.j(
                    modifier,
                    if (direction == ltr) paddingValues.left(direction) else paddingValues.right(direction),
                    paddingTop,
                    if (direction == ltr) paddingValues.right(direction) else paddingValues.left(direction),
                    paddingBottom
                )
                composer.endReplaceableGroup(false)

                padded
            }

            6 -> {
                val content = p1 as String?
                val composer = p2!!
                composer.startReplaceableGroup(-1409607643)
                // Branches 6, 7 and 8 differ only in group key: a non-null string becomes
                // TextContent and null yields EmptyContent.
                val result = if (content != null) TextContent(content) else labelContent
                composer.endReplaceableGroup(false)

                result
            }

            7 -> {
                val contentText = p1 as String?
                val composer = p2!!
                composer.startReplaceableGroup(1720056397)
                val result = if (contentText != null) TextContent(contentText) else labelContent
                composer.endReplaceableGroup(false)

                result
            }

            8 -> {
                val hint = p1 as String?
                val composer = p2!!
                composer.startReplaceableGroup(1217357770)
                val result = if (hint != null) TextContent(hint) else labelContent
                composer.endReplaceableGroup(false)

                result
            }

            9 -> {
                val iconType = p1 as IndicatorType?
                val composer = p2!!
                composer.startReplaceableGroup(687774513)
                if (iconType != null) {
                    // A non-null indicator is resolved through IndicatorTexts.resource with false
                    // and 1, then wrapped in TextContent; null keeps the EmptyContent fallback.
                    val text = StringResources.resolve(IndicatorTexts.resource(iconType, false, composer, 1), composer)
                    labelContent = TextContent(text)
                }
                composer.endReplaceableGroup(false)

                labelContent
            }

            10 -> {
                val icon = p1 as IndicatorType?
                val composer = p2!!
                composer.startReplaceableGroup(-1134407851)
                if (icon != null) {
                    composer.startReplaceableGroup(663072483)
                    // Maps each of the eight indicator singletons to its title string by equality;
                    // any other IndicatorType throws UnhandledCaseException(0).
                    val labelType = if (icon == FirstIndicator.INSTANCE) Strings.firstIndicatorTitle
                    else if (icon == SecondIndicator.INSTANCE) Strings.secondIndicatorTitle
                    else if (icon == ThirdIndicator.INSTANCE) Strings.thirdIndicatorTitle
                    else if (icon == FourthIndicator.INSTANCE) Strings.fourthIndicatorTitle
                    else if (icon == FifthIndicator.INSTANCE) Strings.fifthIndicatorTitle
                    else if (icon == SixthIndicator.INSTANCE) Strings.sixthIndicatorTitle
                    else if (icon == SeventhIndicator.INSTANCE) Strings.seventhIndicatorTitle
                    else {
                        if (icon != LastIndicator.INSTANCE) {
                            throw UnhandledCaseException(0)
                        }
                        Strings.lastIndicatorTitle
                    }
                    composer.endReplaceableGroup(false)
                    val labelString = StringResources.resolve(labelType, composer)
                    labelContent = TextContent(labelString)
                }
                composer.endReplaceableGroup(false)

                labelContent
            }

            11 -> {
                val value = p1 as RecommendedBalance?
                val composer = p2!!
                composer.startReplaceableGroup(-1668733526)
                if (value != null) {
                    // Amount and currency sign are joined with a space into one format argument,
                    // so value 25 with sign € passes "25 €" to amountFormat.
                    val text = UiHelpers.formattedString(
                        Strings.amountFormat,
                        arrayOf<Any?>("${value.value} ${value.currencySign}"),
                        composer
                    )
                    labelContent = TextContent(text)
                }
                composer.endReplaceableGroup(false)

                labelContent
            }

            12 -> {
                val value = p1 as RecommendedBalance?
                val composer = p2!!
                composer.startReplaceableGroup(-377252429)
                if (value != null) {
                    // Same as branch 11 but formats with amountFormatAlternate.
                    val text = UiHelpers.formattedString(
                        Strings.amountFormatAlternate,
                        arrayOf<Any?>("${value.value} ${value.currencySign}"),
                        composer
                    )
                    labelContent = TextContent(text)
                }
                composer.endReplaceableGroup(false)

                labelContent
            }

            13 -> {
                val duration1 = p1 as DurationValue?
                val composer = p2!!
                composer.startReplaceableGroup(1017872117)
                if (duration1 != null) {
                    // toInt(MINUTES) keeps whole minutes, so 150 seconds becomes 2 and the label
                    // reads 2, a space, then the minutes suffix.
                    val minutes = duration1.duration.toInt(DurationUnit.MINUTES)
                    val formattedString = "$minutes ${UiHelpers.stringResource(Strings.minutesSuffix, composer)}"
                    labelContent = TextContent(formattedString)
                }
                composer.endReplaceableGroup(false)

                labelContent
            }

            14 -> {
                val iconType = p1 as IndicatorType?
                val composer = p2!!
                composer.startReplaceableGroup(-328763945)
                if (iconType != null) {
                    // Same as branch 9 except the resource comes from
                    // ComposerHelper.indicatorResource.
                    val text = StringResources.resolve(ComposerHelper.indicatorResource(iconType, false, composer, 1), composer)
                    labelContent = TextContent(text)
                }
                composer.endReplaceableGroup(false)

                labelContent
            }

            15 -> {
                val icon1 = p1 as IndicatorType?
                val composer = p2!!
                composer.startReplaceableGroup(-346876274)
                if (icon1 != null) {
                    composer.startReplaceableGroup(1068778585)
                    // Mirrors branch 10 but picks description strings; an indicator outside the
                    // eight singletons throws UnhandledCaseException(0).
                    val description = if (icon1 == FirstIndicator.INSTANCE) Strings.firstIndicatorDescription
                    else if (icon1 == SecondIndicator.INSTANCE) Strings.secondIndicatorDescription
                    else if (icon1 == ThirdIndicator.INSTANCE) Strings.thirdIndicatorDescription
                    else if (icon1 == FourthIndicator.INSTANCE) Strings.fourthIndicatorDescription
                    else if (icon1 == FifthIndicator.INSTANCE) Strings.fifthIndicatorDescription
                    else if (icon1 == SixthIndicator.INSTANCE) Strings.sixthIndicatorDescription
                    else if (icon1 == SeventhIndicator.INSTANCE) Strings.seventhIndicatorDescription
                    else {
                        if (icon1 != LastIndicator.INSTANCE) {
                            throw UnhandledCaseException(0)
                        }
                        Strings.lastIndicatorDescription
                    }
                    composer.endReplaceableGroup(false)
                    val text = StringResources.resolve(description, composer)
                    labelContent = TextContent(text)
                }
                composer.endReplaceableGroup(false)

                labelContent
            }

            16 -> {
                val box = p1 as VisibilityScope
                val composer = p2!!
                val modifier = EmptyModifier.INSTANCE
                val alignment = BoxAlignments.contentAlignment
                // Shows the loading indicator with a modifier built from EmptyModifier and the box
                // content alignment, then yields Unit.
                LoadingIndicator.show(
                    androidx.compose.foundation.layout.b.a.a(modifier, alignment),
                    0, 0, 0L, 0L, composer, 0, 30
                )

                Unit
            }

            17 -> {
                val scope = p1 as LazyItemScope
                val composer = p2!!
                // p3 and 0x11 equals 16 only when bit 4 is set and bit 0 clear; with that and a
                // skipping composer the header is not emitted again. For example p3 = 16 can skip,
                // while p3 = 17 or 0 shows the header.
                if ((p3 and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    SectionHeader.show(StringResources.resolve(Strings.headerTitle, composer), composer, 0)
                }
                Unit
            }

            else -> {
                val lazyItemScope = p1 as SettingCardScope
                val composer = p2!!
                // Any index not matched above, negatives included, only skips: it needs the same
                // mask result of 16 and a skipping composer, and otherwise throws
                // UnhandledCaseException(0).
                if ((p3 and 0x11) != 16 || !composer.getSkipping()) {
                    throw UnhandledCaseException(0)
                }
                composer.skipToGroupEnd()
                Unit
            }

        }
    }

    /**
     * Each constant behaves exactly as the branch for its index in invoke, whatever its name
     * suggests; for example COMPOSED_SURFACE runs the pointer-icon effect of branch 1.
     */
    companion object {

        @JvmField
        val ANIMATED_VISIBILITY_CONTENT = ComposeLambdaFunction(0)

        @JvmField
        val COMPOSED_SURFACE = ComposeLambdaFunction(1)

        @JvmField
        val COMPOSED_ANIMATION = ComposeLambdaFunction(2)

        @JvmField
        val COMPOSED_PADDING = ComposeLambdaFunction(3)

        @JvmField
        val COMPOSED_CLICKABLE = ComposeLambdaFunction(4)

        /**
         * Applies the direction-aware inset padding of branch 5.
         */
        @JvmField
        val COMPOSED_SCROLL = ComposeLambdaFunction(5)

        @JvmField
        val STRING_TEXT_LABEL = ComposeLambdaFunction(6)

        @JvmField
        val STRING_CONTENT_LABEL = ComposeLambdaFunction(7)

        @JvmField
        val STRING_HINT_LABEL = ComposeLambdaFunction(8)

        @JvmField
        val ICON_TEXT_LABEL = ComposeLambdaFunction(9)

        @JvmField
        val ICON_BUTTON_LABEL = ComposeLambdaFunction(10)

        /**
         * Formats a RecommendedBalance with amountFormat, branch 11.
         */
        @JvmField
        val ICON_STATE_LABEL = ComposeLambdaFunction(11)

        @JvmField
        val LOCALIZED_DURATION_LABEL = ComposeLambdaFunction(12)

        /**
         * Formats a DurationValue as whole minutes with a suffix, branch 13.
         */
        @JvmField
        val LOCALIZED_PERCENT_LABEL = ComposeLambdaFunction(13)

        @JvmField
        val ITEM_HEADER_LABEL = ComposeLambdaFunction(14)

        /**
         * Resolves an indicator's description string, branch 15.
         */
        @JvmField
        val ITEM_FOOTER_LABEL = ComposeLambdaFunction(15)
    }
}
