/*
 * Immutable pair of a reCAPTCHA v2 token and a Play Integrity token, either of which may be null,
 * with equality and hashing based on both tokens.
 */
package unnamed;

public final class AttestationResult {
    public final String recaptchaV2Token;
    public final String playIntegrityToken;

    public AttestationResult(String str, String str2) {
        this.recaptchaV2Token = str;
        this.playIntegrityToken = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AttestationResult) {
            AttestationResult attestationResult = (AttestationResult) obj;
            String str = this.recaptchaV2Token;
            // The check tolerates nulls: two null tokens count as equal, but a null token and a
            // non-null token do not.
            if (str == null ? attestationResult.recaptchaV2Token == null : str.equals(attestationResult.recaptchaV2Token)) {
                String str2 = this.playIntegrityToken;
                if (str2 == null ? attestationResult.playIntegrityToken == null : str2.equals(attestationResult.playIntegrityToken)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.recaptchaV2Token;
        // Each token's hash (0 when null) is mixed in with XOR and a multiply by 1000003, in field
        // order, so swapping the two token values generally gives a different hash.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.playIntegrityToken;
        return ((str2 != null ? str2.hashCode() : 0) ^ hashCode) * 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text always ends with a recaptchaEnterpriseToken=null entry, although the class has
        // no such field.
        return StringUtils.appendAndBuild(new StringBuilder("AttestationResult{recaptchaV2Token=").append(this.recaptchaV2Token).append(", playIntegrityToken="),
                this.playIntegrityToken, ", recaptchaEnterpriseToken=null}");
    }
}
