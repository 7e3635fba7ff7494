/*
 * Holds four values read from a view's XML attributes; readAttributes visits only the attributes
 * present in the styled set and overwrites the matching fields, so missing ones keep their prior
 * values.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class AttributeConfig {

    public float offset;
    public float weight;
    public int kind;

    public int limit;

    public final void readAttributes(final Context context, final AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ATTRS);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == 1) {
                this.weight = a.getFloat(attr, this.weight);
            } else if (attr == 0) {
                this.kind = a.getInt(attr, this.kind);
                // The raw int is used as an index into AttrMappings.KIND_VALUES and replaced by
                // the entry stored there.
                this.kind = AttrMappings.KIND_VALUES[this.kind];
            } else if (attr == 4) {
                this.limit = a.getInt(attr, this.limit);
            } else if (attr == 3) {
                this.offset = a.getFloat(attr, this.offset);
            }
        }
        a.recycle();
    }
}
