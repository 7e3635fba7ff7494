/*
 * Visitor over five node kinds, each method taking a state object and returning an arbitrary
 * result.
 */
package unnamed;

public interface ResultVisitor {

  Object visitCall(CallNode node, Object st);

  Object visitDescriptorType(DescriptorType node, Object st);

  Object visitList(ListDescriptor node, Object st);

  Object visitSet(SetDescriptor node, Object st);

  Object visitFunction(FunctionDescriptor2 node, Object st);
}
