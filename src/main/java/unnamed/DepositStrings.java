package unnamed;

/**
 * Holds display strings for deposit options.
 */
public abstract class DepositStrings {

    public static final String WV_DEPOSIT_TITLE;

    static {
        // Reading the enum values first makes DepositOption load before the title is set.
        DepositOption[] options = DepositOption.values();
        WV_DEPOSIT_TITLE = "WV Deposit";
    }
}
