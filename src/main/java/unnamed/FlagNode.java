/*
 * A content node tagged with an int kind fixed at construction; accept hands the node to
 * bridge.dispatch for every kind value.
 */
package unnamed;

public final class FlagNode extends ContentNode {
    public final int kind;

    public FlagNode(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(ActionBridge bridge) {
        switch (this.kind) {
            case 0 :
                bridge.dispatch(this);
                return;
            default :
                bridge.dispatch(this);
                return;
        }
    }
}
