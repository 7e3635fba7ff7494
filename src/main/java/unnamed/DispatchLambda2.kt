/*
 * Runs one of many small behaviours from a single function object, picked by the integer kind:
 * kinds 0 to 23 each have their own branch, and any other value falls to the last branch. owner
 * and arg hold the two values captured at construction, and p1 is the value passed to each call.
 * Many branches take p1 as a LazyListContent and append rows to it with LazyListItems.addItem or
 * content.items, wrapping the row content in ComposableBlock. Other branches send an event to a
 * view model, update toggle or overlay state, add request headers, handle a back press, or return
 * a disposer object. Each branch casts p1, owner and arg to its own types, so the kind must match
 * what was captured; a mismatch throws ClassCastException at the first cast that fails.
 */
package unnamed

import com.multiplatform.screens.MainActivity

/**
 * Callback object shared by several screens: [kind] selects the branch of [invoke] that runs,
 * [owner] and [arg] are the two values that branch works with.
 */
class DispatchLambda2(
    val kind: Int,
    val owner: Any?,
    val arg: Any?,
) : Function1<Any?, Any?> {
    /**
     * Looks at kind once per call. Kinds 9, 10, 21 and the fallback branch return a new disposer
     * object, and every other branch returns Unit after its side effects.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val content = p1 as LazyListContent
                val owner1 = owner as FlowTransform2
                // Builds four fixed rows in order: a state section with variant 0, two controller
                // sections with variants 0 and 1, then a state section with variant 1. The order
                // of the calls sets the order of the rows.
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 0), true, 1089654720))
                val result1 = arg as SectionController
                LazyListItems.addItem(content, ComposableBlock(ControllerSectionContent(result1, 0), true, 1181512951))
                LazyListItems.addItem(content, ComposableBlock(ControllerSectionContent(result1, 1), true, -1622885640))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 1), true, -132316935))
                return Unit
            }
            1 -> {
                // The sheet controller is wrapped in an opened event and passed to the actions
                // view model. p1 is ignored here.
                val sheet = arg as SheetController
                val owner1 = ActionsSheetOpened(sheet)
                val result1 = owner as ActionsViewModel
                result1.onEvent(owner1)
                return Unit
            }
            2 -> {
                val content = p1 as LazyListContent
                val owner1 = arg as ActionsContract
                val result1 = owner as FlowTransform2
                // Builds five rows in order: section variants 0 and 1, item variant 0, section
                // variant 2 and item variant 1. Each row gets the same contract and state holder.
                LazyListItems.addItem(content, ComposableBlock(ActionsSectionContent(owner1, result1, 0), true, 927213740))
                LazyListItems.addItem(content, ComposableBlock(ActionsSectionContent(owner1, result1, 1), true, 1539697507))
                LazyListItems.addItem(content, ComposableBlock(ActionsItemContent(owner1, 0), true, 1712111588))
                LazyListItems.addItem(content, ComposableBlock(ActionsSectionContent(owner1, result1, 2), true, 1884525669))
                LazyListItems.addItem(content, ComposableBlock(ActionsItemContent(owner1, 1), true, 2056939750))
                return Unit
            }
            3 -> {
                val content = p1 as LazyListContent
                val owner1 = owner as List<*>
                val objectList = owner1.size
                // Adds one lazy row per element of the captured list. Each row's content gets the
                // list and the callback held in arg, so the item count comes from owner's size
                // when this runs.
                val contentType = IndexedContentType(0, RowContentType.instance, owner1)
                val onItem = arg as Function1<*, *>
                val itemContent = ListItemContent(owner1, 0, onItem)
                content.items(objectList, null, contentType, ComposableBlock(itemContent, true, -632812321))
                return Unit
            }
            4 -> {
                val map = p1 as Map<*, *>
                // A missing "value" key gives a null value. Because a missing "required" key turns
                // into the text "null", parseBoolean reads it as false.
                val any = map["value"]
                val value = any?.toString()
                val required = java.lang.Boolean.parseBoolean(map["required"].toString())
                val result1 = owner as FlowTransform2
                val viewModel = arg as FormViewModel
                // There are three outcomes. If required and a value is present, the value is sent
                // as an entered event. If not required, a cleared event is sent. If required but
                // the value is missing, nothing is sent. For example, {required=true, value=5}
                // sends the text "5", and {value=5} alone sends a cleared event. In each case the
                // form mode picks the registration event or the plain one.
                if (required && value != null) {
                    if ((result1.value as FormState).mode == FormMode.Registration) {
                        val instance = RegistrationValueEntered(value)
                        viewModel.onEvent(instance)
                    } else {
                        val instance2 = ValueEntered(value)
                        viewModel.onEvent(instance2)
                    }
                } else if (!required) {
                    if ((result1.value as FormState).mode == FormMode.Registration) {
                        viewModel.onEvent(RegistrationValueCleared.instance)
                    } else {
                        viewModel.onEvent(ValueCleared.instance)
                    }
                }
                return Unit
            }
            5 -> {
                val content = p1 as LazyListContent
                val owner1 = owner as FlowTransform2
                val result1 = owner1.value as ListUiState
                // Loading shows a header and exactly three placeholder rows. Unavailable shows a
                // single content block. Any state that is not one of these three types throws
                // UnexpectedOrdinalException.
                if (result1 is ListLoading) {
                    LazyListItems.addItem(content, ListComposables.loadingHeader)
                    content.items(3, null, PlaceholderContentTypes.loading, ListComposables.loadingItem)
                } else if (result1 is ListUnavailable) {
                    LazyListItems.addItem(content, ListComposables.unavailableContent)
                } else {
                    if (result1 !is ListLoaded) {
                        throw UnexpectedOrdinalException(0)
                    }
                    val items = result1.items
                    val viewModel = arg as ListViewModel
                    // Both click callbacks are made once and shared. The item callback is passed
                    // to both the main rows and the extra rows.
                    val onExtraClick = ExtraItemClick(viewModel, 1)
                    val onItemClick = ItemCallback(viewModel, 7)
                    LazyListItems.addItem(content, ListComposables.header)
                    // The header is always added for a loaded state. Then either the empty-content
                    // block or one row per item is added, so an empty list still shows header plus
                    // empty block.
                    if (items.isEmpty()) {
                        LazyListItems.addItem(content, ListComposables.emptyContent)
                    } else {
                        val objectList = items.size
                        val contentType = IndexedContentType(19, PrimaryContentType.instance, items)
                        val itemContent = ListItemContent(items, 1, onItemClick)
                        content.items(objectList, null, contentType, ComposableBlock(itemContent, true, -632812321))
                    }
                    val extraItems = result1.extraItems
                    // The extra section, with its header, appears only when extraItems has at
                    // least one entry.
                    if (!extraItems.isEmpty()) {
                        val header = SectionHeaderContent(17)
                        LazyListItems.addItem(content, ComposableBlock(header, true, 1129217481))
                        val objectList = extraItems.size
                        val contentType = KeyedContentType(extraItems, 23)
                        val extraContent = ExtraItemContent(extraItems, extraItems, onExtraClick, onItemClick)
                        content.items(objectList, null, contentType, ComposableBlock(extraContent, true, -1091073711))
                    }
                }
                // The state is read again instead of reusing result1, and the footer is added only
                // when that read gives a loaded state with showFooter set. Loading and unavailable
                // states never get a footer.
                val result5 = owner1.value as ListUiState
                val result3 = result5 as? ListLoaded
                if (result3 != null && result3.showFooter) {
                    LazyListItems.addItem(content, ListComposables.footer)
                }
                return Unit
            }
            6 -> {
                // Back press: an open overlay or a screen's own back handler takes it first,
                // then an open drawer is closed, otherwise the app navigates back.
                val owner1 = owner as MainActivity
                val overlayHost = (owner1.overlayHostDelegate as Lazy<*>).value as OverlayHost
                // A visible overlay takes the back press and nothing else runs.
                if ((overlayHost.visibleState as ReadableState).value == true) {
                    return Unit
                }
                val entry = ((owner1.navigatorDelegate as Lazy<*>).value as AppNavigator).currentEntry()
                val screen = entry?.screen
                val backHandler = screen?.backHandler()
                // The screen's handler returns a nullable Boolean. Only false stops here. A true
                // result, a null result, or no handler at all goes on to the drawer check.
                val handled = if (backHandler != null) backHandler.invoke() as Boolean? else null
                if (handled == false) {
                    return Unit
                }
                val drawer = (owner1.drawerDelegate as Lazy<*>).value as DrawerController
                // A drawer that is open or still opening is closed instead of navigating. A closed
                // or closing drawer lets the navigation controller in arg go back.
                if (listOf<Any?>(DrawerPosition.Open, DrawerPosition.Opening).contains(drawer.currentValue.value)) {
                    DrawerActions.close(drawer)
                } else {
                    NavigationActions.navigateBack(arg as ScreenNavController, null, 3)
                }
                return Unit
            }
            7 -> {
                val index = p1 as Int
                val result1 = arg as ScrollController
                // p1 is the target index. The scroll runs as a task started in the captured launch
                // scope, so this call returns before scrolling finishes.
                val task = ScrollToIndexTask(result1, index, null)
                TaskLauncher.start(owner as LaunchScope, null, null, task, 3)
                return Unit
            }
            8 -> {
                val checked = p1 as Boolean
                val owner1 = owner as ToggleState
                // The current snapshot is stored before the new checked value is written, and the
                // listener is told only after both updates.
                val result1 = owner1.currentSnapshot()
                owner1.snapshot.value = result1
                owner1.checked.value = checked
                val result3 = arg as ToggleListener
                result3.onToggle(checked)
                return Unit
            }
            9 -> {
                val owner1 = owner as ToggleState
                val result1 = arg as ToggleHost
                // Attaches the toggle state to the host in arg. The returned disposer keeps the
                // state so the effect can be undone when it is disposed.
                owner1.host = result1
                return EffectDisposer(owner1, 11)
            }
            10 -> {
                val owner1 = owner as OverlayHost
                val result1 = arg as OverlayEntry
                // The entry is attached right away. The returned disposer keeps both host and
                // entry for the undo step.
                owner1.attach(result1)
                return PairDisposer(
                    3,
                    owner1,
                    result1,
                )
            }
            11 -> {
                val sheet = arg as SheetController
                // Like the actions sheet branch, this wraps the sheet controller in an opened
                // event for the details view model.
                val owner1 = DetailsSheetOpened(sheet)
                val result1 = owner as DetailsViewModel
                result1.onEvent(owner1)
                return Unit
            }
            12 -> {
                val sheet = arg as SheetController
                val owner1 = OptionsSheetOpened(sheet)
                val result1 = owner as OptionsViewModel
                result1.onEvent(owner1)
                return Unit
            }
            13 -> {
                val content = p1 as LazyListContent
                val owner1 = owner as FlowTransform2
                // Reads the catalog items once when this runs. The row count and the content both
                // use that list, and the row content also gets the view model and state holder.
                val result1 = (owner1.value as CatalogState).items
                val objectList = result1.size
                val contentType = TypedContentType(12, ListContentTypes.catalog, result1)
                val result2 = arg as CatalogViewModel
                val itemContent = StatefulItemContent(result1, result2, owner1, 0)
                content.items(objectList, null, contentType, ComposableBlock(itemContent, true, -632812321))
                return Unit
            }
            14 -> {
                val content = p1 as LazyListContent
                val owner1 = owner as FlowTransform2
                // Same layout as the catalog branch, but with history state, the history content
                // type and item variant 2.
                val result1 = (owner1.value as HistoryState).items
                val objectList = result1.size
                val contentType = TypedContentType(15, ListContentTypes.history, result1)
                val result2 = arg as HistoryViewModel
                val itemContent = StatefulItemContent(result1, result2, owner1, 2)
                content.items(objectList, null, contentType, ComposableBlock(itemContent, true, -632812321))
                return Unit
            }
            15 -> {
                val owner1 = arg as SheetController
                // Sends an opened event for the settings sheet to the settings view model. p1 is
                // ignored.
                val result1 = SettingsSheetOpened(owner1)
                val result3 = owner as SettingsViewModel
                result3.onEvent(result1)
                return Unit
            }
            16 -> {
                val content = p1 as LazyListContent
                val owner1 = owner as List<*>
                val objectList = owner1.size
                // One row per element of the captured list. The selection callback in arg is
                // passed to every row's content.
                val contentType = TypedContentType(17, ListContentTypes.selection, owner1)
                val result1 = arg as SelectionCallback
                val itemContent = ListItemContent(owner1, 2, result1)
                content.items(objectList, null, contentType, ComposableBlock(itemContent, true, -632812321))
                return Unit
            }
            17 -> {
                val content = p1 as LazyListContent
                val owner1 = owner as FlowTransform2
                val result1 = (owner1.value as CategorizedState).entries as Iterable<*>
                val filtered = ArrayList<Any?>()
                for (entry in result1) {
                    // The match uses reference identity (===) with the category in arg, not
                    // equals. Entries whose category is an equal but separate object are left out.
                    if ((entry as CategorizedEntry).category === arg as EntryCategory) {
                        filtered.add(entry)
                    }
                }
                val objectList = filtered.size
                val contentType = TypedContentType(18, ListContentTypes.category, filtered)
                // The rows are built from the filtered copy, so the count and the content agree
                // even if the state changes later.
                val itemContent = ListItemContent(filtered, 3, owner1)
                content.items(objectList, null, contentType, ComposableBlock(itemContent, true, -632812321))
                return Unit
            }
            18 -> {
                val request = p1 as RequestBuilder
                // Every header is appended to the builder's headers, not replacing earlier ones.
                // The Origin value is built from the host text in arg.
                val owner1 = request.headers
                owner1.append("X-Request-Type", "Api-Request")
                val str = arg as String
                owner1.append("Origin", "https://$str")
                owner1.append("lang", (RequestHeaders.locale() as LocaleTag).code)
                DeviceHeaders.add(owner1)
                RequestHeaders.addClientInfo(owner1)
                val str2 = owner as String
                // owner is passed as the text for the authorization header, after the device and
                // client headers.
                RequestHeaders.addAuthorization(owner1, str2)
                // Applies the default content type under "Content-Type". The value it returns is
                // cast to LocaleTag, and its code becomes the Accept-Language header.
                val localeTag = HeaderDefaults.applyContentType(ContentTypes.defaultType, owner1, "Content-Type") as LocaleTag
                owner1.append("Accept-Language", localeTag.code)
                return Unit
            }
            19 -> {
                val content = p1 as LazyListContent
                val owner1 = owner as FlowTransform2
                // Builds a fixed settings screen. State sections 9, 10 and 12 come first, then
                // settings section 0, state sections 14 to 17, settings section 2, state sections
                // 5 to 8, and finally the footer. Each index passes through to StateSectionContent
                // unchanged.
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 9), true, -1658442288))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 10), true, -1007210681))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 12), true, -287992))
                val result1 = arg as SettingsContract
                LazyListItems.addItem(content, ComposableBlock(SettingsSectionContent(owner1, result1, 0), true, 1006634697))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 14), true, 2013557386))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 15), true, -1274487221))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 16), true, -267564532))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 17), true, 739358157))
                LazyListItems.addItem(content, ComposableBlock(SettingsSectionContent(owner1, result1, 2), true, 1746280846))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 5), true, -1541763761))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 6), true, 2053172233))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 7), true, -1234872374))
                LazyListItems.addItem(content, ComposableBlock(StateSectionContent(owner1, 8), true, -227949685))
                LazyListItems.addItem(content, SettingsComposables.footer)
                return Unit
            }
            20 -> {
                val content = p1 as LazyListContent
                // The entries list is read once from the state value. The row count and the
                // content both use it, so they match for this build.
                val owner1 = (owner as FlowTransform2).value as EntriesState
                val result1 = owner1.items
                val objectList = result1.size
                val contentType = TypedContentType(22, ItemContentTypes.entry, result1)
                val result2 = arg as EntriesViewModel
                val itemContent = EntryItemContent(result1, result2)
                content.items(objectList, null, contentType, ComposableBlock(itemContent, true, -632812321))
                return Unit
            }
            21 -> {
                val controller = arg as ScrollController
                val result1 = owner as ScrollSource
                // Returns a disposer holding the scroll source and the controller. Nothing else is
                // done here, and p1 is ignored.
                return PairDisposer(
                    4,
                    result1,
                    controller,
                )
            }
            22 -> {
                val content = p1 as LazyListContent
                val owner1 = owner as QuestionsState
                // owner is cast to both QuestionsState and QuestionsContent, so the captured
                // object must be both types.
                val result1 = owner1 as QuestionsContent
                val showIntro = result1.showIntro
                val result2 = arg as QuestionsViewModel
                // The intro row comes before every section and only appears when showIntro is set.
                if (showIntro) {
                    LazyListItems.addItem(content, ComposableBlock(IntroContent(18, owner1, result2), true, -175895042))
                }
                val onClick = ItemCallback(result2, 21)
                val questionList = result1.questionList as Iterable<*>
                // Questions grouped by section, sections kept in first-seen order.
                val grouped = LinkedHashMap<Any?, MutableList<Any?>>()
                for (question in questionList) {
                    val section = (question as Question).section
                    grouped.getOrPut(section) { ArrayList() }.add(question)
                }
                // Each section gets a title row followed by its questions. For example, questions
                // in sections A, B, A become title A with two rows, then title B with one row. The
                // footer follows the last section.
                for ((key, value) in grouped) {
                    val section = key as QuestionSection
                    LazyListItems.addItem(content, ComposableBlock(SectionTitleContent(section, 8), true, -1296288790))
                    val objectList = value.size
                    val contentType = TypedContentType(25, ItemContentTypes.question, value)
                    val itemContent = ListItemContent(value, 4, onClick)
                    content.items(objectList, null, contentType, ComposableBlock(itemContent, true, -632812321))
                }
                LazyListItems.addItem(content, QuestionComposables.footer)
                return Unit
            }
            23 -> {
                // Runs the action of the first link whose text span contains the clicked offset.
                val offset = p1 as Int
                var index = 0
                for (entry in owner as List<*>) {
                    val link = entry as Triple<*, *, *>
                    val label = link.first as String
                    val action = link.third as Function0<*>
                    // Each label is looked up from the previous label's end position minus one.
                    // Both ends of the span count, so for a label "terms" found at 5, offsets 5
                    // through 10 match.
                    val start = (arg as String).indexOf(label, index)
                    if (start <= offset && offset <= label.length + start) {
                        action.invoke()
                        return Unit
                    }
                    // Once a link runs, no later link is checked. If no span contains the offset,
                    // nothing runs.
                    index = label.length + start - 1
                }
                return Unit
            }
            else -> {
                // This is the fallback branch for any kind without its own branch. It returns a
                // disposer holding the pointer target and the state holder, and p1 is ignored.
                val target = arg as PointerTarget
                val owner1 = owner as FlowTransform2
                return PairDisposer(
                    9,
                    target,
                    owner1,
                )
            }
        }
    }

    /**
     * Takes the values in the order arg, owner, kind and passes them to the primary constructor as
     * kind, owner, arg. Here owner must be a FlowTransform2.
     */
    constructor(arg: Any?, owner: FlowTransform2, kind: Int) : this(kind, owner, arg)
}
