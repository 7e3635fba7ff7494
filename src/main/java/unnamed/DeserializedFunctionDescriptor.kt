/*
 * Function descriptor that keeps the serialized proto together with the name resolver, type table,
 * version requirement table and optional container source it was read with, and hands them out
 * through overridden accessors. Both copy hooks, j1 and r1, go through createCopy. createCopy
 * builds a descriptor for the new owner and original that reuses these five fields, so every copy
 * reads the same deserialized data. The external, inline and suspend queries and O() all return
 * false.
 */
package unnamed

class DeserializedFunctionDescriptor : hI, fc0 {

    val proto: AK1
    val nameResolver: Kj1
    val typeTable: Ln1
    val versionRequirementTable: PO2
    val containerSource: RX0?

    constructor(
        containingDeclaration: lI,
        original: jR?,
        annotations: Nf,
        name: Boolean,
        kind: VD,
        proto: AK1,
        nameResolver: Kj1,
        typeTable: Ln1,
        versionRequirementTable: PO2,
        containerSource: RX0?,
        source: em2?,
    ) : super(
        containingDeclaration,
        original,
        annotations,
        name,
        kind,
        source ?: em2.a
    ) {
        // A null source has already fallen back to em2.a in the super call before these fields are
        // set.
        this.proto = proto
        this.nameResolver = nameResolver
        this.typeTable = typeTable
        this.versionRequirementTable = versionRequirementTable
        this.containerSource = containerSource
    }

    override fun E(): I1 {
        return proto
    }

    override fun O(): Boolean {
        return false
    }

    override fun R(): Ln1 {
        return typeTable
    }

    override fun c0(): Kj1 {
        return nameResolver
    }

    override fun e0(): pc0? {
        return containerSource
    }

    override fun isExternal(): Boolean {
        return false
    }

    override fun isInline(): Boolean {
        return false
    }

    override fun isSuspend(): Boolean {
        return false
    }

    override fun j1(
        annotations: Nf,
        kind: VD,
        newOwner: o60,
        original: zy0?,
        newName: Jj1?,
        source: em2
    ): By0 {
        // newName is not passed on, because createCopy supplies the name argument itself.
        return createCopy(newOwner, original, kind, annotations, source)
    }

    override fun r1(
        annotations: Nf,
        kind: VD,
        newOwner: o60,
        original: zy0?,
        newName: Jj1?,
        source: em2
    ): hI {
        return createCopy(newOwner, original, kind, annotations, source)
    }

    fun createCopy(
        newOwner: o60,
        original: zy0?,
        kind: VD,
        annotations: Nf,
        source: em2
    ): DeserializedFunctionDescriptor {
        // The owner and original are cast to the constructor's parameter types, so an owner that
        // is not an lI fails with ClassCastException.
        val obj: DeserializedFunctionDescriptor = DeserializedFunctionDescriptor(
            newOwner as lI,
            original as jR?,
            annotations,
            O,
            kind,
            proto,
            nameResolver,
            typeTable,
            versionRequirementTable,
            containerSource,
            source
        )
        // The constructor has no parameter for G, so it is copied across after construction.
        obj.G = G
        return obj
    }
}
