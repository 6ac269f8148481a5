/*
 * Each setter takes one integer for one notch shape: circle and round holes by position and size,
 * the infinity shapes by radius, width and height, and plain notches by width and height. The host
 * receives each change on its own.
 */
package callbacks;

/**
 * Notch and hole geometry of the custom border wizard (NotchFragment); the host is
 * EditCustomBorderActivity.
 */
public interface NotchListener {
    void setCircleHoleLeft(int left);

    void setCircleHoleTop(int top);

    void setCircleHoleRadius(int radius);

    void setRoundHoleLeft(int left);

    void setRoundHoleTop(int top);

    void setRoundHoleWidth(int width);

    void setRoundHoleHeight(int height);

    void setInfinityTopRadius(int radius);

    void setInfinityHeight(int height);

    void setInfinityWidth(int width);

    void setInfinityVHeight(int height);

    void setInfinityVWidth(int width);

    void setNotchWidth(int width);

    void setNotchHeight(int height);
}
