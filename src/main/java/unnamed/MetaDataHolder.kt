/*
 * Value holder keyed by fileName. Equality, hashing and the string form all use only that field,
 * so two holders with the same name are equal.
 */
package unnamed

class MetaDataHolder (val fileName: String){
    override fun toString(): String {
        return "MetaData(fileName=" + this.fileName + ")"
    }

    override fun hashCode(): Int {
        return this.fileName.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MetaDataHolder) {
            return false
        }
        val holder = other
        return this.fileName == holder.fileName
    }
}
