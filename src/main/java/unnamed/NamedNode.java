/*
 * A named visitor node. accept passes the node to the visitor's dispatch.
 */
package unnamed;

public final class NamedNode extends VisitableNode {

   public String name;

   @Override
   public final void accept(ActionBridge visitor) {
      visitor.dispatch(this);
   }
}
