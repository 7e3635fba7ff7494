/*
 * Holds one shared LambdaHolder built from five short key strings.
 */
package unnamed;

public abstract class FieldNames {
    public static final LambdaHolder KEYS;

    static {
        KEYS = LambdaHolder.of("nm", "p", "s", "r", "hd");
    }
}
