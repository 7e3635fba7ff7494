/*
 * Declares a memberless class that only its own code could construct.
 */
package unnamed

class UtilityHolder4 private constructor()
