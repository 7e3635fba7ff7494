/*
 * Holds one agent record as four fixed values and gives it value semantics. Two instances are
 * equal, hash alike and print alike exactly when id, name, title and photo all match.
 */
package unnamed

public class DbAgent(
    public val name: String,
    public val title: String,
    public val id: Long,
    public val photo: String,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DbAgent) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (photo != other.photo) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash starts from id and folds in each string with the multiply-by-31 step, using the
        // same fields that equals compares.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + photo.hashCode()
        return result
    }

    public override fun toString(): String =
        "DbAgent(id=$id, name=$name, title=$title, photo=$photo)"
}
