/*
 * Declares an empty class whose int constructor ignores its argument.
 */
package unnamed;

public class ViewHolderStub {

    public ViewHolderStub() {
    }

    public ViewHolderStub(int i) {
    }

}
