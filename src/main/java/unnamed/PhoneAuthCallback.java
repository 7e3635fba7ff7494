package unnamed;

/**
 * Callbacks for the phone number verification flow.
 */
public abstract class PhoneAuthCallback {
  private static final ComponentLogger logger = new ComponentLogger("PhoneAuthProvider");

  /**
   * This method is invoked when the verification process has failed.
   *
   * @param e The exception describing why the verification request has failed.
   */
  public abstract void onVerificationFailed(VerificationException e);

  /**
   * This method is invoked when the verification code has been sent to the
   * specified phone number.
   *
   * @param verificationId The verification ID to be used for phone authentication.
   * @param token The token to be used if the user wishes to generate another code.
   */
  public abstract void onCodeSent(String verificationId, ResendToken token);

  /**
   * This method is invoked when the verification has completed.
   *
   * @param credential The phone authentication credential obtained from provider.
   */
  public abstract void onVerificationCompleted(PhoneCredential credential);

  /**
   * Method invoked when the auto-retrieval of the SMS code has been timed out.
   *
   * @param verificationId The verification ID used for phone authentication.
   */
  public void onCodeAutoRetrievalTimeOut(String verificationId) {
    // The default only logs, so subclasses need not override it.
    logger.d("Sms auto retrieval timed-out.");
  };
}
