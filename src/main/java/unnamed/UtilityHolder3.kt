/*
 * Declares a class whose private constructor blocks construction from outside it.
 */
package unnamed

class UtilityHolder3 private constructor()
