/*
 * Shared key constants: a default Marker and the "BodyProgress" named key.
 */
package unnamed;

public final class Keys {
    public static final Marker defaultMarker = new Marker(0);
    public static final NamedKey bodyProgressKey = new NamedKey("BodyProgress");
}
