/*
 * Immutable holder pairing a text label with a float weight.
 */
package unnamed;

public final class Labeled {
    public final String label;
    public final float weight;

    public Labeled(String label, float weight) {
        this.label = label;
        this.weight = weight;
    }
}
