/*
 * Renders one of eight composable bodies, chosen by kind, from three captured values and three
 * call arguments: a scope or position, a SlotComposer, and a changed bitmask. Most branches first
 * use the bitmask and the composer to decide whether to skip. Otherwise they open replace groups
 * and rebuild remembered callbacks only when their keyed inputs changed or the slot is still
 * empty, then pass those callbacks to UI helpers. Groups and nodes opened on the composer are
 * closed by later end calls, so adding or removing a step means keeping those calls in step. The
 * constructors differ only in argument order and in whether kind is fixed.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

/**
 * invoke casts the three untyped captured values to the types its branch expects. A mismatch
 * between kind and the constructor arguments therefore shows up as a ClassCastException when the
 * function is invoked, not when it is built.
 */
class ContentLambda3 : ThreeArgFunction {
    // Selects which of the captured contents this instance renders.
    val kind: Int
    /**
     * The meaning of first, second and third changes with kind. For 0 they are the bar item list
     * holder, the back stack entry holder and a Navigator. For 2 they are the text holder, the
     * fraction holder and a PlaybackRange. For 6 they are the plan state holder, a DialogInfo and
     * a PlanViewModel. The last branch uses first as the visibility holder, second as the dismiss
     * callback and third as the content block.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(third: PlaybackRange, first: MutableValue, second: MutableValue) {
        kind = 2
        this.third = third
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Only branch 3, branch 5 and the last branch use this as the base for their layout
        // modifiers.
        val modifier = BaseModifier.INSTANCE
        // rememberedValue is compared against this sentinel; finding it means nothing has been
        // stored in the slot yet, so the callback must be created.
        val empty = ComposerDefaults.EMPTY
        val third = this.third
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val scope = o as AppBarRowScope
                val composer = o1 as SlotComposer
                // If the caller left both bits under mask 6 clear, the scope's own change state is
                // folded in: 4 when composer.changed reports a change, 2 otherwise.
                var changed = (o2 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Skips only when the bits under 0x13 equal exactly 18 (2 and 16 set, 1 clear) and
                // the composer is skipping. For example, changed 0 with an unchanged scope becomes
                // 2, and 2 and 0x13 is 2, so the body still runs.
                if ((changed and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The item list is read from its holder on every pass; an empty list renders
                    // no items.
                    for (item in (first as MutableValue).value as List<BarItem>) {
                        val title = item.title
                        // The back stack entry is read again for each item; a null entry or a null
                        // destination leaves every item unselected.
                        val entry = (second as MutableValue).value as BackStackEntry?
                        val destination = entry?.destination
                        val selected = destination != null && StateUtils.belongsTo(destination, item.destination)
                        composer.startReplaceGroup(-1633490746)
                        val navigator = third as Navigator
                        // Each item's click action is keyed on both the navigator and that item,
                        // so replacing either one rebuilds only the lambdas that capture it.
                        val invalid = composer.changedInstance(navigator) or composer.changedInstance(item)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = ItemClickAction(5, navigator, item)
                            composer.updateRememberedValue(onClick)
                        }
                        val function = onClick as () -> Unit
                        composer.end(false)
                        // Only the scope's bits of the incoming flags, under mask 0xe, are
                        // forwarded to the item.
                        BottomBar.navigationItem(scope, title, item.icon, item.selectedIcon, selected, function, composer, changed and 0xe)
                    }
                }
            }
            1 -> {
                // This branch has no skip check and runs its whole body on every invocation.
                o as VisibilityScope
                val composer = o1 as SlotComposer
                (o2 as Number).toInt()
                val factory = PageDefaults.factory
                val pageValue = first as MutableValue
                val address = (pageValue.value as PageUiState).address
                val flags = PageDefaults.flags
                // The page state is remembered for the address in the current UI state.
                val pageState = factory.rememberPageState(address, null, composer, flags shl 6, 2)
                composer.startReplaceGroup(1833713402)
                val viewModel = second as PageViewModel
                // Events are collected as composition state, so a new events value reaches the key
                // check of the state effect below.
                val events = StateUtils.collectAsState((viewModel as BasePageViewModel).events, composer)
                composer.startReplaceGroup(-1746271574)
                val invalid = composer.changedInstance(pageState) or composer.changed(events) or composer.changedInstance(viewModel)
                var stateEffect = composer.rememberedValue()
                // The effect body is rebuilt when the page state, the collected events or the view
                // model changes. The launched effect itself is keyed only on pageState.
                if (invalid || stateEffect === empty) {
                    stateEffect = PageStateEffect(pageState, events, viewModel, null)
                    composer.updateRememberedValue(stateEffect)
                }
                val function = stateEffect as Function2<Any?, Any?, Any?>
                composer.end(false)
                EffectUtils.launchedEffect(composer, pageState, function)
                composer.end(false)
                composer.startReplaceGroup(773894976)
                composer.startReplaceGroup(-492369756)
                // Only the empty check guards this slot, with no inputs, so the coroutine scope is
                // created once and every later pass reuses the same ScopeHolder.
                var holder = composer.rememberedValue()
                if (holder === empty) {
                    val scope = EffectUtils.createScope(EmptyCoroutineContext, composer)
                    val newHolder = ScopeHolder(scope)
                    composer.updateRememberedValue(newHolder)
                    holder = newHolder
                }
                composer.end(false)
                val coroutineScope = (holder as ScopeHolder).scope
                composer.end(false)
                // Because the scope comes from that once-only holder, the navigator is given the
                // same scope on every pass.
                val navigator = factory.rememberNavigator(coroutineScope, composer, flags shl 3)
                composer.startReplaceGroup(1857373626)
                composer.startReplaceGroup(-1633490746)
                val navigatorInvalid = composer.changed(navigator) or composer.changedInstance(viewModel)
                var navigatorEffect = composer.rememberedValue()
                // NavigatorEffect is rebuilt when the navigator or the view model changes, and the
                // effect is launched keyed on the navigator.
                if (navigatorInvalid || navigatorEffect === empty) {
                    navigatorEffect = NavigatorEffect(navigator, viewModel, null)
                    composer.updateRememberedValue(navigatorEffect)
                }
                val function1 = navigatorEffect as Function2<Any?, Any?, Any?>
                composer.end(false)
                EffectUtils.launchedEffect(composer, navigator, function1)
                composer.end(false)
                composer.startReplaceGroup(-984099018)
                val theme = composer.consume(ThemeLocals.LocalTheme) as AppTheme
                composer.end(false)
                val background = theme.colors.background
                val shape = ShapeDefaults.defaultShape
                // The page modifier combines third with the theme background and the default
                // shape.
                val pageModifier = androidx.compose.foundation.a.b(third as UiModifier, background, shape)
                // The loading flag, entries and refreshing flag come from the same state holder
                // that supplied the address.
                val isLoading = (pageValue.value as PageUiState).isLoading
                val entries = (pageValue.value as PageUiState).entries
                val isRefreshing = (pageValue.value as PageUiState).isRefreshing
                composer.startReplaceGroup(5004770)
                val firstInvalid = composer.changedInstance(viewModel)
                var firstAction = composer.rememberedValue()
                // PageAction with 0 and PageAction with 1 are two separate callbacks for the same
                // view model; each is rebuilt only when the view model instance changes.
                if (firstInvalid || firstAction === empty) {
                    firstAction = PageAction(viewModel, 0)
                    composer.updateRememberedValue(firstAction)
                }
                val function2 = firstAction as () -> Unit
                // ConstantAction captures no inputs, so it is created once and never rebuilt; the
                // group opened here is closed by the following end call.
                var constantAction = ComposeHelpers.nextRemembered(1849434622, composer, false)
                if (constantAction === empty) {
                    constantAction = ConstantAction(14)
                    composer.updateRememberedValue(constantAction)
                }
                val function3 = constantAction as () -> Unit
                composer.end(false)
                composer.startReplaceGroup(5004770)
                val secondInvalid = composer.changedInstance(viewModel)
                var secondAction = composer.rememberedValue()
                if (secondInvalid || secondAction === empty) {
                    secondAction = PageAction(viewModel, 1)
                    composer.updateRememberedValue(secondAction)
                }
                val function4 = secondAction as () -> Unit
                composer.end(false)
                PageContent.show(pageModifier, pageState, false, navigator, entries, isLoading, false, function2, function3, isRefreshing, function4, composer, 100663680, 0, 64)
            }
            2 -> {
                // Here the first argument is a playback position number, not a scope; it is
                // converted to Long before the change check.
                val position = (o as Number).toLong()
                val composer = o1 as SlotComposer
                val changed = (o2 as Number).toInt()
                // This is the same skip test as the scoped branches, written inline: the
                // position's change state fills the bits under 6 only when the caller left them
                // clear.
                if (((if ((changed and 6) == 0) changed or (if (composer.changedLong(position)) 4 else 2) else changed) and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Formats the position in milliseconds as mm:ss.
                    val seconds = position / 1000
                    val sixty = 60L
                    // For example, position 125000 gives 125 seconds, minutes "2" padded to "02"
                    // and seconds "5" padded to "05", so the label is "02:05". Minutes do not wrap
                    // at an hour: 3725000 gives "62:05".
                    val minutes = (seconds / sixty).toString()
                    // Padding adds a single zero, and only when the string is one character long.
                    val paddedMinutes = if (minutes.length == 1) "0" + minutes else minutes
                    val secs = (seconds % sixty).toString()
                    val text = Outlines.concat3(paddedMinutes, ":", if (secs.length == 1) "0" + secs else secs)
                    (first as MutableValue).value = text
                    val range = third as PlaybackRange
                    // For example, position 30000 over a range from 0 to 120000 gives 0.25. This
                    // is a float division, so a range whose end equals its start yields infinity
                    // or NaN rather than throwing.
                    val fraction: Float = position.toFloat() / (range.end - range.start)
                    (second as MutableValue).value = fraction
                }
            }
            3 -> {
                val scope = o as SheetColumnScope
                val composer = o1 as SlotComposer
                var changed = (o2 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The handle is drawn first and receives only the scope's bits of the flags.
                    SheetParts.handle(scope, composer, 0xe and changed)
                    val icon = SheetIcons.dismissIcon
                    val title = Strings.resolve(StringKeys.listSheetTitle, composer)
                    composer.startReplaceGroup(5004770)
                    val controller = first as SheetController
                    val invalid = composer.changedInstance(controller)
                    var dismiss = composer.rememberedValue()
                    // The dismiss callback is bound to the controller and rebuilt when a different
                    // controller instance arrives.
                    if (invalid || dismiss === empty) {
                        dismiss = DismissAction(controller, 0)
                        composer.updateRememberedValue(dismiss)
                    }
                    val function = dismiss as () -> Unit
                    composer.end(false)
                    SheetHeader.header(function, title, icon, false, false, 0, null, null, composer, 3072, 240)
                    val listModifier = androidx.compose.foundation.layout.c.l(modifier)
                    val top = Spacing.top
                    val bottom = Spacing.bottom
                    val horizontal = Spacing.horizontal
                    val insets = Insets(horizontal, top, horizontal, bottom)
                    val start = Arrangements.start
                    val arrangement = Arrangements.spacedBy(Spacing.itemGap)
                    composer.startReplaceGroup(-1746271574)
                    val items = second as List<*>
                    val itemsChanged = composer.changedInstance(items)
                    val handler = third as SelectionHandler
                    // The list content captures the items, the selection handler and the
                    // controller, so a new instance of any of the three rebuilds the content
                    // lambda passed to the lazy column.
                    val contentInvalid = itemsChanged or composer.changedInstance(handler) or composer.changedInstance(controller)
                    var content = composer.rememberedValue()
                    if (contentInvalid || content === empty) {
                        content = SheetListContent(items, handler, controller, 0)
                        composer.updateRememberedValue(content)
                    }
                    val function1 = content as Function1<Any?, Any?>
                    composer.end(false)
                    ListLayout.lazyColumn(listModifier, null, insets, false, arrangement, null, null, false, function1, composer, 24582, 234)
                }
            }
            4 -> {
                o as SheetColumnScope
                val composer = o1 as SlotComposer
                val changed = (o2 as Number).toInt()
                // These sheet branches fold in no scope change state. They skip only when bit 16
                // is set, bit 1 is clear and the composer is skipping: flags of 16 can skip, but
                // 17 cannot.
                if ((0x11 and changed) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    SheetParts.icon(SheetIcons.confirmIcon, 0.0f, null, composer, 0, 6)
                    val info = first as DialogInfo
                    SheetParts.title(info.title, 0, null, 0.0f, composer, 0, 14)
                    val message = info.message
                    // A null message is shown as an empty subtitle; the subtitle is still
                    // rendered.
                    SheetParts.subtitle(message ?: "", null, 0, 0.0f, 0.0f, 0.0f, composer, 0, 62)
                    val confirmText = Strings.resolve(StringKeys.confirm, composer)
                    composer.startReplaceGroup(-1746271574)
                    val infoChanged = composer.changedInstance(info)
                    val callback = second as DialogCallback
                    val callbackChanged = infoChanged or composer.changedInstance(callback)
                    val state = third as DialogState
                    // The confirm action is rebuilt if the info, the callback or the state
                    // instance changes. The cancel action below depends on the state alone.
                    val invalid = callbackChanged or composer.changedInstance(state)
                    var confirm = composer.rememberedValue()
                    if (invalid || confirm === empty) {
                        confirm = ConfirmAction(info, callback, 4, state)
                        composer.updateRememberedValue(confirm)
                    }
                    val function = confirm as () -> Unit
                    composer.end(false)
                    SheetParts.primaryButton(confirmText, function, null, false, 0L, composer, 0, 28)
                    val cancelText = Strings.resolve(StringKeys.cancel, composer)
                    composer.startReplaceGroup(5004770)
                    val stateChanged = composer.changedInstance(state)
                    var cancel = composer.rememberedValue()
                    if (stateChanged || cancel === empty) {
                        cancel = CancelAction(state, 0)
                        composer.updateRememberedValue(cancel)
                    }
                    val function1 = cancel as () -> Unit
                    composer.end(false)
                    SheetParts.secondaryButton(cancelText, function1, null, composer, 0, 4)
                }
            }
            5 -> {
                o as SheetColumnScope
                val composer = o1 as SlotComposer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = SheetIcons.dismissIcon
                    val mode = second as ViewMode
                    val ordinal = mode.ordinal
                    // Ordinal 0 selects the default title, and ordinals 1 and 2 share the other
                    // title. Any further ordinal throws UnmatchedBranchException, so adding a
                    // ViewMode constant needs a case here.
                    val titleKey = when (ordinal) {
                        0 -> StringKeys.defaultModeTitle
                        1, 2 -> StringKeys.otherModeTitle
                        else -> throw UnmatchedBranchException(0)
                    }
                    val title = Strings.resolve(titleKey, composer)
                    val style = TextStyles.headline
                    composer.startReplaceGroup(5004770)
                    val viewModel = third as ModeViewModel
                    val invalid = composer.changedInstance(viewModel)
                    var dismiss = composer.rememberedValue()
                    if (invalid || dismiss === empty) {
                        dismiss = ModeDismissAction(viewModel, 17)
                        composer.updateRememberedValue(dismiss)
                    }
                    val function = dismiss as () -> Unit
                    composer.end(false)
                    SheetHeader.header(function, title, icon, false, false, 0, style, null, composer, 1575936, 176)
                    // The list modifier starts from the base modifier and adds the horizontal
                    // spacing and the sheet bottom spacing.
                    val listModifier = androidx.compose.foundation.layout.c.l(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.c.d(modifier,
                            1.0f), Spacing.horizontal, 0.0f, 2), 0.0f, 0.0f, 0.0f, Spacing.sheetBottom, 7))
                    val start = Arrangements.start
                    val arrangement = Arrangements.spacedBy(Spacing.itemGap)
                    composer.startReplaceGroup(-1633490746)
                    val selection = first as MutableValue
                    // The content is keyed on the selection holder and on the mode's ordinal as an
                    // Int, rather than on the mode object.
                    val contentInvalid = composer.changed(selection) or composer.changedInt(mode.ordinal)
                    var content = composer.rememberedValue()
                    if (contentInvalid || content === empty) {
                        content = ModeListContent(17, selection, mode)
                        composer.updateRememberedValue(content)
                    }
                    val function1 = content as Function1<Any?, Any?>
                    composer.end(false)
                    ListLayout.lazyColumn(listModifier, null, null, false, arrangement, null, null, false, function1, composer, 24582, 238)
                }
            }
            6 -> {
                o as SheetColumnScope
                val composer = o1 as SlotComposer
                val changed = (o2 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    SheetParts.icon(SheetIcons.planIcon, 0.0f, null, composer, 0, 6)
                    val info = second as DialogInfo
                    SheetParts.title(info.title, 0, null, 0.0f, composer, 0, 14)
                    val message = info.message
                    SheetParts.subtitle(message ?: "", null, 0, 0.0f, 0.0f, 0.0f, composer, 0, 62)
                    // The tier is read from the current plan UI state; only DEMO takes the first
                    // branch, and every other tier takes the second.
                    val tier = ((first as MutableValue).value as PlanUiState).tier
                    val demo = Tier.DEMO
                    val viewModel = third as PlanViewModel
                    if (tier == demo) {
                        // Each branch opens its own replace group under its own key, so the
                        // remembered actions of the two branches sit in different groups.
                        composer.startReplaceGroup(-1728465067)
                        val text = Strings.resolve(StringKeys.demoButton, composer)
                        composer.startReplaceGroup(5004770)
                        val invalid = composer.changedInstance(viewModel)
                        var action = composer.rememberedValue()
                        if (invalid || action === empty) {
                            // PlanAction with 0 backs the demo button, and PlanAction with 1 backs
                            // the standard button in the other branch.
                            action = PlanAction(viewModel, 0)
                            composer.updateRememberedValue(action)
                        }
                        val function = action as () -> Unit
                        composer.end(false)
                        SheetParts.primaryButton(text, function, null, false, 0L, composer, 0, 28)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1728262420)
                        val text = Strings.resolve(StringKeys.standardButton, composer)
                        composer.startReplaceGroup(5004770)
                        val invalid = composer.changedInstance(viewModel)
                        var action = composer.rememberedValue()
                        if (invalid || action === empty) {
                            action = PlanAction(viewModel, 1)
                            composer.updateRememberedValue(action)
                        }
                        val function = action as () -> Unit
                        composer.end(false)
                        SheetParts.primaryButton(text, function, null, false, 0L, composer, 0, 28)
                        composer.end(false)
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 6 lands here. It builds a vertically swipeable container
                // that fades its content as it is dragged and calls second once the content leaves
                // the center.
                val scope = o as ConstraintsScope
                val composer = o1 as SlotComposer
                val changed = (o2 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The container's maximum height becomes the position of the Bottom anchor.
                    val height = DpUtils.value(scope.maxHeight)
                    val center = SwipePosition.Center
                    composer.startReplaceGroup(-1237755169)
                    val animationSpec = SwipeDefaults.animationSpec
                    val confirm = AlwaysConfirm.INSTANCE
                    val inputs = arrayOfNulls<Any>(0)
                    val restore = SwipeStateRestorer(26, animationSpec, confirm)
                    val defaultSaver = Savers.autoSaver
                    // The swipe state is saved and restored through StateSaver. Because the inputs
                    // array is empty, no key change ever resets it.
                    val swipeState = SaveableUtils.rememberSaveable(inputs, StateSaver(25, SwipeFunctions.saveState, restore), SwipeStateInit(animationSpec, confirm), composer, 4) as SwipeState
                    // The dismissed flag starts false and is remembered once, with no inputs.
                    var remembered = ComposeHelpers.nextRemembered(1849434622, composer, false)
                    if (remembered === empty) {
                        remembered = StateUtils.mutableStateOf(false)
                        composer.updateRememberedValue(remembered)
                    }
                    val dismissed = remembered as MutableValue
                    composer.end(false)
                    // halfOffset is the current drag offset converted to dp and halved; for
                    // example, an offset that converts to 200 dp gives 100.
                    val halfOffset = (composer.consume(UiLocals.LocalDensity) as ScreenDensity).toDpValue((swipeState.offsetState.value as Number).toFloat()) * 0.5f
                    composer.startReplaceGroup(-1633490746)
                    val visible = first as MutableValue
                    // The reset effect is rebuilt when the visibility holder or the swipe state
                    // changes, and it is launched keyed on the visibility holder.
                    val invalid = composer.changed(visible) or composer.changed(swipeState)
                    var reset = composer.rememberedValue()
                    if (invalid || reset === empty) {
                        reset = SwipeResetEffect(visible, swipeState, null)
                        composer.updateRememberedValue(reset)
                    }
                    val function = reset as Function2<Any?, Any?, Any?>
                    composer.end(false)
                    EffectUtils.launchedEffect(composer, visible, function)
                    val current = swipeState.currentValue
                    // Fires the dismiss callback once the sheet has left, or is animating away from, the center.
                    var shouldDismiss = true
                    // While the current value is center, dismissal is wanted only if an animation
                    // is running toward an anchor other than center. Any other current value
                    // counts as having left.
                    if (current.value === center) {
                        val target = swipeState.animationTarget.value as Float?
                        val targetOffset: Float
                        // Without an animation target, the target is computed from the current
                        // offset and the anchor of the current value, falling back to the offset
                        // itself when that anchor is missing.
                        if (target != null) {
                            targetOffset = target
                        } else {
                            val offset = swipeState.offsetState
                            val offsetValue = (offset.value as Number).toFloat()
                            val anchorOffset = SwipeMath.anchorFor(swipeState.anchors(), current.value)
                            targetOffset = SwipeMath.computeTarget(offsetValue,
                                    anchorOffset ?: (offset.value as Number).toFloat(),
                                    swipeState.anchors().keys, swipeState.thresholds.value as Function2<Any?, Any?, Any?>, 0.0f, Float.POSITIVE_INFINITY)
                        }
                        val targetPosition = swipeState.anchors()[targetOffset]
                        // A target offset that is not among the anchors falls back to the current
                        // value, which is center here, so shouldDismiss stays false; a stopped
                        // animation does the same.
                        if ((targetPosition ?: current.value) === center || !(swipeState.animationRunning.value as Boolean)) {
                            shouldDismiss = false
                        }
                    }
                    // dismissed is set before the callback runs, and nothing in this method sets
                    // it back to false. The callback therefore runs at most once per remembered
                    // flag, even though this check repeats on every recomposition.
                    if (shouldDismiss && !(dismissed.value as Boolean)) {
                        dismissed.value = true
                        (second as () -> Unit).invoke()
                    }
                    val zero = 0.0f
                    val centerPair = Pair(zero, center)
                    val bottom = SwipePosition.Bottom
                    // Offset 0 is the Center anchor and the measured height is the Bottom anchor.
                    val anchors = MapUtils.mapOfPairs(centerPair, Pair(height, bottom))
                    val keys = anchors.keys
                    val resistance: ResistanceSpec?
                    if (keys.size <= 1) {
                        resistance = null
                    } else {
                        val iterable = keys as Iterable<Float>
                        val max: Float = CollectionUtils.maxOrNull(iterable)!!
                        val min: Float = CollectionUtils.minOrNull(iterable)!!
                        val basis = max - min
                        resistance = ResistanceSpec(basis, 10.0f, 10.0f)
                    }
                    val velocityThreshold = SwipeDefaults.velocityThreshold
                    val boxModifier = SwipeModifiers.swipeable(modifier, SwipeAxis.vertical, SwipeableElement(anchors, swipeState, true, null, false, resistance, SwipeFunctions.thresholds, velocityThreshold))
                    composer.startReplaceGroup(733328855)
                    val alignment = LayoutSpec.topStart
                    val policy = BoxLayouts.rememberPolicy(alignment, false, composer)
                    composer.startReplaceGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val factory = NodeOps.constructor
                    val materialized = LayoutUtils.modifierMaterializer(boxModifier)
                    composer.startNode()
                    // A new node is created on the first insertion; later passes reuse the
                    // existing node.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, policy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is written only when inserting or when the stored value differs
                    // from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Outlines.invokeSkippable(0, materialized, SkippableUpdater(composer), composer, 2058660585)
                    // Alpha is 1 while progress runs from center to center. Otherwise it is 1
                    // minus half the progress fraction's magnitude, since copySign with positive
                    // infinity drops the sign. For example, a fraction of 0.4 or -0.4 gives 0.8,
                    // and a fraction of 1 gives 0.5.
                    val fadeModifier = DrawModifiers.alpha(androidx.compose.foundation.layout.a.e(modifier, 0.0f, halfOffset, 1),
                            1 - (if (swipeState.progress().from === center && swipeState.progress().to === center) 0.0f
                            else 0.5f * Math.copySign(swipeState.progress().fraction, Float.POSITIVE_INFINITY)))
                    composer.startReplaceGroup(733328855)
                    val innerPolicy = BoxLayouts.rememberPolicy(alignment, false, composer)
                    composer.startReplaceGroup(-1323940314)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentLocals()
                    val innerMaterialized = LayoutUtils.modifierMaterializer(fadeModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, innerPolicy, setPolicy)
                    NodeUpdater.set(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        Outlines.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    Outlines.invokeSkippable(0, innerMaterialized, SkippableUpdater(composer), composer, 2058660585)
                    val zeroFlags = 0
                    (third as ComposableBlock).invoke(composer, zeroFlags)
                    // These calls close the groups and nodes opened for the two boxes; keep them
                    // in step when changing the layout structure.
                    composer.end(false)
                    composer.end(true)
                    Outlines.endGroups(composer, false, false, false, true)
                    composer.end(false)
                    composer.end(false)
                }
            }
        }
        // Every branch ends here, so invoke always returns Unit.
        return Unit
    }

    /**
     * Fixes kind to 0, the bar item branch: first holds the item list, second the back stack entry
     * and third the navigator.
     */
    constructor(first: MutableValue, third: Navigator, second: MutableValue) {
        kind = 0
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * In this general constructor kind is the third argument; the types of the captured values
     * must match what that kind's branch casts them to.
     */
    constructor(first: Any?, second: Any?, kind: Int, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * This constructor takes kind last and requires first to be a MutableValue. Argument order
     * differs between constructors, so callers must follow the one they call.
     */
    constructor(second: Any?, third: Any?, first: MutableValue, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
    }
}
