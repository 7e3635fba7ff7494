/*
 * An SVG group whose tag name is clipPath, marked NonRenderedElement, with a nullable clipRule.
 */
package unnamed;

public final class ClipPathElement extends SvgGroup implements NonRenderedElement {
    public Boolean clipRule;

    @Override
    public final String tagName() {
        return "clipPath";
    }
}
