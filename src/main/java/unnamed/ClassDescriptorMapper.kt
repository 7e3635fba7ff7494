package unnamed

object ClassDescriptorMapper : (String) -> Any {

	/**
	 * Single-character names are returned as they are; longer names are wrapped, e.g. "a/B"
	 * becomes "La/B;".
	 */
	override fun invoke(k: String): Any =
		// Names longer than one character are wrapped with "L" and ';'.
		if (k.length > 1) DefinitionParamsFactory.wrap(';', "L", k) else k
}
