/*
 * Computes an intrinsic size for a line of children, where each child may carry a FlexParams grow
 * weight. measureChildren takes one of two paths depending on whether minSize equals maxSizeParam.
 * getFlexParams and getGrow turn a child's params into a weight, and missing or non-FlexParams
 * params give weight 0. Both measure callbacks receive a child and a size limit and must return a
 * Number.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class FlexLayoutUtils {
    public static final int measureChildren(List children, Function2 measure, Function2 measureNoLimit, int maxSize, int spacing, int minSize, int maxSizeParam) {
        int measureResult;
        if (minSize == maxSizeParam) {
            if (children.isEmpty()) {
                measureResult = 0;
            } else {
                int weightedMaxSize = 0;
                int unweightedSize = 0;
                float totalWeight = 0.0f;
                for (Object element : children) {
                    LayoutChild child = (LayoutChild) element;
                    float weight = FlexLayoutUtils.getGrow(FlexLayoutUtils.getFlexParams(child));
                    int measured = ((Number) measure.invoke(child, maxSize)).intValue();
                    // A child with a negative grow weight matches neither branch, so it adds
                    // neither size nor weight.
                    if (weight == 0.0f) {
                        unweightedSize = unweightedSize + measured;
                    } else if (weight > 0.0f) {
                        totalWeight = totalWeight + weight;
                        // This is the size one weight unit needs for this child. The largest such
                        // value times the total weight gives room in which every weighted child
                        // fits. For example, weights 1 and 2 measuring 30 and 40 give units 30 and
                        // 20, and then 30 × 3 = 90.
                        int calculatedWeightedMax = MathUtil.roundToInt(((float) measured) / weight);
                        weightedMaxSize = Math.max(weightedMaxSize, calculatedWeightedMax);
                    }
                }
                measureResult = MathUtil.roundToInt(((float) weightedMaxSize) * totalWeight) + unweightedSize;
                // Spacing is added once for each adjacent pair; three children with spacing 8 add
                // 16.
                measureResult = (children.size() - 1) * spacing + measureResult;
            }
        } else if (children.isEmpty()) {
            measureResult = 0;
        } else {
            // Consumed space starts at the total spacing, capped at maxSize, so fixed children can
            // only use what the gaps leave.
            int availableSpace = Math.min((children.size() - 1) * spacing, maxSize);
            float contentSize = 0.0f;
            int maxWidth = 0;
            int totalSize;
            for (Object object : children) {
                int width;
                LayoutChild child = (LayoutChild) object;
                float weight = FlexLayoutUtils.getGrow(FlexLayoutUtils.getFlexParams(child));
                if (weight == 0.0f) {
                    // A fixed child gets its unconstrained measurement, limited to the space still
                    // free, and that width is added to the consumed space. For example, with
                    // maxSize 100 and 10 already used, a child that wants 120 gets 90.
                    width = Math.min(((Number) measureNoLimit.invoke(child, Integer.MAX_VALUE)).intValue(), maxSize - availableSpace);
                    availableSpace = availableSpace + width;
                    // Each fixed child is then measured against the width it was granted, and the
                    // largest result so far is kept.
                    maxWidth = Math.max(maxWidth, ((Number) measure.invoke(child, width)).intValue());
                } else if (weight > 0.0f) {
                    contentSize = contentSize + weight;
                }
            }
            // The share per weight unit is 0 when no child has a positive weight. It stays
            // unbounded when maxSize is Integer.MAX_VALUE. Otherwise the leftover space is clamped
            // at 0 before dividing, so fixed children that overfill the space cannot produce
            // negative sizes. For example, 100 max, 60 used and total weight 2 give 20 per unit.
            if (contentSize == 0.0f) {
                totalSize = 0;
            } else if (maxSize == Integer.MAX_VALUE) {
                totalSize = Integer.MAX_VALUE;
            } else {
                totalSize = MathUtil.roundToInt(((float) Math.max(maxSize - availableSpace, 0)) / contentSize);
            }
            for (Object element : children) {
                LayoutChild child = (LayoutChild) element;
                float panelSize = FlexLayoutUtils.getGrow(FlexLayoutUtils.getFlexParams(child));
                if (panelSize > 0.0f) {
                    // A child of weight 1.5 with a unit of 20 is measured against 30. An unbounded
                    // unit is passed through as Integer.MAX_VALUE rather than multiplied.
                    int childMaxSize = totalSize != Integer.MAX_VALUE ? MathUtil.roundToInt(((float) totalSize) * panelSize) : Integer.MAX_VALUE;
                    maxWidth = Math.max(maxWidth, ((Number) measure.invoke(child, childMaxSize)).intValue());
                }
            }
            measureResult = maxWidth;
        }
        return measureResult;
    }

    public static final FlexParams getFlexParams(LayoutChild child) {
        Object params = child.getParams();
        // Params of any other type, including null, become null, which getGrow reads as weight 0.
        if (params instanceof FlexParams) {
        } else {
            params = null;
        }
        return (FlexParams) params;
    }

    public static final float getGrow(FlexParams flexParams) {
        float weight;
        if (flexParams != null) {
            weight = flexParams.grow;
        } else {
            weight = 0.0f;
        }
        return weight;
    }
}
