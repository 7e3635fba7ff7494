/*
 * A singleton function that calls reset on the given builder and then sets OptionValue.DEFAULT on
 * it.
 */
package unnamed

object OptionsConfigurer : Function1<OptionsBuilder, Unit> {
    override fun invoke(builder: OptionsBuilder) {
        builder.reset()
        builder.setOption(OptionValue.DEFAULT)
    }
}
