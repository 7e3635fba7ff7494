package unnamed

/** A change of what is selected. */
interface SelectionEvent
