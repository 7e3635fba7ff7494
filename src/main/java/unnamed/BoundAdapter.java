/*
 * Final AgentMediaViewModel2 that hands its repository and URL helper to its parent.
 */
package unnamed;

public final class BoundAdapter extends AgentMediaViewModel2 {
    public BoundAdapter(AgentRepository repository, UrlUtil urlUtil) {
        super(repository, urlUtil);
    }
}
