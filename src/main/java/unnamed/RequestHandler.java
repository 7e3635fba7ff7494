/*
 * Handles a request builder with a continuation and returns an object.
 */
package unnamed;

public interface RequestHandler
{
    Object handle(final RequestBuilder p0, final Continuation3 p1);
}
