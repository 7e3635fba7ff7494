package unnamed

import java.lang.reflect.Field

class ArgsFieldAccessor(field: Field, isReady: Boolean, val variant: Int) : FieldAccessor(field, isReady) {
    override fun call(args: Array<Any?>) {
        when (variant) {
            // variant 1 checks the arguments and passes on the first one
            1 -> {
                // Arguments are checked before the first one is stored; first() throws on an empty
                // array.
                checkArgs(this, args)
                setValue(args.first())
            }
            else -> super.call(args)
        }
    }
}
