/*
 * A data class holding an ActivationState, exposed through the TagProvider interface.
 */
package unnamed

internal data class TradingStopped(
    val activationState: ActivationState
) : TagProvider
