/*
 * Applies the builder's defaults first, then sets the default mode and default policy, in that
 * order.
 */
package unnamed

object DefaultOptionsBlock : (OptionsBuilder) -> Unit {

    public override fun invoke(withOptions: OptionsBuilder) {
        withOptions.applyDefaults()
        withOptions.setMode(OptionMode.DEFAULT)
        withOptions.setPolicy(OptionPolicy.DEFAULT)
    }

}
