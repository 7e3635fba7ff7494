/*
 * Declares AssetIcon, an interface that has no members of its own.
 */
package unnamed

interface AssetIcon
