/*
 * A marker interface that extends ValueFlow and adds no members.
 */
package unnamed;

public interface FlowSource extends ValueFlow {}
