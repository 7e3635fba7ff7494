package unnamed

/** An event that a view model sends its screen, such as a dialog to show. */
abstract class DialogEvent
