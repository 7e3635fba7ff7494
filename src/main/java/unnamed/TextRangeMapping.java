/*
 * Applies a text transform and wraps its offset map in a CheckedOffsetMapping given the original
 * and transformed lengths; EMPTY_RANGE is that wrapper around identity offsets with both lengths
 * 0.
 */
package unnamed;

public abstract class TextRangeMapping {
    public static final CheckedOffsetMapping EMPTY_RANGE = new CheckedOffsetMapping(IdentityOffsets.INSTANCE, 0, 0);

    public static final MappedText mapToRange(TextTransform mapping, StyledText value) {
        MappedText result = mapping.apply(value);
        int length = value.text.length();
        StyledText annotatedString = result.text;
        int length2 = annotatedString.text.length();
        OffsetMap map = result.offsetMap;
        CheckedOffsetMapping checkedMap = new CheckedOffsetMapping(map, length, length2);
        return new MappedText(annotatedString, checkedMap);
    }

}
