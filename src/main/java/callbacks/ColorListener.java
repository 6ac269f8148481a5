package callbacks;

/**
 * Colour set of the custom border wizard (ThemeColorFragment).
 */
public interface ColorListener {
    /** Set 1..8 with 2..4 colours. */
    void setColorSet(int setIndex, int total);

    /** Re-reads the stored colours after one was edited. */
    void loadBorderColors();
}
