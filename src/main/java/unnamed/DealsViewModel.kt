/*
 * Builds the deals screen state from the account, active-deal and history-page use cases, and
 * handles screen actions. init launches side-effect flows for history errors and account switches,
 * combines active deals with history pages, and merges them with the refresh, history and loading
 * flags into uiState, which starts at DealsUiState.INITIAL. onAction turns load-more, refresh and
 * deal selection into coroutines in the view model's scope, and refreshData starts history, active
 * and account reloads side by side.
 */
package unnamed

class DealsViewModel(
    selectedAccountUseCase: SelectedAccountUseCase,
    dealsHistoryPagerUseCase: DealsHistoryPagerUseCase,
    dealsActiveUseCase: DealsActiveUseCase,
    selectedDealIdUseCase: SelectedDealIdUseCase,
    bottomSheetUseCase: BottomSheetUseCase,
    snackBarUseCase: SnackBarUseCase
) : DealsViewModelBase() {
    val dealsHistoryPager = dealsHistoryPagerUseCase
    val dealsActive = dealsActiveUseCase
    val selectedDealId = selectedDealIdUseCase
    val bottomSheet = bottomSheetUseCase
    /**
     * Starts true; RefreshAction sets it back to true before reloading.
     */
    val loadingState = ValueFlows.create(true)
    val isRefreshing = ValueFlows.create(false)
    /**
     * History state shared in the view model's scope, starting at true until the pager emits.
     */
    val historyState = FlowOps.stateIn(
        dealsHistoryPagerUseCase.dealsHistoryState,
        coroutineScope(),
        SharingStrategies.DEFAULT,
        true
    )
    val uiState: SharedStateFlow

    init {
        // The cast requires DealsActiveUseCaseImpl; any other implementation throws
        // ClassCastException here.
        val activeUseCase = dealsActiveUseCase as DealsActiveUseCaseImpl
        val selectedAccount = FlowOps.distinctUntilChanged(
            FlowAdapters.fromState(activeUseCase.selectedAccount)
        )
        val accountTypeState = FlowOps.distinctUntilChanged(
            MappedFlow(dealsHistoryPagerUseCase.accountTypeState, 1)
        )
        (snackBarUseCase as SnackBarUseCaseImpl).attach(this)
        FlowOps.launchIn(
            OperatorFlow(
                13,
                MappedFlow(dealsHistoryPagerUseCase.errorState, 1),
                OnHistoryError(this, null)
            ),
            coroutineScope()
        )
        // Accounts are made distinct by the key from AccountKeySelector, and drop(1) skips the
        // first one, so only later account switches reach OnAccountChanged.
        val accountChanges = FlowOps.drop(
            FlowDistinct.distinctBy(
                AccountFlows.selectedAccountFlow(selectedAccountUseCase),
                AccountKeySelector(1),
                FlowDistinct.DEFAULT_EQUIVALENCE
            ),
            1
        )
        FlowOps.launchIn(
            OperatorFlow(
                13,
                accountChanges,
                OnAccountChanged(this, null)
            ),
            coroutineScope()
        )
        // Emits only when the pair of new-deal result and history pages really changes, so the
        // deal mapping does not rerun for repeated values.
        val activeDeals = FlowOps.distinctUntilChanged(
            CombinedFlow(
                activeUseCase.newDealResultState,
                dealsHistoryPagerUseCase.historyPages,
                FlowCombiner(3, 4, null)
            )
        )
        val dealToUiActive = OperatorFlow(
            13,
            activeDeals,
            MapActiveDeals(this, null)
        )
        // Combines the mapped active deals with the refreshing, history and loading flags; a
        // change in any of the four produces a new deals state.
        val dealsState = FlowOps.distinctUntilChanged(
            FlowOps.combine4(
                dealToUiActive,
                this.isRefreshing,
                historyState,
                loadingState,
                CombineDealsState(5, null)
            )
        )
        val combinedDealsAsList = FlowOps.distinctUntilChanged(
            FlowOps.combine3(
                dealToUiActive,
                loadingState,
                dealsState,
                CombineListState(4, null)
            )
        )
        // The final state joins account, account type, active deals, list and deals state, and
        // holds DealsUiState.INITIAL until all five inputs have emitted.
        this.uiState = FlowOps.stateIn(
            FlowOps.combine5(
                selectedAccount,
                accountTypeState,
                dealToUiActive,
                combinedDealsAsList,
                dealsState,
                CombineUiState(null)
            ),
            coroutineScope(),
            SharingStrategies.DEFAULT,
            DealsUiState.INITIAL
        )
    }

    override fun onAction(action: UiAction) {
        // Any action that is not a DealsAction fails the cast, and a DealsAction of another kind
        // throws NoMatchingBranchException.
        when (val dealsAction = action as DealsAction) {
            LoadMoreAction.INSTANCE -> {
                CoroutineLauncher.launch(
                    coroutineScope(),
                    null,
                    null,
                    LoadMoreJob(this, null),
                    3
                )
            }
            RefreshAction.INSTANCE -> {
                this.loadingState.updateState(
                    null,
                    true
                )
                this.refreshData()
            }
            is SelectDealAction -> {
                CoroutineLauncher.launch(
                    coroutineScope(),
                    null,
                    null,
                    SelectDealJob(this, dealsAction, null),
                    3
                )
            }
            else -> throw NoMatchingBranchException(0)
        }
    }

    /**
     * The three reloads run as separate coroutines, so none waits for another and their finishing
     * order is not fixed.
     */
    fun refreshData() {
        CoroutineLauncher.launch(coroutineScope(), null, null, RefreshHistoryJob(this, null), 3)
        CoroutineLauncher.launch(coroutineScope(), null, null, RefreshActiveJob(this, null), 3)
        CoroutineLauncher.launch(coroutineScope(), null, null, RefreshAccountJob(this, null), 3)
    }
}
