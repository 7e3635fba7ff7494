/*
 * Result launcher that forwards to an ActivityLauncher held in a shared holder.
 */
package unnamed;

import kotlin.Unit;

public final class LaunchResultCallback extends ResultLauncher {
    public final LauncherHolder launcherHolder;

    public LaunchResultCallback(LauncherHolder holder) {
        this.launcherHolder = holder;
    }

    @Override
    public final void launch(Object obj) {
        ActivityLauncher launcher = this.launcherHolder.launcher;
        Unit unit = null;
        if (launcher != null) {
            launcher.launch(obj);
            unit = Unit.INSTANCE;
        }
        // The holder's launcher must be assigned before launch is called. Otherwise nothing is
        // launched and IllegalStateException is thrown.
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
