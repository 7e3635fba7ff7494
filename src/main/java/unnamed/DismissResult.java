/*
 * Two outcomes of a dismissal: plain dismissal or an action performed.
 */
package unnamed;

public enum DismissResult {
    Dismissed, ActionPerformed;


    private DismissResult() {

    }
}
