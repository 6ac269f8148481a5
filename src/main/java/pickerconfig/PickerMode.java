/*
 * Lists the named display-mode constants that PickerConfig.displayMode is compared against.
 */
package pickerconfig;

/**
 * PickerConfig.displayMode values. DEFAULT shows the done button; 2 and 4 return on the first
 * pick in single selection.
 */
public final class PickerMode {
    public static final int DEFAULT = 0;
}
