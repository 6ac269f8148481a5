/*
 * Extending NotchListener lets one host reference serve both pages. applyPreviewScale takes size,
 * scale and three offsets in one call rather than through separate setters.
 */
package callbacks;

/**
 * Border shape, radii and size of the custom border wizard (BorderFragment), together with the
 * notch geometry that NotchFragment sets through the same host reference.
 */
public interface BorderListener extends NotchListener {
    void setTopRadius(int topRadius);

    void setBottomRadius(int bottomRadius);

    void applyPreviewScale(float size, int sizeOffset, int heartOffset, float scale, int uNotchOffset);

    void setBorderType(String type);
}
