/*
 * Groups attribute resource ids into two arrays, one holding two ids and one holding four.
 */
package unnamed;

/**
 * Theme attribute resource ids.
 */
public abstract class ThemeAttributeIds {
    public static final int[] ATTR_IDS_PRIMARY = {2130968794, 2130969443};

    public static final int[] ATTR_IDS_SECONDARY = {2130969068, 2130969244, 2130969565, 2130969698};
}
