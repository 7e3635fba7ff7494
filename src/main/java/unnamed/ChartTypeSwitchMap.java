/*
 * Builds a static lookup table sized to the number of ChartType constants, and writes switch case
 * numbers 1 to 4 into slots 0 to 3.
 */
package unnamed;

public abstract class ChartTypeSwitchMap {
    // Maps chart type ordinals to switch case indices
    public static final int[] $SwitchMap$unnamed$ChartType;

    static {
        int[] mapping = new int[ChartType.values().length];
        // Each try catches NoSuchFieldError, so a constant missing at run time leaves its slot at
        // zero instead of failing class initialization.
        try {
            ChartType type = ChartType.CHART;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChartType type = ChartType.CHART;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ChartType type = ChartType.CHART;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ChartType type = ChartType.CHART;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ChartType = mapping;
    }
}
