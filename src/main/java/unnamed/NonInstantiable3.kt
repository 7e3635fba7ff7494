/*
 * Declares a class whose only constructor is private, so nothing outside it can create instances.
 */
package unnamed

class NonInstantiable3 private constructor()
