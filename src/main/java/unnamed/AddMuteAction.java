/*
 * Final PayloadWrapper that declares no fields or methods of its own.
 */
package unnamed;

public final class AddMuteAction implements PayloadWrapper {

}
