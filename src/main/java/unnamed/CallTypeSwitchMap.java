/*
 * Builds a table indexed by CallType ordinal for switch dispatch, sized to the enum's constant
 * count. Each slot is set in its own try, so a NoSuchFieldError leaves that slot at zero.
 */
package unnamed;

public abstract class CallTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$CallType;

    static {
        int[] iArr = new int[CallType.values().length];
        try {
            CallType callType = CallType.CALL_UP;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CallType callType = CallType.CALL_UP;
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$unnamed$CallType = iArr;
    }
}
