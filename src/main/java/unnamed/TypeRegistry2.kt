/*
 * Holds two fixed lists of type entries, created when the object is initialized. Each list mixes
 * ready-made singleton entries with entries built by TypeFactory.create from a KParser lambda.
 * Each such lambda receives a ModuleLambda and constructs a resolver or provider from it. The two
 * lists are independent, so a caller that needs every entry must read both.
 */
package unnamed

object TypeRegistry2 {
    @JvmField
    val primaryTypes: List<TypeEntry> = ArrayUtils3.asList(
        arrayOf(
            StringType,
            IntType,
            LongType,
            ShortType,
            AppModule.module,
            BooleanType,
            CharType,
            ByteType,
            FloatType,
            ArrayType,
            DependencyModules,
            DefaultValues,
            NothingType,
            AnyType,
            NumberType,
            IterableType,
            TypeFactory.create(
                KParser<ModuleLambda> { lambda ->
                    ClassifierResolver(
                        lambda,
                        ParserQualifier.qualifier(5, lambda, null, 4)
                    )
                }
            ),
            TypeFactory.create(
                KParser<ModuleLambda> { lambda ->
                    TypeParameterResolver(NumberType, SystemInfo, lambda, NumberType.upperBounds, lambda)
                }
            ),
            TypeFactory.create(
                KParser<ModuleLambda> { lambda ->
                    NullabilityProvider(CharSource(), lambda, BeanSection())
                }
            )
        )
    )

    /**
     * Built the same way as primaryTypes, with six singleton collection-like entries, two factory
     * entries and EnumType.
     */
    @JvmField
    val secondaryTypes: List<TypeEntry> = ArrayUtils3.asList(
        arrayOf(
            MapType,
            SetType,
            ListType,
            CollectionType,
            SequenceType,
            ComparableType,
            TypeFactory.create(
                KParser<ModuleLambda> { lambda ->
                    ParserInput(lambda)
                }
            ),
            TypeFactory.create(
                KParser<ModuleLambda> { lambda ->
                    SecurityService(lambda)
                }
            ),
            EnumType
        )
    )
}
