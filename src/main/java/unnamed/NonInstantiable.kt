/*
 * Declares a class with only a private constructor and no members.
 */
package unnamed

public class NonInstantiable private constructor()
