/*
 * Identity function that returns its propagated type argument unchanged.
 */
package unnamed

val IdentityLambda2: (PropagatedTypeBuilt) -> PropagatedTypeBuilt = { it }
