/*
 * Builds a ViewResult from a context, view data and a StateWriter.
 */
package unnamed;

public interface ViewFactory {

    ViewResult create(final ViewContext context,
              final ViewData data,
              final StateWriter stateWriter);

}
