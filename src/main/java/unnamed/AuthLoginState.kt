package unnamed

/** One text field of a form: its text, whether an error was asked for, whether the text is invalid, whether the error shows, and whether the text is hidden. */
data class InputFieldState(
    val text: String,
    val hasError: Boolean,
    val invalid: Boolean,
    val showError: Boolean,
    val hidden: Boolean,
)

/** The login form: both fields, whether a login runs, and whether the form can be sent. */
data class AuthLoginState(
    val email: InputFieldState,
    val password: InputFieldState,
    val isLoading: Boolean,
    val isValid: Boolean,
)
