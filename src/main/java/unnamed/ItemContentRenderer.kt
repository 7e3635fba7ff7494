/*
 * Composable lambda bodies, chosen by index, that all read the shared state holder p1. Each branch
 * casts its three arguments to a scope, a UiComposer and an int of change flags. It then either
 * skips its group or produces one piece of UI: an about line, a tab section, a stop message or a
 * robot status section. Branch 3 is the exception, since it formats elapsed time into p1. Most
 * branches wrap their content in renderAnimatedVisibility under a condition derived from
 * RobotViewState. Branches 12 and 14 nest new instances of this class with indices 11 and 13 as
 * that content. Every call returns Unit.
 */
package unnamed

/**
 * Every branch shares the state holder, and index fixes which branch invoke runs. Any index above
 * 16 falls to the else branch.
 */
class ItemContentRenderer(
    private val state: FlowTransform2<Any?>,
    private val index: Int,
) : ComposeFunction3<Any?, Any?, Any?, Any> {
    /**
     * Each branch casts o1 to ItemScope, to VisibilityScope or to a Number of milliseconds; o2 is
     * the composer and o3 the change flags. A wrong argument type throws ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val p1 = state
        // Item branches skip their content when the composer reports nothing changed.
        when (index) {
            0 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                // The mask 0x11 keeps bits 0 and 4. The group is skipped only when bit 4 is set,
                // bit 0 is clear and the composer is skipping. For example, changed = 16 can skip,
                // while changed = 17 always renders.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // p1 must hold an AboutState in this branch, or the cast fails.
                    AppUtils2.CaptionText((p1.value as AboutState).appVersion, composer, 0)
                }
            }
            1 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils2.LabeledColumn((p1.value as AboutState).supportEmail, composer, 0)
                }
            }
            2 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // p1 must hold a TabsState here; only the selected tab and
                    // TabComposables.content are passed, alongside the nulls.
                    AnnotationUtils.TabSection(
                        (p1.value as TabsState).selectedTab,
                        null, null, null, null, null,
                        TabComposables.content,
                        composer, 1572864, 62
                    )
                }
            }
            3 -> {
                // Here o1 is elapsed time in milliseconds rather than a scope.
                val millis = (o1 as Number).toLong()
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                // When bits 1 and 2 of changed are both clear, the composer is asked whether
                // millis changed: 4 is ORed in if it did and 2 if not. For example, changed = 0
                // with an unchanged millis gives dirty = 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(millis)) 4 else 2)
                } else {
                    changed
                }
                // The mask 0x13 keeps bits 0, 1 and 4, and skipping needs exactly 18 (bits 1 and 4
                // set, bit 0 clear). dirty = 18 with a skipping composer skips, while dirty = 20
                // masks to 16 and renders.
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Integer division drops the sub-second part. For example, 125000 ms gives 125
                    // s, which is 2 minutes and 5 seconds and becomes "02:05" after padding.
                    val seconds = millis / 1000
                    val secondsPerMinute = 60L
                    val m = (seconds / secondsPerMinute).toString()
                    // Only single digits are padded, so large values show in full: 6000 s becomes
                    // "100:00".
                    val min = if (m.length == 1) "0$m" else m
                    val s = (seconds % secondsPerMinute).toString()
                    // The text is written back into the state rather than drawn, so p1 must accept
                    // a String in this branch.
                    p1.value = StringUtils.concat(min, ":", if (s.length == 1) "0$s" else s)
                }
            }
            4 -> {
                o1 as VisibilityScope
                val composer = o2 as UiComposer
                (o3 as Number).toInt()
                // The message is formatted with the robot's finish balance and its currency sign.
                val text = StringResources.formatted(
                    AppUtils3.robotWillStoppedText,
                    arrayOf<Any>(
                        StringUtils.formatBalance(
                            (p1.value as RobotState).finishBalanceAmountValue,
                            (p1.value as RobotState).currencySign
                        )
                    ),
                    composer
                )
                val modifier = androidx.compose.foundation.layout.a.i(
                    androidx.compose.foundation.layout.a.k(
                        BaseModifier.INSTANCE, 0.0f, Dimens.topSpacing, 0.0f, Dimens.bottomSpacing, 5
                    ),
                    Dimens.horizontalSpacing, 0.0f, 2
                )
                val style = TextColors.bodyStyle
                // The theme is read inside its own group, and the start and end calls must stay
                // paired around consume.
                composer.startGroup(-984099018)
                val theme = composer.consume(LocalTheme.local) as ThemeValues
                composer.endGroup(false)
                // The text is drawn in the theme palette's secondary color with bodyStyle.
                TextComponents.Text(
                    text, modifier, theme.palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 0, 0, 65528
                )
            }
            5 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Shown only while the robot is running and error-like. The else branch uses
                    // the same condition with errorPrimary.
                    AppUtils3.renderAnimatedVisibility(
                        AppUtils3.isRunningState(p1.value as RobotViewState) && AppUtils3.isErrorLike(p1.value as RobotViewState),
                        null, ItemComposables.errorSecondary, composer, 384
                    )
                }
            }
            6 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 6 and 7 share this condition (running and not error-like) and
                    // differ only in the content passed.
                    AppUtils3.renderAnimatedVisibility(
                        AppUtils3.isRunningState(p1.value as RobotViewState) && !AppUtils3.isErrorLike(p1.value as RobotViewState),
                        null, ItemComposables.normalPrimary, composer, 384
                    )
                }
            }
            7 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils3.renderAnimatedVisibility(
                        AppUtils3.isRunningState(p1.value as RobotViewState) && !AppUtils3.isErrorLike(p1.value as RobotViewState),
                        null, ItemComposables.normalSecondary, composer, 384
                    )
                }
            }
            8 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils3.renderAnimatedVisibility(
                        (p1.value as RobotViewState).type is RobotRunningState.TradingStopped,
                        null, ItemComposables.stoppedContent, composer, 384
                    )
                }
            }
            9 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils3.renderAnimatedVisibility(
                        AppUtils3.isRunningState(p1.value as RobotViewState) || AppUtils3.isFailureState(p1.value as RobotViewState),
                        null, ItemComposables.runningOrFailedPrimary, composer, 384
                    )
                }
            }
            10 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils3.renderAnimatedVisibility(
                        AppUtils3.isRunningState(p1.value as RobotViewState) || AppUtils3.isFailureState(p1.value as RobotViewState),
                        null, ItemComposables.runningOrFailedSecondary, composer, 384
                    )
                }
            }
            11 -> {
                o1 as VisibilityScope
                val composer = o2 as UiComposer
                (o3 as Number).toInt()
                // The settings panel appears only if the robot's type is Trading and its
                // activation state is ActivationVisible. Any other state draws nothing.
                val lPanel = (p1.value as RobotViewState).type as? RobotRunningState.Trading

                val activationState = lPanel?.activationState
                val settings = activationState as? ActivationState.ActivationVisible
                if (settings != null) {
                    AppUtils3.renderSettingsPanel(settings, composer, 0)
                }
            }
            12 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils3.renderAnimatedVisibility(
                        AppUtils3.isFailureState(p1.value as RobotViewState),
                        null,
                        ComposableLambdas.create(composer, 311742377, ItemContentRenderer(p1, 11)),
                        composer, 384
                    )
                }
            }
            // Builds a Row holding a Box that shows a bottom sheet for a SecurityChecker view
            // model. After the row, the moderation content is passed to
            // androidx.compose.animation.a.b.
            13 -> {
                o1 as VisibilityScope
                val composer = o2 as UiComposer
                (o3 as Number).toInt()
                // Row
                composer.startGroup(693286680)
                val modifier = BaseModifier.INSTANCE
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer)
                composer.startGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val factory = UiNodeSetters.nodeFactory
                val rowContent = LayoutMaterializer.materializerOf(modifier)
                composer.startNode()
                // A node is created when the group is first inserted and reused on later
                // recompositions.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                // The measure policy and current locals are applied to the row node through
                // NodeUpdater.
                NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = UiNodeSetters.setLocals
                NodeUpdater.set(composer, rowLocals, setLocals)
                val setKeyHash = UiNodeSetters.setKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value, so an unchanged hash causes no update.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    StringUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                StringUtils.materialize(0, rowContent, NodeUpdateScope(composer), composer, 2058660585)
                // Box inside the row
                val boxModifier = RowScopeHolder.instance.weighted(modifier, true)
                composer.startGroup(733328855)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false, composer)
                composer.startGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocals()
                val boxContent = LayoutMaterializer.materializerOf(boxModifier)
                composer.startNode()
                // The box node follows the same create-or-reuse rule as the row.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    StringUtils.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                StringUtils.materialize(0, boxContent, NodeUpdateScope(composer), composer, 2058660585)
                // This owner is used both as a remember key and as the argument to
                // obtainViewModel.
                val owner = StringUtils.currentOwner(composer, 414512006, composer, 1274527078, false)
                composer.startGroup(511388516)
                val ownerChanged = composer.changed(null as Any?) or composer.changed(owner)
                val remembered = composer.rememberedValue()
                // A view model is obtained again when the owner changed or nothing was remembered
                // yet; otherwise the remembered value is reused.
                val viewModel = if (ownerChanged || remembered === SlotMarker.EMPTY) {
                    StringUtils.obtainViewModel(SecurityChecker::class.java, owner, null, null, composer)
                } else {
                    remembered
                }
                // These endGroup calls and the ones in endGroups close the groups and nodes opened
                // above in reverse order. Dropping or reordering one leaves the composer
                // unbalanced.
                composer.endGroup(false)
                composer.endGroup(false)
                BottomSheets.renderBottomSheetModal(viewModel as SecurityChecker, composer, 0)
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
                // The first argument is the negation of hideModerationViews, so the flag being
                // true passes false.
                androidx.compose.animation.a.b(
                    !(p1.value as RobotViewState).hideModerationViews,
                    null, null, null, null,
                    ItemComposables.moderationContent,
                    composer, 1572870, 30
                )
                StringUtils.endGroups(composer, false, true, false, false)
            }
            14 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils3.renderAnimatedVisibility(
                        AppUtils3.isRunningState(p1.value as RobotViewState),
                        null,
                        ComposableLambdas.create(composer, -1969379541, ItemContentRenderer(p1, 13)),
                        composer, 384
                    )
                }
            }
            15 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 14, 15 and 16 share the running-only condition.
                    AppUtils3.renderAnimatedVisibility(
                        AppUtils3.isRunningState(p1.value as RobotViewState),
                        null, ItemComposables.runningPrimary, composer, 384
                    )
                }
            }
            16 -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils3.renderAnimatedVisibility(
                        AppUtils3.isRunningState(p1.value as RobotViewState),
                        null, ItemComposables.runningSecondary, composer, 384
                    )
                }
            }
            else -> {
                o1 as ItemScope
                val composer = o2 as UiComposer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Indices above 16 land here and pair errorPrimary with branch 5's running and
                    // error-like condition.
                    AppUtils3.renderAnimatedVisibility(
                        AppUtils3.isRunningState(p1.value as RobotViewState) && AppUtils3.isErrorLike(p1.value as RobotViewState),
                        null, ItemComposables.errorPrimary, composer, 384
                    )
                }
            }
        }
        return Unit
    }
}
