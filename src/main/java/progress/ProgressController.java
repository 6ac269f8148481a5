/*
 * Holds an on/off flag for progress, plus a lock object shared by all instances.
 */
package progress;

/**
 * The other target of DelayedHideRunnable (its second variant turns the progress off). Written from
 * that caller: a shared lock object and an active flag.
 */
public class ProgressController {
    /**
     * Being static, this lock is shared by every instance.
     */
    public static final Object lock = new Object();

    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
