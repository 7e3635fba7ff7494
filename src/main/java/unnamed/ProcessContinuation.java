/*
 * Continuation that records the resumed result, sets label's top bit and re-enters
 * CryptoDepositScripts.process with its owner and itself.
 */
package unnamed;

import java.util.List;

public final class ProcessContinuation extends Continuation3 {
    public CryptoDepositScripts L$0;
    public List L$1;
    public List L$2;
    public Object result;
    public int label;
    public final CryptoDepositScripts this$0;

    public ProcessContinuation(CryptoDepositScripts CryptoDepositScripts, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = CryptoDepositScripts;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CryptoDepositScripts.process(this.this$0, this);
    }
}
