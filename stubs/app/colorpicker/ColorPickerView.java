// Stands in for com.flask.colorpicker.ColorPickerView (QuadFlask colorpicker, not served): a colour
// wheel of `density` rings (saturation) by hue cells; a touch selects the colour under the finger.
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class ColorPickerView extends View {
    public final ArrayList<ColorChangeListener> colorChangeListeners = new ArrayList<>();
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int pickerType;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4f);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /** 0 = flower (cells grow towards the rim), any other value = circle (equal cells). */
    public void setPickerType(int type) {
        this.pickerType = type;
        invalidate();
    }

    public void setInitialColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        if (w == 0) {
            w = (int) (300 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(w, w);
    }

    /** Colour of the cell in ring {@code ring} (0 = centre) at angle {@code angle} (degrees). */
    private int colorAt(int ring, float angle) {
        float saturation = ring / (float) (density - 1);
        return Color.HSVToColor(new float[]{(angle % 360f + 360f) % 360f, saturation, 1f});
    }

    private int cellsInRing(int ring) {
        return ring == 0 ? 1 : ring * 6;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float step = Math.min(cx, cy) / density;
        for (int ring = 0; ring < density; ring++) {
            int cells = cellsInRing(ring);
            float cellRadius = pickerType == 0 ? step * (0.25f + 0.25f * ring / (float) density) : step * 0.4f;
            for (int i = 0; i < cells; i++) {
                float angle = 360f * i / cells;
                double rad = Math.toRadians(angle);
                cellPaint.setColor(colorAt(ring, angle));
                canvas.drawCircle(cx + (float) (Math.cos(rad) * ring * step), cy - (float) (Math.sin(rad) * ring * step), cellRadius, cellPaint);
            }
        }
        markPaint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, Math.min(cx, cy) - 2f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float step = Math.min(cx, cy) / density;
        float dx = event.getX() - cx;
        float dy = cy - event.getY();
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step));
        int cells = cellsInRing(ring);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        int cell = Math.round(((angle + 360f) % 360f) * cells / 360f) % cells;
        selectColor(colorAt(ring, 360f * cell / cells));
        return true;
    }

    /** Selects {@code color} and tells every change listener. */
    public void selectColor(int color) {
        if (color == selectedColor) {
            return;
        }
        selectedColor = color;
        for (ColorChangeListener listener : colorChangeListeners) {
            listener.onColorChanged(color);
        }
        invalidate();
    }
}
