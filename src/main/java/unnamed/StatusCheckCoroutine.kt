/*
 * Coroutine body that checks whether closing is allowed. If it is, it submits the item's price,
 * and on success opens by item.openBy and closes the state holder. When the close state's value is
 * false, it shows the not-allowed modal and stops. The submit result comes either straight back
 * from the call or, after suspension, as the ResultBox value given to resume under label 1.
 */
package unnamed

class StatusCheckCoroutine(
    @JvmField val owner: RobotStopUseCase,
    @JvmField val item: DealItem,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, c: Continuation): Continuation {
        return StatusCheckCoroutine(this.owner, this.item, c)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation) as StatusCheckCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val item = this.item
        val owner = this.owner
        val outcome: Any?

        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                if (!((owner.closeState.state as StateValue).value as Boolean)) {
                    (owner.stateHolder as BottomSheetController).showModal(ModalContent.notAllowed)
                    return Unit
                }
                val price = item.price
                // Set first so that a suspended submit resumes in the label 1 branch.
                this.label = 1
                outcome = (owner.sendEmail as SettingsSync).submit(price, this)
                if (outcome === suspended) {
                    return suspended
                }
            }

            1 -> {
                // Resumed after the suspended submit call
                ResultUtils.throwOnFailure(result)
                outcome = (result as ResultBox).value
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed submit skips openBy and leaves the state holder open.
        if (outcome !is SFailure) {
            (owner.eventsUseCase as RobotTradeController).openBy(item.openBy)
            ChannelUtils.close(owner.stateHolder)
        }
        return Unit
    }
}
