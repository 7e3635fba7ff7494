/*
 * A document node holding text with its color and font family strings; accept passes the node to
 * bridge.dispatch.
 */
package unnamed;

public final class TextNode extends DocumentNode {
    public String color;
    public String fontFamily;
    public String text;

    @Override
    public final void accept(ActionBridge bridge) {
        bridge.dispatch(this);
    }
}
