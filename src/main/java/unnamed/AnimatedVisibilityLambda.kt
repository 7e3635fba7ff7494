/*
 * Draws one of two composable bodies, chosen by kind, with the stored modifier applied to the
 * outer element. Kind 0 reads an animation asset as text and turns it into a composition through
 * remembered state, a cache lookup and a launched loading effect. It then draws that composition
 * on the theme's surface color. Any other kind lays out a StatusItem as a box holding an image and
 * a column of title and description text, both picked by the item's type. Each startGroup is
 * matched by an endGroup in the same branch, and the groups must stay balanced and in the same
 * order so each recomposition lines up with the stored slots.
 */
package unnamed

import android.content.Context

class AnimatedVisibilityLambda(
    val modifier: UiModifier,
    val kind: Int
) : ComposableFunction3<Any?, Any?, Any?, Any?>
{
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any?
    {
        // Kind 0 is the animation branch; every other value, not just 1, falls through to the
        // status-item layout below.
        if (kind == 0)
        {
            val scope = receiver as AnimatedScope
            val composer = composerArg as Composer
            (flags as Number).toInt()
            val file = AnimationAssets.animationFile
            composer.startGroup(-373065413)
            composer.startGroup(-1602557427)
            val localContext = AndroidLocals.localContext
            val context = composer.consume(localContext) as Context
            // The file is read through ReadFileTask using the Context consumed just above, and its
            // text is taken from fileState.value, which the null check below shows can be absent.
            val fileState = StateFactory.produceFileState(null, file, context, ReadFileTask(context, null), composer)
            composer.endGroup(false)
            val jsonString = fileState.value as String?

            val composition: AnimationComposition?
            if (jsonString == null)
            {
                composition = null
            }
            else
            {
                // The JSON text becomes the spec that keys the remembered state, the cache lookup
                // and the launched effect; when composer.changed reports a different spec, all
                // three are renewed.
                val spec = JsonSpec(jsonString)
                SpecHolder(spec)
                composer.startGroup(-1665150648)
                composer.startGroup(-1248473602)
                val retry = RetryLambda(3, 1, null)
                val specContext = composer.consume(localContext) as Context
                composer.startGroup(1388713885)
                val specChanged = composer.changed(spec)
                var resultHolder = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                // The empty sentinel means nothing has been remembered yet, as on the first
                // composition; in that case, or when the spec changed, a fresh CompositionResult
                // state replaces the old one.
                if (specChanged || resultHolder === empty)
                {
                    resultHolder = StateFactory.newMutableState(CompositionResult())
                    composer.updateRememberedValue(resultHolder)
                }
                val resultState = resultHolder as MutableValueState
                composer.endGroup(false)
                composer.startGroup(1388714176)
                // The eager or makes both changed calls run every time; each call reads a slot,
                // and skipping one would shift the remembered values that follow.
                val keyChanged = composer.changed(spec) or composer.changed("__LottieInternalDefaultCacheKey__")
                var cached = composer.rememberedValue()
                if (keyChanged || cached === empty)
                {
                    // The cache lookup is keyed on the spec and the fixed default cache-key
                    // string, and its result is remembered until either of them changes.
                    cached = CompositionCache.lookup(spec, "__LottieInternalDefaultCacheKey__")
                    composer.updateRememberedValue(cached)
                }
                val cachedComposition = cached as CachedComposition
                composer.endGroup(false)
                // The effect restarts only when the spec or the cache key changes. It receives the
                // consumed Context, the "fonts/" folder, the ".ttf" extension and resultState, the
                // same remembered state that is read just below.
                Effects.launchedEffect(
                    spec, "__LottieInternalDefaultCacheKey__",
                    LoadCompositionTask(
                        retry, specContext, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__",
                        resultState, null
                    ), composer
                )
                val result = resultState.value as CompositionResult
                composer.endGroup(false)
                composer.endGroup(false)
                // The composition comes from the result's own compositionState and is nullable, a
                // value that AnimationViews.animation accepts.
                composition = result.compositionState.value as AnimationComposition?
            }
            composer.endGroup(false)
            composer.startGroup(-984099018)
            val theme = composer.consume(ThemeLocals.localTheme) as AppTheme
            composer.endGroup(false)
            // The background is the theme's surface color with the shared default shape, layered
            // onto the caller's modifier.
            val backgroundColor = theme.backgroundColors.surface
            val shape = DurationChecks.defaultShape
            AnimationViews.animation(
                composition, androidx.compose.foundation.a.b(modifier, backgroundColor, shape), false, false, null,
                0.0f, Int.MAX_VALUE, false, null, null, false, composer, 1572864, 0
            )
            return Unit
        }

        // Status-item branch: the item supplies the image URL and its type, and the type selects
        // the title and description strings.
        val item = receiver as StatusItem
        val composer = composerArg as Composer
        (flags as Number).toInt()
        val bottomPadding = Dimens.storyHeight
        // Only the bottom padding is set, to Dimens.storyHeight; the other three sides are passed
        // as 0.
        val paddedModifier = androidx.compose.foundation.layout.a.k(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
        composer.startGroup(733328855)
        val boxPolicy = BoxLayouts.rememberBoxPolicy(Alignments.boxContentAlignment, false, composer)
        composer.startGroup(-1323940314)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocalMap()
        val nodeFactory = UiNodeOps.nodeFactory
        val boxContent = Materializers.materializerOf(paddedModifier)
        // startNode must come before createNode or useNode. A new layout node is created only
        // while the composer is inserting; otherwise the existing node at this position is reused
        // and only updated.
        composer.startNode()
        if (composer.inserting)
        {
            composer.createNode(nodeFactory)
        }
        else
        {
            composer.useNode()
        }
        val setPolicy = UiNodeOps.setMeasurePolicy
        NodeUpdates.set(composer, boxPolicy, setPolicy)
        val setLocals = UiNodeOps.setLocalMap
        NodeUpdates.set(composer, boxLocals, setLocals)
        val setKeyHash = UiNodeOps.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs from the
        // current one, which avoids a redundant update on recomposition.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash)
        {
            ComposeSupport.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        // Everything emitted from here up to the second endNodes call becomes content of this box,
        // including the image and the whole column.
        ComposeSupport.emitContent(0, boxContent, NodeScope(composer), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b.a
        val imageUrl = item.imageUrl
        val baseModifier = BaseModifier.instance
        ImageViews.asyncImage(
            imageUrl,
            boxScope.a(
                androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.c.d(baseModifier, 1.0f), Palette.imageBackground,
                    DurationChecks.defaultShape
                ), Alignments.imageAlignment
            ), null, null, null, null, composer, 0, 60
        )
        val columnModifier = boxScope.a(
            androidx.compose.foundation.layout.a.i(
                androidx.compose.foundation.layout.c.d(baseModifier, 1.0f), Spacing.horizontalPadding, 0.0f, 2
            ), Alignments.textBlockAlignment
        )
        // Column children are separated by Spacing.itemSpacing, so the title and description sit
        // that distance apart.
        val arrangement = Arrangements.spacedBy(Spacing.itemSpacing)
        composer.startGroup(-483455358)
        val columnPolicy = ColumnLayouts.columnPolicy(arrangement, Alignments.columnHorizontalAlignment, composer)
        composer.startGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnContent = Materializers.materializerOf(columnModifier)
        // Same node setup as the box: a node from the shared factory, the column's policy and
        // locals, and the key hash written under the same condition.
        composer.startNode()
        if (composer.inserting)
        {
            composer.createNode(nodeFactory)
        }
        else
        {
            composer.useNode()
        }
        NodeUpdates.set(composer, columnPolicy, setPolicy)
        NodeUpdates.set(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash)
        {
            ComposeSupport.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        ComposeSupport.emitContent(0, columnContent, NodeScope(composer), composer, 2058660585)
        composer.startGroup(2022801816)
        val type = item.type
        val title: String
        // Each type ordinal from 0 to 5 has its own group and string resource, and any other
        // ordinal throws from the else branch. A new type therefore needs a case here and in the
        // description switch below.
        when (type.ordinal)
        {
            0 ->
            {
                composer.startGroup(-1707636216)
                title = ResourceStrings.get(StringIds.firstTypeTitle, composer)
                composer.endGroup(false)
            }
            1 ->
            {
                composer.startGroup(-1707633383)
                title = ResourceStrings.get(StringIds.secondTypeTitle, composer)
                composer.endGroup(false)
            }
            2 ->
            {
                composer.startGroup(-1707629984)
                // Only the type 2 title is formatted, with the fixed argument "63%" inserted into
                // its string resource.
                title = ResourceStrings.format(StringIds.thirdTypeTitle, arrayOf<Any>("63%"), composer)
                composer.endGroup(false)
            }
            3 ->
            {
                composer.startGroup(-1707625396)
                title = ResourceStrings.get(StringIds.fourthTypeTitle, composer)
                composer.endGroup(false)
            }
            4 ->
            {
                composer.startGroup(-1707622452)
                title = ResourceStrings.get(StringIds.fifthTypeTitle, composer)
                composer.endGroup(false)
            }
            5 ->
            {
                composer.startGroup(-1707619639)
                title = ResourceStrings.get(StringIds.sixthTypeTitle, composer)
                composer.endGroup(false)
            }
            else -> throw GroupErrors.unexpectedBranch(-1707637338, composer, false)
        }
        composer.endGroup(false)
        val titleStyle = TextStyles.title
        composer.startGroup(-984099018)
        val themeLocal = ThemeLocals.localTheme
        val titleTheme = composer.consume(themeLocal) as AppTheme
        composer.endGroup(false)
        // The title uses the primary text color from the consumed theme and TextStyles.title.
        TextViews.text(
            title, null, titleTheme.textColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, titleStyle, composer, 0, 0, 65530
        )
        composer.startGroup(-1281929220)
        val description: String
        // This mirrors the title switch: the same ordinals, the same throwing else branch, and
        // separate groups for each case.
        when (type.ordinal)
        {
            0 ->
            {
                composer.startGroup(721637419)
                description = ResourceStrings.get(StringIds.firstTypeDescription, composer)
                composer.endGroup(false)
            }
            1 ->
            {
                composer.startGroup(721640213)
                description = ResourceStrings.get(StringIds.secondTypeDescription, composer)
                composer.endGroup(false)
            }
            2 ->
            {
                composer.startGroup(721643317)
                description = ResourceStrings.get(StringIds.thirdTypeDescription, composer)
                composer.endGroup(false)
            }
            3 ->
            {
                composer.startGroup(721646514)
                // Type 3 is the only description with format arguments: DescriptionValues.primary
                // and DescriptionValues.secondary, in that order.
                description = ResourceStrings.format(
                    StringIds.fourthTypeDescription,
                    arrayOf<Any>(DescriptionValues.primary, DescriptionValues.secondary), composer
                )
                composer.endGroup(false)
            }
            4 ->
            {
                composer.startGroup(721652533)
                description = ResourceStrings.get(StringIds.fifthTypeDescription, composer)
                composer.endGroup(false)
            }
            5 ->
            {
                composer.startGroup(721655506)
                description = ResourceStrings.get(StringIds.sixthTypeDescription, composer)
                composer.endGroup(false)
            }
            else -> throw GroupErrors.unexpectedBranch(721636350, composer, false)
        }
        composer.endGroup(false)
        val bodyStyle = TextStyles.body
        composer.startGroup(-984099018)
        val descriptionTheme = composer.consume(themeLocal) as AppTheme
        composer.endGroup(false)
        TextViews.text(
            description, null, descriptionTheme.textColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, bodyStyle, composer, 0, 0, 65530
        )
        // The first endNodes closes the column and the second closes the box, matching the two
        // startNode calls in reverse order.
        ComposeSupport.endNodes(composer, false, true, false, false)
        ComposeSupport.endNodes(composer, false, true, false, false)
        return Unit
    }
}
