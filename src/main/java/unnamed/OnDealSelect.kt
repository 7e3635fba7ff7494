/*
 * View action that carries a single deal item.
 */
package unnamed

internal data class OnDealSelect(
    val deal: DealItem,
) : ViewAction
