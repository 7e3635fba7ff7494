/*
 * Tag interface that adds no members to MessageView.
 */
package unnamed;

public interface RequestBuilderContract extends MessageView {

}
