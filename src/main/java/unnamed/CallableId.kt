/*
 * Represents a callable's identity as a package FqName plus a callable name. Equality compares
 * both parts, hashCode mixes both hashes, and toString joins the package string, after replaceChar
 * with '.' and '/', to the callable name with a slash.
 */
package unnamed

class CallableId(
    val packageName: FqName,
    val callableName: ClassName
) {

    companion object {
        init {
            FqName.topLevel(NameConstants.LOCAL_NAME)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CallableId)
            return false
        val id = other
        val otherPackage = id.packageName
        if (this.packageName != otherPackage)
            return false
        if (null != null)
            return false
        if (this.callableName != id.callableName)
            return false
        if (null != null)
            return false
        return true
    }

    /**
     * Computes (packageHash*961 + nameHash)*31; for example, package hash 2 and name hash 5 give
     * (1922 + 5)*31 = 59737.
     */
    override fun hashCode(): Int {
        var hash = this.packageName.hashCode()
        val scaled = hash * 31 * 31
        hash = this.callableName.hashCode()
        return (scaled + hash) * 31
    }

    override fun toString(): String {
        val packageString = this.packageName.asString()
        val path = StringPrefixMatcher.replaceChar(packageString, '.', '/')
        return path + "/" + this.callableName
    }
}
