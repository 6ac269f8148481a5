/*
 * Builds the outlines stamped along a patterned border: heart, pine and bell each trace a fixed
 * set of fractions of size around a centre point, and the star places ten alternating outer and
 * inner vertices. Each call returns a new Path that the caller owns, and nothing is shared between
 * calls.
 */
package helpers;

import android.graphics.Path;

/**
 * The stamps of the patterned border types, used as the shape of a PathDashPathEffect. Heart,
 * pine and bell are drawn in a size x size box centred on (centerX, centerY).
 */
public final class DashShapes {

    /**
     * A heart within the size x size box. It starts at the dip on the top centre line at 0.3 of
     * the height, curves over the left lobe to its outer edge, down to the point at the bottom
     * centre, then mirrors up the right side back to the dip. Example: centre (0,0) and size 20
     * give top -10, a start at (0,-4) and the point at (0,10).
     */
    public static Path heartPath(float centerX, float centerY, float size) {
        float half = size / 2.0f;
        float top = centerY - half;
        Path path = new Path();
        path.moveTo(centerX, top + size * 0.3f);
        path.cubicTo(centerX, top, centerX - half, top, centerX - half, top + size * 0.3f);
        path.cubicTo(centerX - half, top + size * 0.6f, centerX, top + size * 0.75f, centerX, top + size);
        path.cubicTo(centerX, top + size * 0.75f, centerX + half, top + size * 0.6f, centerX + half, top + size * 0.3f);
        path.cubicTo(centerX + half, top, centerX, top, centerX, top + size * 0.3f);
        path.close();
        return path;
    }

    /** A fir tree: three stacked tiers and a trunk. */
    public static Path pinePath(float centerX, float centerY, float size) {
        float half = size / 2.0f;
        float top = centerY - half;
        float trunk = size * 0.08f;
        Path path = new Path();
        // The path starts at the tip, on the top edge. The right side then steps outward tier by
        // tier, reaching 0.3, 0.4 and 0.5 of size at heights 0.3, 0.58 and 0.85 and pulling back
        // to 0.15 and 0.2 between tiers. It then drops a trunk 0.16 of size wide to the bottom
        // edge and mirrors the same steps on the left.
        path.moveTo(centerX, top);
        path.lineTo(centerX + size * 0.3f, top + size * 0.3f);
        path.lineTo(centerX + size * 0.15f, top + size * 0.3f);
        path.lineTo(centerX + size * 0.4f, top + size * 0.58f);
        path.lineTo(centerX + size * 0.2f, top + size * 0.58f);
        path.lineTo(centerX + half, top + size * 0.85f);
        path.lineTo(centerX + trunk, top + size * 0.85f);
        path.lineTo(centerX + trunk, top + size);
        path.lineTo(centerX - trunk, top + size);
        path.lineTo(centerX - trunk, top + size * 0.85f);
        path.lineTo(centerX - half, top + size * 0.85f);
        path.lineTo(centerX - size * 0.2f, top + size * 0.58f);
        path.lineTo(centerX - size * 0.4f, top + size * 0.58f);
        path.lineTo(centerX - size * 0.15f, top + size * 0.3f);
        path.lineTo(centerX - size * 0.3f, top + size * 0.3f);
        path.close();
        return path;
    }

    /** A bell: knob, dome flaring to the rim, and the clapper below it. */
    public static Path bellPath(float centerX, float centerY, float size) {
        float half = size / 2.0f;
        float top = centerY - half;
        Path path = new Path();
        // The knob's radius equals its offset from the top, so it touches the top edge of the box.
        path.addCircle(centerX, top + size * 0.07f, size * 0.07f, Path.Direction.CW);
        // The dome starts at the left rim corner, rises through (-0.3, 0.45), arches over with
        // control points at 0.1 of the height and comes down the mirror path to the right rim.
        // close() then draws the straight rim between the two corners.
        path.moveTo(centerX - size * 0.45f, top + size * 0.8f);
        path.quadTo(centerX - size * 0.3f, top + size * 0.7f, centerX - size * 0.3f, top + size * 0.45f);
        path.cubicTo(centerX - size * 0.3f, top + size * 0.1f, centerX + size * 0.3f, top + size * 0.1f,
                centerX + size * 0.3f, top + size * 0.45f);
        path.quadTo(centerX + size * 0.3f, top + size * 0.7f, centerX + size * 0.45f, top + size * 0.8f);
        path.close();
        // The clapper sits at 0.9 with radius 0.1, so its lowest point lands exactly on the bottom
        // edge of the box.
        path.addCircle(centerX, top + size * 0.9f, size * 0.1f, Path.Direction.CW);
        return path;
    }

    /**
     * A five-pointed star for a width x height stamp, placed like the other shapes (centre at a
     * quarter of the stamp left of and below the path, 10 px further in) and as wide as half the
     * stamp. A path has no colour (the paint gives it), so color is not used; closed closes the
     * outline.
     */
    public static Path starPath(int width, int height, int color, boolean closed) {
        float centerX = -width / 4.0f;
        float centerY = height / 4.0f + 10.0f;
        // The outer radius is a quarter of the shorter side and the inner radius is 0.4 of that.
        // Example: width 100 and height 80 give the centre (-25, 30), outer 20 and inner 8.
        float outer = Math.min(width, height) / 4.0f;
        float inner = outer * 0.4f;
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // The angles step 36 degrees from -90, so the first vertex (an outer one, at an even
            // i) is straight above the centre in screen coordinates, where y grows downward. With
            // the example numbers that vertex is (-25, 10).
            double angle = Math.PI / 5.0 * i - Math.PI / 2.0;
            float radius = i % 2 == 0 ? outer : inner;
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // If closed is false, the edge from the tenth vertex back to the first is left out.
        if (closed) {
            path.close();
        }
        return path;
    }
}
