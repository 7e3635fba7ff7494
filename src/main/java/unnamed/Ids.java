/*
 * Holds a fixed set of long identifiers, each computed once at class initialization by passing the
 * number in its name to CodeConverter.fromCode. The class is abstract and serves only as a
 * namespace for these constants.
 */
package unnamed;

public abstract class Ids {
    /**
     * The numbers are not consecutive and only these codes have a constant; adding one needs
     * another fromCode call with the new number.
     */
    public static final long CODE_19 = CodeConverter.fromCode(19);
    public static final long CODE_20 = CodeConverter.fromCode(20);
    public static final long CODE_21 = CodeConverter.fromCode(21);
    public static final long CODE_22 = CodeConverter.fromCode(22);
    public static final long CODE_29 = CodeConverter.fromCode(29);
    public static final long CODE_31 = CodeConverter.fromCode(31);
    public static final long CODE_36 = CodeConverter.fromCode(36);
    public static final long CODE_50 = CodeConverter.fromCode(50);
    public static final long CODE_52 = CodeConverter.fromCode(52);
    public static final long CODE_53 = CodeConverter.fromCode(53);
    public static final long CODE_54 = CodeConverter.fromCode(54);
    public static final long CODE_61 = CodeConverter.fromCode(61);
    public static final long CODE_66 = CodeConverter.fromCode(66);
    public static final long CODE_67 = CodeConverter.fromCode(67);
    public static final long CODE_73 = CodeConverter.fromCode(73);
    public static final long CODE_92 = CodeConverter.fromCode(92);
    public static final long CODE_93 = CodeConverter.fromCode(93);
    public static final long CODE_112 = CodeConverter.fromCode(112);
    public static final long CODE_122 = CodeConverter.fromCode(122);
    public static final long CODE_123 = CodeConverter.fromCode(123);
    public static final long CODE_124 = CodeConverter.fromCode(124);
    public static final long CODE_277 = CodeConverter.fromCode(277);
    public static final long CODE_278 = CodeConverter.fromCode(278);
    public static final long CODE_279 = CodeConverter.fromCode(279);
}
