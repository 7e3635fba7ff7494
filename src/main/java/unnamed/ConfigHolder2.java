/*
 * Holds one DataSource reference, set once at construction.
 */
package unnamed;

public final class ConfigHolder2 {
    public final DataSource dataSource;

    public ConfigHolder2(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
