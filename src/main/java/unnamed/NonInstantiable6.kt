/*
 * Has only a private constructor, so outside code cannot create instances.
 */
package unnamed

public class NonInstantiable6 private constructor()
