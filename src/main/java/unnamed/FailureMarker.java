/*
 * Object that prints as "Failed" and, lacking an equals override, compares by identity.
 */
package unnamed;

public class FailureMarker {
  @Override
  public String toString() {
    return "Failed";
  }
}
