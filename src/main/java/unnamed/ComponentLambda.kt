/*
 * Function that returns owner.build() for index 0 and the owner itself otherwise.
 */
package unnamed

class ComponentLambda(private val owner: ComponentOwner, private val index: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (index) {
        0 -> owner.build()
        else -> owner
    }
}
