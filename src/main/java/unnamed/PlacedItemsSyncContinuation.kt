/*
 * Keeps only deals whose status is exactly "placed", sends their ids to three active-deal use
 * cases, then assembles the UI deals from that same list and wraps them in an Outcome.
 */
package unnamed

suspend fun placedItemsSync(
	assembler: PlacedDealsAssembler,
	snapshot: DealsSnapshot,
	clientIdResponse: ClientIdResponse,
	quotes: List<*>,
	indicators: List<*>,
	closedMarkets: List<*>,
	currentTime: Long
): Outcome<Any?> {
	val placedDeals = (snapshot.actionDeals().items() as Iterable<*>).filter { (it as Deal).status() == "placed" }

	// Each update gets a fresh id list in item order, and all three run before assembly; with no
	// placed deals they receive empty lists.
	assembler.dealsActiveWinPercentUseCase.update(placedDeals.map { (it as Deal).dealId() })
	assembler.dealsActiveManualClosePercentUseCase.update(placedDeals.map { (it as Deal).dealId() })
	assembler.dealsActiveIsClosableUseCase.update(placedDeals.map { (it as Deal).dealId() })

	val uiActiveDeals = PlacedDealsAssembler.assemble(
		assembler,
		placedDeals,
		clientIdResponse,
		quotes,
		indicators,
		closedMarkets,
		currentTime
	)
	return Outcome(uiActiveDeals)
}
