/*
 * Holds the picker's process-wide state in a single static instance.
 */
package state;

/**
 * Picker-wide state; a caller sets instance to null to start a fresh pick.
 */
public class AppState {
    public static AppState instance;
}
