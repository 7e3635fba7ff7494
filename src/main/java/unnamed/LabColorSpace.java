/*
 * Converts colours between Lab-style components and XYZ, clamping inputs to the same ranges that
 * getMinValue and getMaxValue report. Lab-to-XYZ is split across two calls: convertLabToXyzPacked
 * returns the first two XYZ values packed into one long, and getLightnessComponent returns the
 * third, so a caller needs both. XYZ-to-Lab hands its three results, the fourth value and the
 * target space to ColorFactory.create.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class LabColorSpace extends ColorSpace2 {
    // 0 selects CIE Lab; any other value a space clamped to [-2, 2]
    public final int kind;

    public LabColorSpace(String str, int i, int i2, long j) {
        super(str, j, i);
        this.kind = i2;
    }

    /**
     * Pins a component into [-2, 2]; for example 3.5 becomes 2 and -0.5 stays as it is.
     */
    public static float clampSymmetric(float value) {
        return RangesKt.coerceIn(value, -2f, 2f);
    }

    @Override
    public final float getMaxValue(int i) {
        switch (this.kind) {
            case 0:
                if (i == 0) {
                    return 100f;
                }
                return 128f;
            default:
                return 2f;
        }
    }

    @Override
    public final float getMinValue(int i) {
        switch (this.kind) {
            case 0:
                return i == 0 ? 0f : -128f;
            default:
                return -2f;
        }
    }

    @Override
    public final long convertLabToXyzPacked(float f, float f2, float f3) {
        switch (this.kind) {
            case 0:
                float fF = RangesKt.coerceIn(f, 0f, 100f);
                float fF2 = RangesKt.coerceIn(f2, -128f, 128f);
                // fy comes from lightness, and a shifts it by a times 0.002 to give fx. For
                // example L = 100 gives fy = 1, which maps to the full reference-white Y.
                float fF3 = (fF + 16.0f) / 116.0f;
                float f4 = fF3 + (fF2 * 0.002f);
                // Inverse Lab curve: the cube above the threshold and a straight-line segment
                // below it. L = 0 gives fy = 16/116, which lands on the line and yields 0.
                float f5 = f4 > 0.20689656f ? f4 * f4 * f4 : 0.12841855f * (f4 - 0.13793103f);
                float f6 = fF3 > 0.20689656f ? fF3 * fF3 * fF3 : 0.12841855f * (fF3 - 0.13793103f);
                float[] fArr = ReferenceWhite.xyz;
                // first value in the high 32 bits, second in the low 32 bits
                return ((long) Float.floatToRawIntBits(f5 * fArr[0]) << 32) | (4294967295L & Float.floatToRawIntBits(f6 * fArr[1]));
            default:
                float fClampSymmetric = clampSymmetric(f);
                float fClampSymmetric2 = clampSymmetric(f2);
                return ((long) Float.floatToRawIntBits(fClampSymmetric) << 32) | (4294967295L & Float.floatToRawIntBits(fClampSymmetric2));
        }
    }

    @Override
    public final float getLightnessComponent(float f, float f2, float f3) {
        switch (this.kind) {
            case 0:
                float fF = RangesKt.coerceIn(f, 0f, 100f);
                // Third XYZ value: fz = fy minus b times 0.005, then the same cube-or-line
                // inverse, scaled by the reference white's third entry.
                float fF3 = ((fF + 16.0f) / 116.0f) - (RangesKt.coerceIn(f3, -128f, 128f) * 0.005f);
                float fF4 = fF3 > 0.20689656f ? fF3 * fF3 * fF3 : 0.12841855f * (fF3 - 0.13793103f);
                return fF4 * ReferenceWhite.xyz[2];
            default:
                return clampSymmetric(f3);
        }
    }

    @Override
    public final long convertXyzToLabPacked(float f, float f2, float f3, float f4, ColorSpace2 colorSpace2) {
        switch (this.kind) {
            case 0:
                float[] fArr = ReferenceWhite.xyz;
                float f5 = f / fArr[0];
                float f6 = f2 / fArr[1];
                float f7 = f3 / fArr[2];
                // Forward Lab curve: the cube root above the threshold and a linear segment below
                // it, so zero ratios stay finite. A ratio of 0 gives about 0.138, which becomes L
                // = 0 after 116x - 16. The reference white itself gives ratios of 1, hence L = 100
                // and a = b = 0.
                float fPow = f5 > 0.008856452f ? (float) Math.pow(f5, 0.3333333432674408d) : (7.787037f * f5) + 0.13793103f;
                float fPow2 = f6 > 0.008856452f ? (float) Math.pow(f6, 0.3333333432674408d) : (7.787037f * f6) + 0.13793103f;
                float fPow3 = f7 > 0.008856452f ? (float) Math.pow(f7, 0.3333333432674408d) : (7.787037f * f7) + 0.13793103f;
                return ColorFactory.create(RangesKt.coerceIn((fPow2 * 116.0f) - 16.0f, 0f, 100f), RangesKt.coerceIn((fPow - fPow2) * 500.0f, -128f, 128f), RangesKt.coerceIn((fPow2 - fPow3) * 200.0f, -128f, 128f), f4, colorSpace2);
            default:
                return ColorFactory.create(clampSymmetric(f), clampSymmetric(f2), clampSymmetric(f3), f4, colorSpace2);
        }
    }
}
