/*
 * State machine with three entry points. Label 0 formats the amount and starts the currency
 * conversion, label 1 resumes with the conversion result, and label 2 resumes after the milestone
 * save. formattedAmount and currencyCode keep the source text and currency code across both
 * suspensions. pending holds the model before the conversion and the converted text before the
 * save. After the save, three analytics events are tracked in order: the flag event, the deposit
 * event and the completed event.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

/**
 * Suspending block of [ActivationModel]: formats the amount, converts it, saves the milestone
 * and reports the result to analytics.
 */
class AmountConversionContinuation(
    @JvmField val amount: Amount,
    @JvmField val model: ActivationModel,
    completion: CoroutineContinuation?,
) : CoroutineBlock(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var formattedAmount: String? = null
    @JvmField var currencyCode: String? = null
    /**
     * Holds the ActivationModel at label 1 and the converted String at label 2, and each resume
     * casts it to the type for its label.
     */
    @JvmField var pending: Any? = null
    @JvmField var label = 0

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return AmountConversionContinuation(amount, model, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as CoroutineContinuation) as AmountConversionContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val model = this.model
        var value = result
        val converted: String?
        val currency: String?
        val formatted: String?
        if (label == 2) {
            // Resumed after the save, so all three strings are restored from fields.
            converted = pending as String?
            currency = currencyCode
            formatted = formattedAmount
            ResultChecks.throwOnFailure(value)
        } else {
            val target: ActivationModel
            if (label == 1) {
                target = pending as ActivationModel
                currency = currencyCode
                formatted = formattedAmount
                ResultChecks.throwOnFailure(value)
            } else if (label == 0) {
                ResultChecks.throwOnFailure(value)
                val amount = this.amount
                val amountValue = amount.value
                // The string form of the raw amount value is what gets formatted for analytics.
                formatted = ActivationModel.formatAmount(model, amountValue.toString())
                currency = amount.currency.code
                formattedAmount = formatted
                currencyCode = currency
                pending = model
                label = 1
                val conversion = Conversions.convert(model.converter, currency, amountValue, this)
                if (conversion === suspended) {
                    return suspended
                }
                value = conversion
                target = model
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Reached both when the conversion returns directly and on resume at label 1; in both
            // cases value is the conversion result.
            converted = ActivationModel.formatAmount(target, value.toString())
            val milestones = model.milestones
            // Stored again before the save so that a resume at label 2 can restore them.
            formattedAmount = formatted
            currencyCode = currency
            pending = converted
            label = 2
            // Saves milestone 1; a suspension here resumes at label 2.
            if ((milestones as DefaultMilestoneStore).save(1, this) === suspended) {
                return suspended
            }
        }
        model.events.track(FlagEvent(true))
        val event = DepositAnalyticsEvent(formatted, currency, converted)
        val events: EventsUseCase = model.events
        events.track(event)
        events.track(DepositEvents.COMPLETED)
        return Unit
    }
}
