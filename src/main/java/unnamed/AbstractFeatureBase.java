/*
 * Abstract subclass of BaseStore that adds no members of its own.
 */
package unnamed;

public abstract class AbstractFeatureBase extends BaseStore {
}
