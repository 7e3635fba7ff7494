/*
 * Pairs a Koin module with a definition factory.
 */
package unnamed

data class KoinDefinition(
    val module: KoinModule,
    val factory: DefinitionFactory,
)
