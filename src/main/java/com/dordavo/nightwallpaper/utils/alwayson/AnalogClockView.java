/*
 * Draws an analog clock from four drawables (dial, hour hand, minute hand and second hand), each
 * centred on the view and rotated about its centre. Hour and minute angles are recomputed on
 * attach and on system time broadcasts, while TickTimer updates the second angle once a second;
 * both paths then call invalidate. Attaching registers the receiver and starts the timer, and
 * detaching cancels and unregisters them. onMeasure asks for a size from a dimension resource,
 * shrunk to fit the parent's limits. All four drawable fields must be set before the first draw,
 * since onDraw uses each one directly.
 */
package com.dordavo.nightwallpaper.utils.alwayson;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.dordavo.nightwallpaper.R;

@RemoteViews.RemoteView
public class AnalogClockView extends View {

	/**
	 * Created with the view, so it is bound to the looper of the constructing thread, and time
	 * broadcasts are delivered there.
	 */
	public final Handler handler = new Handler();
	/**
	 * Guards registration so that a second attach without a detach does not register the receiver
	 * twice, and so that detach unregisters only after a registration.
	 */
	public boolean attached;
	public Time time;
	/**
	 * In minutes, with the seconds as a fraction, from 0 to under 60.
	 */
	public float minuteAngle;
	/**
	 * In hours on a 24-hour clock, with the minutes as a fraction; dividing by 12 in onDraw makes
	 * 13.5 and 1.5 point the same way.
	 */
	public float hourAngle;
	/**
	 * Set on attach and on size change; the next onDraw then recomputes the dial, hour-hand and
	 * minute-hand bounds once.
	 */
	public boolean boundsDirty;
	public Drawable dialDrawable;
	public Drawable hourHandDrawable;
	public Drawable minuteHandDrawable;
	public Context context;
	/**
	 * Runs for 10 s with a tick each second; onFinish restarts it, so ticking continues until
	 * detach cancels it.
	 */
	public TickTimer tickTimer = new TickTimer(10000, 1000);
	/**
	 * Set by each tick so that the next frame resets the second hand's bounds.
	 */
	public boolean secondTicked = false;
	public Drawable secondHandDrawable;
	/**
	 * In degrees, 6 per second.
	 */
	public float secondAngle = 0;

	public int desiredHeight;
	public int desiredWidth;

	public AnalogClockView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;
		time = new Time();

		// Width and height use the same dimension, so the desired size is square.
		desiredWidth = context.getResources().getDimensionPixelSize(R.dimen._120sdp);
		desiredHeight = context.getResources().getDimensionPixelSize(R.dimen._120sdp);
	}


	/**
	 * Moves the hour and minute hands on the time broadcasts (every minute and on clock or zone
	 * changes).
	 */
	public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			time.setToNow();
			// Example at 14:30:30: minuteAngle = 30 + 30/60 = 30.5 and hourAngle = 14 + 30.5/60 ≈
			// 14.508.
			minuteAngle = time.minute + time.second / 60.0f;
			hourAngle = time.hour + minuteAngle / 60.0f;
			invalidate();
		}
	};

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!attached) {
			attached = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_TIME_TICK);
			filter.addAction(Intent.ACTION_TIME_CHANGED);
			filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			getContext().registerReceiver(timeReceiver, filter, null, handler);
		}

		// The angles are refreshed on every attach, even when the receiver was already registered,
		// so the hands are right before the first minute broadcast.
		time = new Time();
		time.setToNow();
		int second = time.second;
		int minute = time.minute;
		int hour = time.hour;
		minuteAngle = minute + second / 60.0f;
		hourAngle = hour + minuteAngle / 60.0f;
		boundsDirty = true;

		tickTimer.start();
	}


	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (attached) {
			tickTimer.cancel();
			getContext().unregisterReceiver(timeReceiver);
			attached = false;
		}
	}





	@Override
	public void onDraw(Canvas canvas) {
		Log.d("onDrawCheck", "calling");
		super.onDraw(canvas);
		// the flags are reset here but their values still apply to this frame
		final boolean changed = boundsDirty;
		if (changed) {
			boundsDirty = false;
		}

		final boolean secondChanged = secondTicked;
		if(secondChanged) {
			secondTicked = false;
		}

		// Uses the laid-out size, so drawing is centred in the view whatever size onMeasure and
		// the parent give it.
		final int width = getWidth();
		final int height = getHeight();
		final int px = width / 2;
		final int py = height / 2;
		if(dialDrawable != null){Log.d("drawableNull", "before not null"); }
		Drawable drawable = dialDrawable;
		int availableWidth = width;
		int availableHeight = height;

		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		Log.d("drawableWidth", "width = "+drawableWidth);


		boolean fits = true;
		// Example: a 200 × 200 view with a 300 × 300 dial gives a scale of min(0.667, 0.667) ≈
		// 0.667. The scale is applied about the centre, so the clock stays centred, and the hands
		// drawn later share it.
		if (availableWidth < drawableWidth || availableHeight < drawableHeight) {
			fits = false;
			float scale = Math.min((float) availableWidth / drawableWidth,
					(float) availableHeight / drawableHeight);
			// This extra save is matched by the restore guarded by fits at the end of the method.
			canvas.save();
			canvas.scale(scale, scale, px, py);
		}

		if (changed) {
			final int w = drawableWidth / 2;
			final int h = drawableHeight / 2;
			drawable.setBounds(px - w, py - h, px + w, py + h);
		}
		drawable.draw(canvas);

		canvas.save();
		// An hourAngle of 14.508 gives 14.508 / 12 × 360 ≈ 522°, which points the same way as 162°
		// because rotation wraps.
		canvas.rotate(hourAngle / 12.0f * 360.0f, px, py);
		final Drawable hourHand = hourHandDrawable;
		if (changed) {
			final int w = hourHand.getIntrinsicWidth() / 2;
			final int h = hourHand.getIntrinsicHeight() / 2;
			hourHand.setBounds(px - w, py - h, px + w, py + h);
		}
		hourHand.draw(canvas);
		canvas.restore();

		canvas.save();
		// A minuteAngle of 30.5 gives 30.5 / 60 × 360 = 183°.
		canvas.rotate(minuteAngle / 60.0f * 360.0f, px, py);

		final Drawable minuteHand = minuteHandDrawable;
		if (changed) {
			final int w = minuteHand.getIntrinsicWidth() / 2;
			final int h = minuteHand.getIntrinsicHeight() / 2;
			minuteHand.setBounds(px - w, py - h, px + w, py + h);
		}
		minuteHand.draw(canvas);
		canvas.restore();

		canvas.save();
		canvas.rotate(secondAngle, px, py);


		// Second-hand bounds follow secondTicked rather than boundsDirty, so they are set on the
		// first frame after a tick.
		if (secondChanged) {
			final int w = secondHandDrawable.getIntrinsicWidth() / 2;
			final int h = secondHandDrawable.getIntrinsicHeight() / 2;
			secondHandDrawable.setBounds(px - w, py - h, px + w, py + h);
		}
		secondHandDrawable.draw(canvas);
		canvas.restore();

		if (!fits) {
			canvas.restore();
		}


	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize =  MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize =  MeasureSpec.getSize(heightMeasureSpec);

		float widthScale = 1;
		float heightScale = 1;
		if(widthMode != MeasureSpec.UNSPECIFIED){
			// Example: a desired 300 px against an AT_MOST limit of 200 gives a widthScale of
			// 0.667; with the height unconstrained, the common factor 0.667 keeps the view square
			// at 200 × 200.
			widthScale = widthSize < desiredWidth ?  widthSize / (float)desiredWidth  : 1 ;
		}

		if(heightMode != MeasureSpec.UNSPECIFIED){
			heightScale = heightSize < desiredHeight ?  heightSize / (float)desiredHeight  : 1 ;
		}

		// Taking the smaller scale shrinks both sides alike and keeps the aspect ratio, though
		// resolveSize still returns the spec's own size when a spec is EXACTLY.
		float scaleFactor = Math.min(widthScale, heightScale);

		setMeasuredDimension(resolveSize((int)(desiredWidth * scaleFactor), widthMeasureSpec),
				resolveSize((int)(desiredHeight * scaleFactor), heightMeasureSpec));
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// Bounds depend on the centre, so a new size has to trigger a recompute on the next draw.
		boundsDirty = true;
	}

	public class TickTimer extends CountDownTimer
	{
		public TickTimer(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			time.setToNow();
			secondAngle = time.second * 6;
			secondTicked = true;
			invalidate();
		}

		@Override
		public void onFinish()
		{
			// Restarts the same timer instance, giving another 10 s of ticks.
			tickTimer.start();
		}
	}
}
