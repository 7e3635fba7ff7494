package unnamed

/**
 * Builds the suspend action that forwards [result] to the click handler of its scope.
 */
fun handleClick(result: ClickEvent): suspend (ClickScope) -> Unit = { scope ->
    (scope as ClickHandler).onClick(result)
}
