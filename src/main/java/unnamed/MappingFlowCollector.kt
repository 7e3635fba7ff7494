/*
 * Adapts one collector class to many flow steps: each instance holds a downstream collector and a
 * variant number, and emit uses that number to choose how to cast, map, filter or decode the
 * incoming value before passing it on. Variants 3, 20 and 22 unwrap a Result holding a JSON array
 * and check the event code in its first object. Variants 3 and 22 forward failures inside the
 * Result, while 20 drops them. A value of the wrong type for the variant throws
 * ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Transforms or filters every upstream value as selected by [variant]
 * and forwards the result to [downstream].
 */
class MappingFlowCollector(
	val downstream: FlowCollector<Any?>,
	val variant: Int
) : FlowCollector<Any?> {
	/**
	 * Filtering variants emit nothing for rejected values, variant 13 can throw instead of
	 * emitting, and every other variant emits one value for each input.
	 */
	override suspend fun emit(value: Any?) {
		when (variant) {
			0 -> {
				downstream.emit((value as Int) > 5)
			}
			1 -> {
				downstream.emit(value is PaymentStateShowFluidAnimationJS)
			}
			2 -> {
				downstream.emit((value as MvpLongSubTitleBS).text)
			}
			3 -> {
				// The payload is an array whose first object carries the event code "e" and the data "d".
				val result = (value as Result<JsonElement>).mapCatching {
					val root = it.jsonArray[0].jsonObject
					// A code other than 22 makes require throw inside mapCatching, so downstream
					// receives a failed Result instead of an exception.
					require(root.getValue("e").jsonPrimitive.content.toInt() == 22) {
						"Wrong e"
					}
					// first() throws on an empty d array, and that failure also ends up in the
					// Result.
					val response = JsonFactory.json().decodeFromJsonElement(ListSerializer(BetOpenResponse.serializer()), root.getValue("d")).first()
					BetOpenRecord(
						response.id,
						response.openTime.toLong(),
						response.closeTime.toLong(),
						response.kind.toInt(),
						response.asset,
						response.amount
					)
				}
				downstream.emit(result)
			}
			4 -> {
				value as BetOpenRecord
				Logger.log("BetOpenUseCase", { value.toString() }, 1)
				downstream.emit(BetOpenKey(value.startTime, value.endTime))
			}
			5 -> {
				// Emits true for every state except Close.
				downstream.emit(value as PanelAnimState != PanelAnimState.Close)
			}
			6 -> {
				downstream.emit((value as LinkInfo).url)
			}
			7 -> {
				value as Event
				downstream.emit(Unit)
			}
			8 -> {
				value as SelectedTab
				// Tabs that are not Buy map to null, not false.
				downstream.emit((value as? Buy)?.isEnabled)
			}
			9 -> {
				value as Signal
				downstream.emit(value as? PaymentStateShowFluidAnimationJS)
			}
			10 -> {
				if (value as BaseResponse is DealOpen) {
					downstream.emit(value)
				}
			}
			11 -> {
				if ((value as List<*>).isNotEmpty()) {
					downstream.emit(value)
				}
			}
			12 -> {
				downstream.emit((value as List<RobotIndicator>).firstOrNull { it.isSelected })
			}
			13 -> {
				value as StoreEvent
				when (value) {
					is DataStoreReadError -> {
						// Read errors are rethrown to the caller here rather than wrapped in a
						// Result.
						throw value.exception
					}
					is DataStoreValue -> {
						downstream.emit(value.value)
					}
					is DataStoreUninitialized, is DataStoreFinal -> {
						throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
					}
				}
			}
			14 -> {
				downstream.emit((value as List<*>).size)
			}
			15 -> {
				val map = value as Map<String, *>
				// Each map key becomes one DealClosable, so an empty map emits an empty list.
				downstream.emit(map.map {
					DealClosable(it.key)
				})
			}
			16 -> {
				val map = value as Map<String, Double>
				downstream.emit(map.map {
					// ValueEntry takes the map value first and the key second; variant 18 builds
					// ScoreEntry the same way.
					ValueEntry(it.value, it.key)
				})
			}
			17 -> {
				if (value is GetDealsActiveResponse) {
					downstream.emit(value)
				}
			}
			18 -> {
				val map = value as Map<String, Double>
				downstream.emit(map.map {
					ScoreEntry(it.value, it.key)
				})
			}
			19 -> {
				if (value is TradeResult) {
					downstream.emit(value)
				}
			}
			20 -> {
				// The payload is an array whose first object carries the event code "e" and the data "d".
				val bets = (value as Result<JsonElement>).mapCatching {
					val root = it.jsonArray[0].jsonObject
					require(root.getValue("e").jsonPrimitive.content.toInt() == 21) {
						"Wrong e"
					}
					JsonFactory.json().decodeFromJsonElement(ListSerializer(ActiveBet.serializer()), root.getValue("d"))
				}.getOrNull()
				if (bets != null) {
					downstream.emit(bets)
				}
			}
			21 -> {
				// Only true passes; false is dropped.
				if (value as Boolean) {
					downstream.emit(value)
				}
			}
			22 -> {
				// The payload is an array whose first object carries the event code "e" and the data "d".
				val result = (value as Result<JsonElement>).mapCatching {
					val root = it.jsonArray[0].jsonObject
					require(root.getValue("e").jsonPrimitive.content.toInt() == 230) {
						"Wrong e"
					}
					val response = JsonFactory.json().decodeFromJsonElement(DepositMadeResponse.serializer(), root.getValue("d"))
					DepositMade(response.amount, response.currency)
				}
				downstream.emit(result)
			}
			23 -> {
				downstream.emit(Measurements.measure(value as Sample))
			}
			24 -> {
				if (value is Notice) {
					downstream.emit(value)
				}
			}
			25 -> {
				downstream.emit(DisclaimerFooterState((value as Profile).contact.value))
			}
			26 -> {
				if (value is EditRobotBalanceJS) {
					downstream.emit(value)
				}
			}
			27 -> {
				// Multiplies before dividing by 100, for example value 200 with percent 5 gives
				// 1000 / 100 = 10.
				downstream.emit((value as Amount).value * CurrencyAmounts.percent / 100)
			}
			28 -> {
				// Like variant 27 but scaled by 10000: value 200 with percent 5 gives 10,000,000 /
				// 100 = 100,000.
				downstream.emit((value as Amount).value * 10000 * CurrencyAmounts.percent / 100)
			}
			else -> {
				// Any variant number not matched above, including negative ones, ends up here.
				downstream.emit((value as RobotUser).isActivated)
			}
		}
	}
}
