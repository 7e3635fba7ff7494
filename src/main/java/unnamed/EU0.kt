/*
 * Holds twenty-two components supplied at construction, all read-only. It also has two members
 * with fixed values, a cache and a synthetic parts provider, which callers cannot replace through
 * the constructor.
 */
package unnamed

class EU0(
    val storageManager: Z81,
    val finder: Du1,
    val kotlinClassFinder: rW0,
    val deserializedDescriptorResolver: rc0,
    val signaturePropagator: cD0,
    val errorReporter: jM1,
    val javaPropertyInitializerEvaluator: z91,
    val samConversionResolver: kl0,
    val sourceElementFactory: nB,
    val moduleClassResolver: U01,
    val packagePartProvider: kl0,
    val supertypeLoopChecker: SX,
    val lookupTracker: HP,
    val module: Wh1,
    val reflectionTypes: gS1,
    val annotationTypeQualifierResolver: If,
    val signatureEnhancement: ed1,
    val javaClassesTracker: Do0,
    val settings: nB,
    val kotlinTypeChecker: tl1,
    val javaTypeEnhancementState: OU0,
    val javaModuleResolver: jM1
) {
    /**
     * Always the shared jM1.f instance, never a constructor argument.
     */
    val javaResolverCache: jM1 = jM1.f
    val syntheticPartsProvider: nu2 = mu2.b
}
