/*
 * Holds one mutable ConfigState reference in a public field.
 */
package unnamed;

public final class ConfigHolder3 {

	public ConfigState state;

}
