/*
 * Length value with a unit code, converted to pixels for SVG drawing. toPixels needs only a dpi,
 * while toPixelsInContext also reads the renderer's text size and its viewBox or viewport.
 * resolveWidth, resolveHeight and resolveWithBase treat unit code 9 as a percentage of a diagonal,
 * a height or a given base, and pass every other unit to toPixelsInContext.
 */
package unnamed;

public final class SvgLength implements Cloneable {
    public final float value;
    public final int unit;

    /**
     * Unit comes first here and value second, the reverse of the field order.
     */
    public SvgLength(int i, float f2) {
        this.value = f2;
        this.unit = i;
    }

    /**
     * Indexes that need a text size or a box, plus index 0 and any index not listed, return the
     * value unchanged; e.g. value 2 at index 4 with dpi 96 gives 2 * 96 / 2.54 ≈ 75.6.
     */
    public final float toPixels(float dpi) {
        int unitIndex = StringUtils.ordinal(this.unit);
        float f2 = this.value;
        if (unitIndex != 0) {
            if (unitIndex == 3) {
                return f2 * dpi;
            }
            if (unitIndex == 4) {
                return f2 * dpi / 2.54f;
            }
            if (unitIndex == 5) {
                return f2 * dpi / 25.4f;
            }
            if (unitIndex == 6) {
                return f2 * dpi / 72.0f;
            }
            if (unitIndex != 7) {
                return f2;
            }
            // Only index 7 reaches this line, so the value is scaled by dpi and divided by 6.
            return f2 * dpi / 6.0f;
        }
        return f2;
    }

    /**
     * A percentage applies to the box diagonal divided by √2; e.g. 50 of a 300 × 400 box gives 50
     * * (500 / 1.4142) / 100 ≈ 176.8.
     */
    public final float resolveWidth(final SvgRenderer svgRenderer) {
        if (this.unit != 9) {
            return toPixelsInContext(svgRenderer);
        }
        SvgRenderState2 renderState = svgRenderer.state;
        SvgRect svgRect = renderState.viewBox;
        // The viewBox takes precedence over the viewport; with neither set, the raw value is
        // returned.
        if (svgRect == null) {
            svgRect = renderState.viewPort;
        }
        float f2 = this.value;
        if (svgRect == null) {
            return f2;
        }
        float f3 = svgRect.width;
        float f4 = svgRect.height;
        // Equal sides skip the square root, because √(2s²) / √2 is just s.
        if (f3 == f4) {
            return (f2 * f3) / 100.0f;
        }
        return (f2 * ((float) (Math.sqrt((f4 * f4) + (f3 * f3)) / 1.414213562373095d))) / 100.0f;
    }

    public final float resolveWithBase(SvgRenderer svgRenderer, float f2) {
        if (this.unit != 9) {
            return toPixelsInContext(svgRenderer);
        }
        // The percentage applies to the caller's base; e.g. value 25 with base 80 gives 20.
        return (this.value * f2) / 100.0f;
    }

    public final float toPixelsInContext(SvgRenderer svgRenderer) {
        int unitIndex = StringUtils.ordinal(this.unit);
        float f3 = this.value;
        switch (unitIndex) {
            case 1:
                // Index 1 scales by the paint's text size and index 2 by half of it.
                return svgRenderer.state.paint.getTextSize() * f3;
            case 2:
                return svgRenderer.state.paint.getTextSize() / 2.0f * f3;
            case 3:
                return f3 * svgRenderer.dpi;
            case 4:
                return (f3 * svgRenderer.dpi) / 2.54f;
            case 5:
                return (f3 * svgRenderer.dpi) / 25.4f;
            case 6:
                return (f3 * svgRenderer.dpi) / 72.0f;
            case 7:
                return (f3 * svgRenderer.dpi) / 6.0f;
            case 8:
                SvgRenderState2 renderState = svgRenderer.state;
                SvgRect svgRect = renderState.viewBox;
                if (svgRect == null) {
                    svgRect = renderState.viewPort;
                }
                // Index 8 takes a percentage of the box width, or returns the raw value when no
                // box is set.
                return svgRect == null ? f3 : (f3 * svgRect.width) / 100.0f;
            default:
                return f3;
        }
    }

    public final float resolveHeight(final SvgRenderer svgRenderer) {
        if (this.unit != 9) {
            return toPixelsInContext(svgRenderer);
        }
        SvgRenderState2 renderState = svgRenderer.state;
        SvgRect svgRect = renderState.viewBox;
        if (svgRect == null) {
            svgRect = renderState.viewPort;
        }
        float f2 = this.value;
        if (svgRect == null) {
            return f2;
        }
        // Unlike width, height uses only the box height, not the diagonal.
        return (f2 * svgRect.height) / 100.0f;
    }

    public final boolean isNegative() {
        return this.value < 0.0f;
    }

    public final boolean isZero() {
        return this.value == 0.0f;
    }

    @Override
    public final String toString() {
        float f2 = this.value;
        String str;
        // This switch uses the raw unit code, not its ordinal, so codes 1 to 9 print as px through
        // percent and any other code prints as null.
        switch (this.unit) {
            case 1:
                str = "px";
                break;
            case 2:
                str = "em";
                break;
            case 3:
                str = "ex";
                break;
            case 4:
                str = "in";
                break;
            case 5:
                str = "cm";
                break;
            case 6:
                str = "mm";
                break;
            case 7:
                str = "pt";
                break;
            case 8:
                str = "pc";
                break;
            case 9:
                str = "percent";
                break;
            default:
                str = "null";
                break;
        }
        return String.valueOf(f2) + str;
    }

    /**
     * The single-argument constructor uses unit code 1, which toString prints as px.
     */
    public SvgLength(float f2) {
        this.value = f2;
        this.unit = 1;
    }
}
