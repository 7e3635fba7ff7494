/*
 * An ActivationState variant that carries a single ActivationStep value.
 */
package unnamed

data class ActivationVisible(val step: ActivationStep) : ActivationState
