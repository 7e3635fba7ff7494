/*
 * Replays a composable call with its stored arguments. Kind 0 goes through ResourceCloser.render,
 * with the stored values cast to a modifier and three functions; any other kind calls the receiver
 * as a ComposableBlock.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Лямбда перекомпоновки: повторно вызывает composable с обновлёнными флагами изменений.
public class DeferredInvokeLambda(public val receiver: ComposeFunction3, public val stateHolder: Any?, public val stateValue: Any?, public val handler: Any?, public val payload: Any?, public val flags: Int, public val kind: Int) : Lambda<Unit>(2),
    Function2<UiComposer, Int, Unit>
{
    /**
     * Both branches force bit 1 on the flags: kind 0 sets it before updateChangedFlags and the
     * other branch after. A stored value of the wrong type throws ClassCastException.
     */
    override fun invoke(composer: UiComposer, changed: Int): Unit = when (this.kind) {
        0 -> ResourceCloser.render(
            this.receiver,
            this.stateHolder as ComposeModifier,
            this.stateValue as Function1<*, *>,
            this.handler as Function1<*, *>,
            this.payload as Function1<*, *>,
            composer,
            ComposerUtils.updateChangedFlags(this.flags or 1)
        )

        else -> {
            val roomCom = ComposerUtils.updateChangedFlags(this.flags) or 1
            (this.receiver as ComposableBlock).invoke(
                this.stateHolder,
                this.stateValue,
                this.handler,
                this.payload,
                composer,
                roomCom
            )

            Unit
        }
    }
}
