/*
 * Holds an integer code fixed at construction; perform copies that code into a local and has no
 * other effect.
 */
package unnamed;

public final class ActionWithCode implements Action {

    public final int code;

    public ActionWithCode(int i) {
        this.code = i;
    }

    private final void reserveA() {
    }

    private final void reserveB() {
    }

    @Override
    public final void perform() {
        int code = this.code;
    }
}
