/*
 * Abstract base that passes a single int constructor argument to CoroutineCalls.
 */
package unnamed;

public abstract class SizedBase extends CoroutineCalls {

    public SizedBase(int i) {
        super(i);
    }
}
