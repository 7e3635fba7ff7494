/*
 * Identifies a resource by package name, resource id and density, and compares equal only when all
 * three match.
 */
package unnamed

public class ResourceMetadata(
    public val packageName: String,
    public val resId: Int,
    public val density: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceMetadata) return false

        if (packageName != other.packageName) return false
        if (resId != other.resId) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are folded with multiplier 31. For a package hash h, id 2 and density 3, the
        // result is (31*h + 2)*31 + 3.
        var result = packageName.hashCode()
        result = 31 * result + resId
        result = 31 * result + density
        return result
    }

    override fun toString(): String =
        "Metadata(packageName=$packageName, resId=$resId, density=$density)"
}
