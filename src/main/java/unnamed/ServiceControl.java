/*
 * Interface for something that can be started, stopped and asked whether it is running.
 */
package unnamed;

public interface ServiceControl {
    boolean isRunning();
    void start();
    void stop();
}
