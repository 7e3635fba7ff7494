/*
 * The constructor is private and the class has no members, so no instance can be created.
 */
package unnamed

class NonInstantiable5 private constructor()
