/*
 * Serializes collections as one of three concrete types chosen by kind: 0 gives ArrayList, 1 gives
 * HashSet and any other value gives LinkedHashSet. The kind constructor sets kind and the matching
 * descriptor. Every builder method branches on that same kind, so the object newBuilder creates is
 * the one the casts in builderSize, asCollection and insertElement expect.
 */
package unnamed

public class ContainerSerializer : CollectionSerializer<Any?, Any?, Any?> {
    public var kind: Int = 0
    public var descriptorValue: AbstractCollectionDescriptor? = null

    /**
     * Precondition: only the kind constructor sets descriptorValue. Built through the char
     * constructor alone, it stays null and this cast throws.
     */
    public override val descriptor: SerialDescriptor
        get() = descriptorValue as CollectionDescriptor

    constructor(element: KSerializer<*>?, marker: Char) : super(element)

    constructor(element: KSerializer<*>?, kind: Int) : this(element, '\u0000') {
        this.kind = kind
        descriptorValue = when (kind) {
            // The element serializer must be non-null here, or !! throws.
            1 -> CollectionDescriptor(element!!.descriptor, 2)
            2 -> CollectionDescriptor(element!!.descriptor, 3)
            else -> CollectionDescriptor(element!!.descriptor, 1)
        }
    }

    public override fun newBuilder(): Any? {
        return when (kind) {
            0 -> ArrayList<Any?>()
            1 -> HashSet<Any?>()
            else -> LinkedHashSet<Any?>()
        }
    }

    public override fun builderSize(o: Any?): Int {
        return when (kind) {
            0 -> (o as ArrayList<*>).size
            1 -> (o as HashSet<*>).size
            else -> (o as LinkedHashSet<*>).size
        }
    }

    public override fun iterator(o: Any?): Iterator<*> = (o as Collection<*>).iterator()

    public override fun collectionSize(o: Any?): Int = (o as Collection<*>).size

    public override fun toBuilderFrom(o: Any?): Any? {
        return when (kind) {
            0 -> ArrayList(o as Collection<Any?>)
            1 -> HashSet(o as Collection<Any?>)
            else -> LinkedHashSet(o as Collection<Any?>)
        }
    }

    public override fun asCollection(o: Any?): Any? {
        return when (kind) {
            0 -> o as ArrayList<*>
            1 -> o as HashSet<*>
            else -> o as LinkedHashSet<*>
        }
    }

    /**
     * Only lists use index. Sets ignore it and skip a value already present, so decoding [a, a]
     * with kind 1 yields one element.
     */
    public override fun insertElement(index: Int, o: Any?, value: Any?) {
        when (kind) {
            0 -> (o as ArrayList<Any?>).add(index, value)
            1 -> (o as HashSet<Any?>).add(value)
            else -> {
                (o as LinkedHashSet<Any?>).add(value)
            }
        }
    }
}
