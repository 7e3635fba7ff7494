/*
 * Holds a class's protobuf record together with values decoded from it: its ClassId through the
 * name resolver, its kind from the flags, and whether it is inner.
 */
package unnamed

class ClassContainer(
    classProto: ProtoClass, nameResolver: NameResolver, typeTable: TypeTable, source: SourceElement?, val outerContainer: ClassContainer?
) : ProtoContainer(
    nameResolver, typeTable, source
) {
    val classProto: ProtoClass = classProto
    val classId: ClassId = OptionsExtensionsKt.getClassId(nameResolver, classProto.fqName)
    /**
     * A null decoded kind falls back to CLASS.
     */
    val kind: ProtoClassKind = Flags.CLASS_KIND.get(classProto.flags) as ProtoClassKind? ?: ProtoClassKind.CLASS
    val isInner: Boolean = SharedUtils.isFlagSet(Flags.IS_INNER, classProto.flags, "IS_INNER.get(classProto.flags)")

    override fun debugFqName(): FqName {
        return classId.asSingleFqName()
    }
}
