/*
 * Class whose only constructor is private, so no code outside it can create an instance.
 */
package unnamed

 class NoInstances2 private constructor()
