/*
 * Declares a class whose private constructor blocks creation outside it.
 */
package unnamed

class NoInstanceHolder private constructor()
