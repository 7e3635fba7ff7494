/*
 * Abstract, empty subclass of ActivityState that adds no members or behavior.
 */
package unnamed;

public abstract class BaseActivityState extends ActivityState {}
