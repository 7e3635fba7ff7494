/*
 * View model that derives robot state from the selected asset and the repository's robots. Its
 * constructor casts its arguments to SelectedAssetUseCaseImpl and RobotLocalRepository, so it
 * throws ClassCastException for any other implementation. It also keeps a selection snapshot, a
 * pending job and a command channel.
 */
package unnamed

public class RobotSelectionViewModel(selectedAssetUseCase: SelectedAssetUseCase, robotLocalRepository: ApiClient) :
    ViewModelBase(), PaymentGateway {
    internal val robotRepository: ApiClient = robotLocalRepository
    private val assetSelector: AssetSelector = AssetSelector(
        MappedFlow((selectedAssetUseCase as SelectedAssetUseCaseImpl).assetFlow, 1),
        2,
    )
    /**
     * The mapped asset flow, made distinct by its selector, is combined with the read-only robots
     * flow through RobotSelectionCollector and shared as state in the view model's scope.
     */
    private val robotFlow: DepositStateFlow = FlowOps.stateIn(
        NumberParsing(
            DistinctFlows.distinctBy(
                MappedFlow((selectedAssetUseCase as SelectedAssetUseCaseImpl).assetFlow, 1),
                SelectorLambda(2),
                DistinctFlows.defaultEquivalence,
            ),
            FlowOps.readOnly(
                (robotLocalRepository as RobotLocalRepository).robots,
            ),
            RobotSelectionCollector(this, null, 0),
        ),
        scope(),
        SharingPolicy.DEFAULT,
        1,
    )
    internal var state: SelectionSnapshot? = null
    internal var job: PendingJob? = null
    internal val commandChannel: EventFlow = PermissionDispatcher.create(0, 0, null, 7)
}
