/*
 * Holds the picker's language choice in a static field.
 */
package state;

/**
 * Language the picker shows itself in; null follows the device.
 */
public class LocalePrefs {
    public static String languageCode;
}
