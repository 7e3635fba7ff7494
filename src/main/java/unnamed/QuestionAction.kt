/*
 * Declares a member-less interface, so implementers need provide nothing to it.
 */
package unnamed

interface QuestionAction
