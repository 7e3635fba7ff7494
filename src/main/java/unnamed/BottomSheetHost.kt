/*
 * Declares BottomSheetHost, an empty interface with no members of its own.
 */
package unnamed

interface BottomSheetHost
