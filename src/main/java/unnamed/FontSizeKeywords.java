/*
 * Lookup table from CSS font-size keywords to SvgLength values. The seven absolute sizes use unit
 * code 7. The relative keywords smaller and larger use code 9, which SvgLength.toString prints as
 * percent. The initial capacity of 9 matches the nine entries.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontSizeKeywords {
    public static final HashMap FONT_SIZES = new HashMap(9);

    static {
        FONT_SIZES.put("xx-small", new SvgLength(7, 6.94f));
        FONT_SIZES.put("x-small", new SvgLength(7, 8.33f));
        FONT_SIZES.put("small", new SvgLength(7, 10));
        FONT_SIZES.put("medium", new SvgLength(7, 12));
        FONT_SIZES.put("large", new SvgLength(7, 14.4f));
        FONT_SIZES.put("x-large", new SvgLength(7, 17.3f));
        FONT_SIZES.put("xx-large", new SvgLength(7, 20.7f));
        FONT_SIZES.put("smaller", new SvgLength(9, 83.33f));
        FONT_SIZES.put("larger", new SvgLength(9, 120.0f));
    }
}
