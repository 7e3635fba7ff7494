/*
 * Immutable state of an email form: the input, its validity, a loading flag and whether an error
 * message is shown. Its toString labels it State.
 */
package unnamed

data class EmailFormState(
  val email: String = "",
  val isEmailValid: Boolean = false,
  val isLoading: Boolean = false,
  val isErrorShow: Boolean = false,
  val errorMessage: StringDesc = StringDesc.Empty,
) {

  override fun toString(): String =
    "State(email=$email, isEmailValid=$isEmailValid, isLoading=$isLoading, isErrorShow=$isErrorShow, errorMessage=$errorMessage)"
}
