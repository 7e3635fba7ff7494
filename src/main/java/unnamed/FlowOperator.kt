/*
 * Applies one of many fixed map or filter steps to each emitted value, chosen by the integer kind,
 * and forwards the result to the downstream collector. Each value is cast to the type its kind
 * expects, so an upstream of the wrong type fails with a cast exception. Filtering kinds just skip
 * the emit, so some inputs produce no output.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Wraps downstream for an intermediate operator step. */
class FlowOperator(
  val downstream: FlowCollector<Any?>,
  val kind: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any kind not listed falls to the else branch, which emits the email of a UserState.
    when (kind) {
      0 -> downstream.emit((value as UserState).isActivated)
      1 -> if (value != null) downstream.emit(value)
      2 -> if (value as Boolean) downstream.emit(value)
      // Only failures carrying DATA_NOT_LOADED are dropped; successes and any other failures pass
      // through.
      3 -> if ((value as Result<*>).exceptionOrNull() != DataNotLoadedException.DATA_NOT_LOADED) downstream.emit(value)
      4 -> downstream.emit((value as Boolean).not())
      // A failed result emits nothing here.
      5 -> (value as Result<*>).onSuccess { downstream.emit(it) }
      6 -> downstream.emit((value as TextEntry).text)
      7 -> downstream.emit((value as LinkEntry).link)
      8 -> downstream.emit((value as TitledEntry).title)
      9 -> downstream.emit(ImmutableListValue(value as List<*>))
      10 -> downstream.emit(ListSnapshot(value as List<*>))
      11 -> downstream.emit((value as AccountOverview).account.isEnabled)
      12 -> downstream.emit((value as List<*>).isNotEmpty())
      13 -> if (value as Boolean) downstream.emit(value)
      14 -> downstream.emit((value as AccountOverview).details.isPremium)
      15 -> if ((value as Map<*, *>).isNotEmpty()) downstream.emit(value)
      16 -> downstream.emit((value as Result<*>).isSuccess)
      17 -> downstream.emit((value as UserState).accounts)
      18 -> {
      // Emits only when a success or error outcome wraps a LossLimit; any other outcome emits
      // nothing.
      val result = when (val outcome = value as Outcome) {
        is SuccessOutcome -> outcome.result as? LossLimit
        is ErrorOutcome -> outcome.result as? LossLimit
        else -> null
      }
      if (result != null) downstream.emit(result)
    }
      19 -> downstream.emit(((value as MoneyAmount).amountValue * CurrencyAmounts.CENTS_PER_UNIT.toLong() / 100L).toLong())
      20 -> downstream.emit(((value as MoneyAmount).amountValue * CurrencyAmounts.CENTS_PER_UNIT * 100L / 100L).toLong())
      21 -> downstream.emit((value as MoneyAmount).amountValue)
      22 -> downstream.emit((value as UserState).isActivated)
      23 -> if (value is ReportEvent) downstream.emit(value)
      24 -> {
      val result = (value as Result<*>).getOrNull()
      // Unlike kind 5, this always emits, sending null when the result failed or holds no
      // RunningItem.
      downstream.emit(result as? RunningItem)
    }
      25 -> if (value is ActiveRecord) downstream.emit(value)
      26 -> downstream.emit(Measurements.measure(value as MeasurementSource))
      27 -> if ((value as List<*>).isNotEmpty()) downstream.emit(value)
      // Passes only false values, the inverse of kinds 2 and 13.
      28 -> if (!(value as Boolean)) downstream.emit(value)
      else -> downstream.emit((value as UserState).email)
    }
  }
}
