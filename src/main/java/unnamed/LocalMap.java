/*
 * Interface combining MapBase and ScopeBase without adding any members.
 */
package unnamed;

public interface LocalMap extends MapBase, ScopeBase {
}
