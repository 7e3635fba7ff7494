/*
 * Returns the module's built-in Nothing type made nullable; a null result is reported to
 * ModuleHolder and then raises NullPointerException.
 */
package unnamed

class NullableNothingProvider(value: Any?) : ClassifierType(value) {
    override fun getNullableNothing(module: ModuleDescriptor): RefinedType {
        val nullableNothing = module.builtIns.nothingType.makeNullableAsSpecified(true)
        if (nullableNothing == null) {
            ModuleHolder.reportNull(49)
            throw NullPointerException()
        }
        return nullableNothing
    }
}
