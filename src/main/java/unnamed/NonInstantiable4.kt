/*
 * Declares a class with only a private constructor and no members, so no code outside it can
 * create an instance.
 */
package unnamed

internal class NonInstantiable4 {
    private constructor()
}
