package unnamed

import android.graphics.PathMeasure
import com.multiplatform.core.analytics.api.EventsUseCase
import `j$`.time.format.DateTimeFormatterBuilder
import kotlin.jvm.internal.Lambda

class ProviderLambda(arity: Int, @JvmField val index: Int) : Lambda<Any?>(arity), Function0<Any?> {

    constructor(source: EventsSource) : this(0, 29)

    override fun invoke(): Any? {
        val index = this.index
        return when (index) {
            0 -> DefaultEntry()
            1 -> DefaultSettings()

            3 -> AndroidPathMeasure(PathMeasure())
            5 -> EmptyState.INSTANCE
            6 -> MapHolder(LinkedHashMap())
            15 -> TextStyleDefaults.DEFAULT_TEXT_STYLE
            16 -> DefaultSpec.INSTANCE

            13 -> DefaultMarker.INSTANCE
            14 -> {
                val color = ColorConstants.DEFAULT_COLOR
                if (color != ColorValue.UNSPECIFIED) SolidFill(color) else EmptyFill.INSTANCE
            }

            2 -> "There is more input to consume"

            4, 7, 8, 10, 11 -> null
            9 -> false
            12 -> PaddingSet(
                PaddingFactory.of(4f),
                PaddingFactory.of(4f),
                PaddingFactory.of(0f),
            )

            17 -> StyleOptions()
            18, 19 -> EmptyRecord()
            20 -> {
                val block = FormatBlocks.FIRST
                val builder = FormatBuilder(FormatStructure())
                block.invoke(builder)
                CompiledFormat(FormatBuilders.build(builder))
            }
            21 -> {
                val block = FormatBlocks.SECOND
                val builder = FormatBuilder(FormatStructure())
                block.invoke(builder)
                CompiledFormat(FormatBuilders.build(builder))
            }
            22 -> {
                val block = FormatBlocks.THIRD
                val builder = FormatBuilder(FormatStructure())
                block.invoke(builder)
                CompiledFormat(FormatBuilders.build(builder))
            }

            23 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset(
                "+HHMM",
                "+0000"
            ).toFormatter()

            24 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset(
                "+HHmmss",
                "Z"
            ).toFormatter()

            25 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter()
            26 -> Unit
            27 -> DefaultPolicy.INSTANCE

            28 -> DefaultSession()
            else -> KoinContext.get().registry.rootScope.get(EventsUseCase::class, null, null)
        }
    }

    companion object {
        @JvmField
        val PROVIDER_0 = ProviderLambda(0, 0)
        @JvmField
        val PROVIDER_1 = ProviderLambda(0, 1)

        @JvmField
        val PROVIDER_2 = ProviderLambda(0, 2)
        @JvmField
        val PROVIDER_3 = ProviderLambda(0, 3)
        @JvmField
        val PROVIDER_4 = ProviderLambda(0, 4)

        @JvmField
        val PROVIDER_5 = ProviderLambda(0, 5)
        @JvmField
        val PROVIDER_6 = ProviderLambda(0, 6)
        @JvmField
        val PROVIDER_7 = ProviderLambda(0, 7)
        @JvmField
        val PROVIDER_8 = ProviderLambda(0, 8)
        @JvmField
        val PROVIDER_9 = ProviderLambda(0, 9)
        @JvmField
        val PROVIDER_10 = ProviderLambda(0, 10)
        @JvmField
        val PROVIDER_11 = ProviderLambda(0, 11)

        @JvmField
        val PROVIDER_12 = ProviderLambda(0, 12)
        @JvmField
        val PROVIDER_13 = ProviderLambda(0, 13)
        @JvmField
        val PROVIDER_14 = ProviderLambda(0, 14)
        @JvmField
        val PROVIDER_15 = ProviderLambda(0, 15)
        @JvmField
        val PROVIDER_16 = ProviderLambda(0, 16)
        @JvmField
        val PROVIDER_17 = ProviderLambda(0, 17)
        @JvmField
        val PROVIDER_18 = ProviderLambda(0, 18)
        @JvmField
        val PROVIDER_19 = ProviderLambda(0, 19)
        @JvmField
        val PROVIDER_20 = ProviderLambda(0, 20)
        @JvmField
        val PROVIDER_21 = ProviderLambda(0, 21)
        @JvmField
        val PROVIDER_22 = ProviderLambda(0, 22)
        @JvmField
        val PROVIDER_23 = ProviderLambda(0, 23)
        @JvmField
        val PROVIDER_24 = ProviderLambda(0, 24)
        @JvmField
        val PROVIDER_25 = ProviderLambda(0, 25)
        @JvmField
        val PROVIDER_26 = ProviderLambda(0, 26)
        @JvmField
        val PROVIDER_27 = ProviderLambda(0, 27)
        @JvmField
        val PROVIDER_28 = ProviderLambda(0, 28)
    }
}
