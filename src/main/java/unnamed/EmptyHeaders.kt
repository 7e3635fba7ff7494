/*
 * Header source with no entries: every lookup returns null, both name sets are the shared empty
 * set, and isEmpty is always true.
 */
package unnamed

public object EmptyHeaders : HeaderSource {

    public override fun getNames(): Set<String> {
        return EmptyCollections.emptySet
    }

    public override fun build(function: Function2<*, *, *>) {
        // A function that is not an EntryVisitor throws ClassCastException here; the visiting
        // itself is left to the shared default build.
        val body = function as EntryVisitor
        HeaderSourceDefaults.build(this, body)
    }

    public override fun get(name: String): String? {
        getAll(name)
        return null
    }

    public override fun isEmpty(): Boolean {
        return true
    }

    public override fun getAll(name: String): MutableList<String>? {
        return null
    }

    public override fun names(): Set<String> {
        return EmptyCollections.emptySet
    }

    public override fun toString(): String {
        return "Headers " + EmptyCollections.emptySet
    }
}
