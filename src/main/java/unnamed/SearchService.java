/*
 * Interface extending ServiceBase that declares no members of its own.
 */
package unnamed;

public interface SearchService extends ServiceBase {
}
