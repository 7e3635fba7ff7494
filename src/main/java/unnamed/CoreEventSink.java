/*
 * Interface extending Component that declares no members of its own.
 */
package unnamed;

public interface CoreEventSink extends Component {
}
