// Replacement for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper, not served
// by any registry): shows the image fitted in the view with a crop window of a fixed aspect ratio,
// which a drag moves, and cuts that window out of the bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    /** Outcome of a crop: the source image, the cropped image and the error, if any. */
    public static class CropResult {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri originalUri, Uri uri, Exception error) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private Bitmap bitmap;
    private int aspectX = 1, aspectY = 1;
    /** Crop window in bitmap pixels. */
    private final RectF window = new RectF();
    private final Paint shade = new Paint();
    private final Paint frame = new Paint();
    private float lastX, lastY;

    /**
     * Only a Context constructor exists, so unlike the library's view this one cannot be inflated
     * from a layout file, which needs a (Context, AttributeSet) constructor.
     */
    public CropImageView(Context context) {
        super(context);
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        resetWindow();
        invalidate();
    }

    /** The largest window of the aspect ratio inside the bitmap, centred. */
    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float cw = Math.min(w, h * aspectX / aspectY);
        float ch = cw * aspectY / aspectX;
        window.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
    }

    public Rect getCropRect() {
        Rect r = new Rect();
        window.round(r);
        return r;
    }

    public Bitmap getCroppedImage() {
        Rect r = getCropRect();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    /** Scale from bitmap to view pixels (fit centre). */
    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float s = scale();
        float dx = (getWidth() - bitmap.getWidth() * s) / 2, dy = (getHeight() - bitmap.getHeight() * s) / 2;
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        canvas.drawRect(0, 0, w, window.top, shade);
        canvas.drawRect(0, window.bottom, w, h, shade);
        canvas.drawRect(0, window.top, window.left, window.bottom, shade);
        canvas.drawRect(window.right, window.top, w, window.bottom, shade);
        // No guidelines are drawn and no scale type is applied; the bitmap is always fitted
        // centred, unlike the library, which honours both settings.
        canvas.drawRect(window, frame);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // A drag only moves the whole window; the library also resizes the window by dragging its
        // edges and corners.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float s = scale();
            float mx = (event.getX() - lastX) / s, my = (event.getY() - lastY) / s;
            mx = Math.max(-window.left, Math.min(mx, bitmap.getWidth() - window.right));
            my = Math.max(-window.top, Math.min(my, bitmap.getHeight() - window.bottom));
            window.offset(mx, my);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
