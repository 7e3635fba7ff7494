package unnamed

class DepositMadeViewModel(
    depositMadeRawUseCase: DepositMadeRawUseCase,
    robotUserUseCase: RobotUserUseCase,
    convertCurrencyUseCase: ConvertCurrencyUseCase
) : ViewModelBase(), DepositMadeContract {

    // state built from the raw deposit flow within this view model's scope
    val depositState: ObservableState = FlowStateExtensions.toState(
        HandledFlow(
            DepositFlow(depositMadeRawUseCase.flow, robotUserUseCase, convertCurrencyUseCase, 2),
            FlowHandler(3, 2, null)
        ),
        scope()
    )
}
