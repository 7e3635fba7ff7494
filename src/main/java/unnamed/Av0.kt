/*
 * Records each new focus state in z and, while y is set, reports it through a callback read with
 * M21.b from zv0.a. The callback gets the state when y0().x is true, otherwise null.
 */
package unnamed

import androidx.compose.ui.Modifier

class Av0 : Modifier.Node(), Ih1, yA0
{
    @JvmField
    var y: Boolean = false

    @JvmField
    var z: Rl1? = null

    override fun M(): pK1
    {
        return Pj0.k
    }

    override fun n(focusState: Rl1)
    {
        this.z = focusState
        // The state is stored before this check, so z holds the latest state even while reporting
        // is off.
        if (!this.y)
            return
        if (focusState.y0().x)
        {
            if (this.z != null && this.z!!.y0().x)
            {
                (if (this.x) M21.b(this, zv0.a) as Function1<Any?, Any?>? else null)?.invoke(this.z)
            }
        } else
        {
            (if (this.x) M21.b(this, zv0.a) as Function1<Any?, Any?>? else null)?.invoke(null)
        }
    }

    override fun y(modifierLocal: NL1): Any?
    {
        return M21.b(this, modifierLocal)
    }
}
