package unnamed

/**
 * An item that the bottom sheet shows, under its name; the sheet's commands run only while the
 * shown item is visible. Every item in the tree passes true for both flags.
 */
abstract class InfoBase(val name: String, val visible: Boolean, val dismissible: Boolean)
