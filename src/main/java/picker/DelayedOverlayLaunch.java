/*
 * Wraps a task so that it only runs if the presenter's screen is still attached.
 */
package picker;

/**
 * Runs the task only while the presenter still has its screen.
 */
public class DelayedOverlayLaunch implements Runnable {
    public final AdHolder holder;
    public final Runnable task;

    public DelayedOverlayLaunch(AdHolder holder, Runnable task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void run() {
        // The check happens when run() is called, not when the task was created.
        if (holder.view != null) task.run();
    }
}
