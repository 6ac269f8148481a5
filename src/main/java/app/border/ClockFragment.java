/*
 * Shows a full-screen clock in one of several digital, analog or picture styles, chosen from
 * values read out of shared preferences in onCreateView. onCreateView finds the views of every
 * style, makes only the chosen container visible, paints texts and battery icons with a two-colour
 * gradient and tints the analog clocks. It then starts ClockTicker, which writes time and date
 * into every style's text views once a second. batteryReceiver and, when enabled,
 * NotificationReceiver push battery levels and notification icons into the same views. onDestroy
 * cancels both handler loops and unregisters the receivers under the same conditions that
 * registered them.
 */
package app.border;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.PreferenceStore;
import app.display.TapGestureListener;
import app.listeners.SwitchTouchListener;
import app.listeners.TextBuilder;
import app.listeners.TextEffects;
import app.listeners.TextMeasurer;
import app.listeners.TextViewUpdater;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.utils.alwayson.AnalogClockViewLarge;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.adapters.NotificationAdapter;
import app.adapters.NotificationItem;
import app.logging.DebugLog;

/**
 * The fragment keeps a reference to the views of every style at once, so the ticker and receivers
 * can write to all of them without checking which style is visible.
 */
public class ClockFragment extends Fragment {

    //Clock & notification variables
    public RecyclerView notificationList;
    /**
     * notificationAdapter and NotificationReceiver share one notifications list; the receiver
     * refills it in place and then tells the adapter to redraw.
     */
    public NotificationAdapter notificationAdapter;
    public List<NotificationItem> notifications;
    /**
     * Created and registered only when showNotification is true, so it stays null otherwise;
     * onDestroy checks the same flag before unregistering it.
     */
    public NotificationReceiver notificationReceiver;
    /**
     * Raw resource id of the Lottie animation, defaulting to R.raw.lottie1; it is used only when
     * clockType is Lottie.
     */
    public int animationRes;
    /**
     * These flags are read once in onCreateView, so a preference change takes effect only when the
     * view is built again.
     */
    public boolean showDate,showBattery,showNotification;
    /**
     * Start and end colours of every gradient and battery tint, both defaulting to R.color.white;
     * color2 alone also drives the MULTIPLY filter on the analog clocks.
     */
    public int color1, color2;
    /**
     * Top-level containers for picture, analog and digital modes; for styles 1 to 6,
     * showClockStyle leaves exactly one of them visible.
     */
    public ConstraintLayout stylePicture, styleAnalog, styleDigital;
    /**
     * Inner layouts of the digital container, one for each digital style from 1 to 4.
     */
    public ConstraintLayout styleLayout1, styleLayout2, styleLayout3, styleLayout4;
    public LottieAnimationView lottieView;
    public CircleImageView galleryImage;
    public TextView dotIndicator;
    /**
     * The switch in onCreateView handles Lottie, Image, Digital and Analog; any other value leaves
     * the layout's own visibility in place. The default is Digital.
     */
    public String clockType;
    /**
     * Index within the chosen type: 0 to 3 selects digital style 1 to 4 or analog clock 1 to 4.
     * The default is 1.
     */
    public int clockTypePos;

    //Analog clocks
    public AnalogClockViewLarge analogClock1,analogClock2,analogClock3,analogClock4;

    //Digital clock
    public TextView hourText, minuteText, dateText, batteryText;
    public ImageView batteryImage;

    //Digital clock 2
    public TextView hourText2, dateText2, batteryText2;
    public ImageView batteryImage2;

    //Digital clock 3
    public TextView hourText3, dayText3, dateText3,minuteText3, batteryText3;
    public ImageView batteryImage3;

    //Digital clock 4
    public TextView hourText4, dateText4, batteryText4;
    public ImageView batteryImage4;

    //Digital clock 1
    public TextView dateText1, batteryText1;
    public ImageView batteryImage1;

    //Picture style
    public ArrayList<String> imagePaths;
    public TextView timeTextP, dateTextP, batteryTextP;
    public ImageView batteryImageP;

    /**
     * Built in onCreateView with a TapGestureListener, before the touch listener is attached to
     * the root view.
     */
    public GestureDetector gestureHandler;
    /**
     * Holds the battery level and the battery-mode and screen-status flags that batteryReceiver
     * reads and writes.
     */
    public PreferenceStore batteryWatcher;

    //Current time and date parts
    public String hourString;
    public String minuteString;
    public String secondString;
    public String dayName;
    public String dateString;
    /**
     * month is the zero-based Calendar.MONTH, so it indexes monthNames directly but needs +1 in
     * numeric dates.
     */
    public int year;
    public int month;
    public int dayOfMonth;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, because Calendar numbers Sunday as 1; the ticker
     * keeps only the first three letters, such as Sun or Mon.
     */
    public String[] dayNames =
            new String[]{"Sunday", "Monday",
                    "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    public String[] monthNames =
            new String[]{"January", "February",
                    "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * Used by date formats 2 and 3, in place of the full names.
     */
    public String[] monthNamesShort =
            new String[]{"Jan", "Feb",
                    "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};

    /**
     * Registered for the sticky ACTION_BATTERY_CHANGED broadcast, so the system delivers the
     * current level as soon as it is registered and again on every change.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the level extra is missing the value is 0, which also counts as low in the check
            // below.
            int level = intent.getIntExtra("level", 0);

            // Every style's battery text is updated whether or not it is visible; the %d%% pattern
            // turns 57 into 57%.
            batteryText.setText(String.format(Locale.getDefault(),"%d%%",level));
            batteryText1.setText(String.format(Locale.getDefault(),"%d%%",level));
            batteryText2.setText(String.format(Locale.getDefault(),"%d%%",level));
            batteryText3.setText(String.format(Locale.getDefault(),"%d%%",level));
            batteryText4.setText(String.format(Locale.getDefault(),"%d%%",level));
            batteryTextP.setText(String.format(Locale.getDefault(),"%d%%",level));
            batteryWatcher.setBatteryLevel(level);

            // Close the screen when battery saving is on and the level is low
            if (batteryWatcher.isBatteryModeOn() &&
                    level < 30) {
                batteryWatcher.setScreenStatus(false);
                getActivity().finish();
            }

        }
    };

    /**
     * Picks the date pattern in ClockTicker: 1 to 12 select a case, and any other value falls back
     * to the day, month-name, year form. onCreateView overwrites it from preferences, default 1.
     */
    public int dateFormat = 0;

    /**
     * When false, the ticker finishes its current update but posts no further tick.
     */
    public boolean tickEnabled = true;
    public final Runnable clockTicker = new ClockTicker();
    /**
     * new Handler() binds to the looper of the thread that builds the fragment; ClockTicker both
     * posts and cancels itself through this one handler.
     */
    public final Handler tickHandler = new Handler();

    /**
     * -1 means no picture has been shown yet, so the first rotation moves to index 0.
     */
    public int imageIndex = -1;
    /**
     * Seconds between pictures, default 30, which imageRotator turns into 30000 milliseconds; a
     * value of 0 reposts with no delay.
     */
    public int imageTransitionSeconds;
    public final Handler imageHandler = new Handler();
    public Runnable imageRotator = new Runnable() {
        @Override
        public void run() {
            // Change Image resource
            try {
                // Wraps to 0 after the last path: with three paths the index runs -1, 0, 1, 2, 0,
                // 1 and so on.
                imageIndex = imageIndex + 1 < imagePaths.size() ? imageIndex + 1 : 0;

                // If imagePaths is null, size throws; if it is empty, get(0) throws. In both cases
                // the catch drops the error and the finally still schedules the next try.
                Glide.with(getActivity())
                        .load(imagePaths.get(imageIndex))
                        .into(galleryImage);
            } catch (Exception e) {
                //Ignore issues with setting the image resource
            } finally {
                // Re-run this after imageTransitionSeconds
                imageHandler.postDelayed(this, 1000 * imageTransitionSeconds);
            }
        }
    };

    /**
     * Builds the screen in a fixed order: find views, read preferences, colour the views, register
     * receivers, then start the ticker last so its first run finds every view assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_edge_always_on_display_service, container, false);


        // Views of all styles are looked up, not only the visible one, because later steps colour
        // and fill every one of them.
        analogClock1 = v.findViewById(R.id.analogClock1);
        analogClock2 = v.findViewById(R.id.analogClock2);
        analogClock3 = v.findViewById(R.id.analogClock3);
        analogClock4 = v.findViewById(R.id.analogClock4);

        stylePicture = v.findViewById(R.id.clPictureStyle);
        styleAnalog = v.findViewById(R.id.clAnalogStyle);
        styleDigital = v.findViewById(R.id.clDigitalStyle);
        styleLayout1 = v.findViewById(R.id.clStyle1);
        styleLayout2 = v.findViewById(R.id.clStyle2);
        styleLayout3 = v.findViewById(R.id.clStyle3);
        styleLayout4 = v.findViewById(R.id.clStyle4);

        batteryImage = v.findViewById(R.id.imgBattery);
        batteryImage1 = v.findViewById(R.id.imgBattery1);
        batteryImage2 = v.findViewById(R.id.imgBattery2);
        batteryImage3 = v.findViewById(R.id.imgBattery3);
        batteryImage4 = v.findViewById(R.id.imgBattery4);
        batteryImageP = v.findViewById(R.id.imgBatteryP);

        hourText = v.findViewById(R.id.txtHour);
        minuteText = v.findViewById(R.id.txtMin);
        dateText = v.findViewById(R.id.txtDate);
        batteryText = v.findViewById(R.id.txtBattery);

        hourText2 = v.findViewById(R.id.txtHour2);
        dateText2 = v.findViewById(R.id.txtDate2);
        batteryText2 = v.findViewById(R.id.txtBattery2);

        hourText3 = v.findViewById(R.id.txtHour3);
        dayText3 = v.findViewById(R.id.txtDate3Day);
        dateText3 = v.findViewById(R.id.txtDate3Date);
        batteryText3 = v.findViewById(R.id.txtBattery3);
        minuteText3 = v.findViewById(R.id.txtMin3);

        hourText4 = v.findViewById(R.id.txtHour4);
        dateText4 = v.findViewById(R.id.txtDate4);
        batteryText4 = v.findViewById(R.id.txtBattery4);

        dateText1 = v.findViewById(R.id.txtDate1);
        batteryText1 = v.findViewById(R.id.txtBattery1);

        lottieView = v.findViewById(R.id.imgLottie);
        galleryImage = v.findViewById(R.id.imgGallery);


        timeTextP = v.findViewById(R.id.txtTimeP);
        dateTextP = v.findViewById(R.id.txtDateP);
        batteryTextP = v.findViewById(R.id.txtBatteryP);

        // All settings come from the APP_ALWAYS_ON_SHARED_PREFS file, with defaults for missing
        // keys: a first run gets type Digital at position 1, which is digital style 2 with date
        // format 1.
        showBattery = getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getBoolean("CLOCK_SHOW_BATTERY",true);
        getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getBoolean("CLOCK_SHOW_BORDER",true);
        showNotification = getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getBoolean("CLOCK_SHOW_NOTIFICATION",true);
        showDate = getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getBoolean("CLOCK_SHOW_DATE",true);

        color1 = getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getInt("CLOCK_COLOR1",  getResources().getColor(R.color.white));
        color2 = getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getInt("CLOCK_COLOR2", getResources().getColor(R.color.white));
        clockType = getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getString("CLOCK_CURRENT_TYPE","Digital");
        clockTypePos = getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getInt("CLOCK_CURRENT_TYPE_POS", 1);
        imageTransitionSeconds = getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getInt("CLOCK_IMAGE_TRANSITION_TIME", 30);
        animationRes = getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getInt("CLOCK_ANIMATION_VAL", R.raw.lottie1);
        dateFormat = getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getInt("CLOCK_DATE_FORMAT", 1);
        getActivity().getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).getString("CLOCK_IMAGE_URI", null);

        // Resolve the gradient palette colours; the result is not used here
        Resources res = GradientColors.load(getResources(), R.color.grad1a, this, R.color.grad2a, R.color.grad3a);
        // Each call receives the Resources returned by the previous call, together with this
        // fragment and three colour ids, so the chain has to run in this order.
        res = GradientColors.load(res, R.color.grad4a, this, R.color.grad5a, R.color.grad6a);
        res = GradientColors.load(res, R.color.grad7a, this, R.color.grad8a, R.color.grad9a);
        res = GradientColors.load(res, R.color.grad10a, this, R.color.grad11a, R.color.grad12a);
        res = GradientColors.load(res, R.color.grad13a, this, R.color.grad14a, R.color.grad15a);
        res = GradientColors.load(res, R.color.grad16a, this, R.color.grad17a, R.color.grad18a);
        res = GradientColors.load(res, R.color.grad19a, this, R.color.grad20a, R.color.grad21a);
        res = GradientColors.load(res, R.color.grad22a, this, R.color.grad23a, R.color.grad24a);
        res = GradientColors.load(res, R.color.grad25a, this, R.color.grad26a, R.color.grad1b);
        res = GradientColors.load(res, R.color.grad2b, this, R.color.grad3b, R.color.grad4b);
        res = GradientColors.load(res, R.color.grad5b, this, R.color.grad6b, R.color.grad7b);
        res = GradientColors.load(res, R.color.grad8b, this, R.color.grad9b, R.color.grad10b);
        res = GradientColors.load(res, R.color.grad11b, this, R.color.grad12b, R.color.grad13b);
        res = GradientColors.load(res, R.color.grad14b, this, R.color.grad15b, R.color.grad16b);
        res = GradientColors.load(res, R.color.grad17b, this, R.color.grad18b, R.color.grad19b);
        res = GradientColors.load(res, R.color.grad20b, this, R.color.grad21b, R.color.grad22b);
        res = GradientColors.load(res, R.color.grad23b, this, R.color.grad24b, R.color.grad25b);
        res.getColor(R.color.grad26b);

        // If setDrawables throws, the stack trace is printed and the rest of the setup carries on.
        try {
            analogClock1.setDrawables(R.drawable.flat_analog_simple_clock, R.drawable.flat_hour_hand,
                    R.drawable.flat_minute_hand, R.drawable.sec_needle);
            analogClock2.setDrawables(R.drawable.flat_face, R.drawable.flat_hour_hand,
                    R.drawable.flat_minute_hand, R.drawable.sec_needle);
            analogClock3.setDrawables(R.drawable.analog1a, R.drawable.flat_hour_hand,
                    R.drawable.flat_minute_hand, R.drawable.sec_needle);
            analogClock4.setDrawables(R.drawable.analog6a, R.drawable.flat_hour_hand,
                    R.drawable.flat_minute_hand, R.drawable.sec_needle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        batteryWatcher = new PreferenceStore(getActivity());

        //Create the gesture handler
        gestureHandler = new GestureDetector(getActivity(), new TapGestureListener(getActivity()));
        // The touch listener receives the fragment itself; gestureHandler is assigned on the line
        // above, so it is already set when touches arrive.
        v.setOnTouchListener(new SwitchTouchListener(this));

        //Receive battery level updates
        getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Lottie and Image share the picture container (style 6), Digital maps positions 0 to 3 to
        // styles 1 to 4, and Analog shows container 5 and then picks one of four clocks.
        switch (clockType) {
            case "Lottie":
            case "Image":
                showClockStyle(6);
                // The break inside this branch leaves the whole switch, so the Image branch below
                // runs only for Image.
                if (clockType.equals("Lottie")) {
                    lottieView.setVisibility(View.VISIBLE);
                    galleryImage.setVisibility(View.GONE);
                    lottieView.setAnimation(animationRes);
                    lottieView.playAnimation();
                    break;
                }
                if (clockType.equals("Image")) {
                    lottieView.setVisibility(View.GONE);
                    galleryImage.setVisibility(View.VISIBLE);
                    // Reads the JSON string list saved under ALLIMAGES; when nothing is saved the
                    // input is an empty string, and imageRotator's catch absorbs a null or empty
                    // result.
                    imagePaths = (ArrayList<String>) new Gson().fromJson(
                            getActivity().getSharedPreferences("IMAGEPREF", Context.MODE_PRIVATE).getString("ALLIMAGES", ""),
                            new TypeToken<ArrayList<String>>() {
                            }.getType());
                    // The first picture shows at once, then the next every imageTransitionSeconds.
                    imageHandler.post(imageRotator);
                    DebugLog.log(new StringBuilder().append("type = "), clockType, "imageArrayList");
                    lottieView.removeAllUpdateListeners();
                }
                break;
            case "Digital":
                showClockStyle(1);
                // Position 0 gives style 1 and position 3 gives style 4; a position outside 0 to 3
                // keeps style 1 from the call above.
                if (clockTypePos == 0) {
                    showClockStyle(1);
                } else if (clockTypePos == 1) {
                    showClockStyle(2);
                } else if (clockTypePos == 2) {
                    showClockStyle(3);
                } else if (clockTypePos == 3) {
                    showClockStyle(4);
                }
                break;
            case "Analog":
                showClockStyle(5);
                DebugLog.log(new StringBuilder().append("type = "), clockType, "imageArrayList");
                // A position outside 0 to 3 leaves all four analog clocks at their layout
                // visibility.
                if (clockTypePos == 0) {
                    showAnalogStyle(0);
                } else if (clockTypePos == 1) {
                    showAnalogStyle(1);
                } else if (clockTypePos == 2) {
                    showAnalogStyle(2);
                } else if (clockTypePos == 3) {
                    showAnalogStyle(3);
                }
                break;
            default:
                break;
        }

        // Turn the battery icon into a bitmap so it can be tinted
        Drawable batteryDrawable = getResources().getDrawable(R.drawable.ic_battery_24);
        Bitmap batteryBitmap;
        // tintBitmap needs a Bitmap, so a drawable that does not already wrap one is drawn into a
        // new ARGB_8888 bitmap.
        if (batteryDrawable instanceof BitmapDrawable && ((BitmapDrawable) batteryDrawable).getBitmap() != null) {
            batteryBitmap = ((BitmapDrawable) batteryDrawable).getBitmap();
        } else {
            // A drawable with no intrinsic size reports 0 or -1, and createBitmap rejects sizes of
            // zero or less, so a 1x1 bitmap is used instead.
            if (batteryDrawable.getIntrinsicWidth() > 0 && batteryDrawable.getIntrinsicHeight() > 0) {
                batteryBitmap = Bitmap.createBitmap(batteryDrawable.getIntrinsicWidth(), batteryDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            } else {
                batteryBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(batteryBitmap);
            // Setting the bounds to the whole canvas makes draw scale the drawable to fill the new
            // bitmap.
            batteryDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            batteryDrawable.draw(canvas);
        }

        // Set color for hour, min and date texts
        TextPaint paint = hourText.getPaint();
        // The gradient runs diagonally from the origin to the point (measured text width, text
        // size), and CLAMP holds the end colours beyond that point; the hour view sets the span
        // for every text in this style.
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, TextMeasurer.measureTextWidth(hourText, paint),
                hourText.getTextSize(), new int[]{color1, color2}, null, Shader.TileMode.CLAMP);
        // Changing a paint's shader does not invalidate the view, so each text is passed to
        // TextEffects.refreshText after its shader is set.
        hourText.getPaint().setShader(gradient);
        TextEffects.refreshText(hourText);
        minuteText.getPaint().setShader(gradient);
        TextEffects.refreshText(minuteText);
        dateText.getPaint().setShader(gradient);
        TextEffects.refreshText(dateText);
        batteryText.getPaint().setShader(gradient);
        TextEffects.refreshText(batteryText);
        // Each style gets its own tinted copy; tintBitmap only reads batteryBitmap and never
        // changes it.
        batteryImage.setImageBitmap(tintBitmap(batteryBitmap, color1, color2));

        TextPaint paint2 = hourText2.getPaint();
        LinearGradient gradient2 = new LinearGradient(0.0F, 0.0F, TextMeasurer.measureTextWidth(hourText2, paint2),
                hourText2.getTextSize(), new int[]{color1, color2}, null, Shader.TileMode.CLAMP);
        hourText2.getPaint().setShader(gradient2);
        TextEffects.refreshText(hourText2);
        dateText2.getPaint().setShader(gradient2);
        TextEffects.refreshText(dateText2);
        batteryText2.getPaint().setShader(gradient2);
        TextEffects.refreshText(batteryText2);
        batteryImage2.setImageBitmap(tintBitmap(batteryBitmap, color1, color2));

        TextPaint paint3 = hourText3.getPaint();
        LinearGradient gradient3 = new LinearGradient(0.0F, 0.0F, TextMeasurer.measureTextWidth(hourText3, paint3),
                hourText3.getTextSize(), new int[]{color1, color2}, null, Shader.TileMode.CLAMP);
        hourText3.getPaint().setShader(gradient3);
        // Style 3 copies the hour view's current text here instead of calling refreshText; the
        // first tick overwrites it.
        hourText3.setText(hourText.getText().toString());
        dateText3.getPaint().setShader(gradient3);
        TextEffects.refreshText(dateText3);
        batteryText3.getPaint().setShader(gradient3);
        TextEffects.refreshText(batteryText3);
        dayText3.getPaint().setShader(gradient3);
        TextEffects.refreshText(dayText3);
        minuteText3.getPaint().setShader(gradient3);
        TextEffects.refreshText(minuteText3);
        batteryImage3.setImageBitmap(tintBitmap(batteryBitmap, color1, color2));

        TextPaint paint4 = hourText4.getPaint();
        LinearGradient gradient4 = new LinearGradient(0.0F, 0.0F, TextMeasurer.measureTextWidth(hourText4, paint4),
                hourText4.getTextSize(), new int[]{color1, color2}, null, Shader.TileMode.CLAMP);
        hourText4.getPaint().setShader(gradient4);
        TextEffects.refreshText(hourText4);
        dateText4.getPaint().setShader(gradient4);
        TextEffects.refreshText(dateText4);
        batteryText4.getPaint().setShader(gradient4);
        TextEffects.refreshText(batteryText4);
        batteryImage4.setImageBitmap(tintBitmap(batteryBitmap, color1, color2));

        TextPaint paint1 = dateText1.getPaint();
        LinearGradient gradient1 = new LinearGradient(0.0F, 0.0F, TextMeasurer.measureTextWidth(dateText1, paint1),
                dateText1.getTextSize(), new int[]{color1, color2}, null, Shader.TileMode.CLAMP);
        dateText1.getPaint().setShader(gradient1);
        TextEffects.refreshText(dateText1);
        batteryText1.getPaint().setShader(gradient1);
        TextEffects.refreshText(batteryText1);
        batteryImage1.setImageBitmap(tintBitmap(batteryBitmap, color1, color2));

        TextPaint paintP = timeTextP.getPaint();
        LinearGradient gradientP = new LinearGradient(0.0F, 0.0F, TextMeasurer.measureTextWidth(timeTextP, paintP),
                timeTextP.getTextSize(), new int[]{color1, color2}, null, Shader.TileMode.CLAMP);
        timeTextP.getPaint().setShader(gradientP);
        TextEffects.refreshText(timeTextP);
        dateTextP.getPaint().setShader(gradientP);
        TextEffects.refreshText(dateTextP);
        batteryTextP.getPaint().setShader(gradientP);
        TextEffects.refreshText(batteryTextP);
        batteryImageP.setImageBitmap(tintBitmap(batteryBitmap, color1, color2));

        // MULTIPLY scales each channel of the clock art by color2, so white parts become exactly
        // color2 and black parts stay black. With the default white nothing changes. One filter
        // instance is shared by all sixteen drawables.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color2, PorterDuff.Mode.MULTIPLY);
        analogClock1.dialDrawable.setColorFilter(filter);
        analogClock1.hourHandDrawable.setColorFilter(filter);
        analogClock1.minuteHandDrawable.setColorFilter(filter);
        analogClock1.secondHandDrawable.setColorFilter(filter);
        analogClock2.dialDrawable.setColorFilter(filter);
        analogClock2.hourHandDrawable.setColorFilter(filter);
        analogClock2.minuteHandDrawable.setColorFilter(filter);
        analogClock2.secondHandDrawable.setColorFilter(filter);
        analogClock3.dialDrawable.setColorFilter(filter);
        analogClock3.hourHandDrawable.setColorFilter(filter);
        analogClock3.minuteHandDrawable.setColorFilter(filter);
        analogClock3.secondHandDrawable.setColorFilter(filter);
        analogClock4.dialDrawable.setColorFilter(filter);
        analogClock4.hourHandDrawable.setColorFilter(filter);
        analogClock4.minuteHandDrawable.setColorFilter(filter);
        analogClock4.secondHandDrawable.setColorFilter(filter);

        // One flag controls the date views of every style; dayText3 follows it as the day half of
        // style 3's date.
        if (showDate) {
            dateText.setVisibility(View.VISIBLE);
            dateText1.setVisibility(View.VISIBLE);
            dateText2.setVisibility(View.VISIBLE);
            dateText3.setVisibility(View.VISIBLE);
            dayText3.setVisibility(View.VISIBLE);
            dateText4.setVisibility(View.VISIBLE);
            dateTextP.setVisibility(View.VISIBLE);
        } else {
            dateText.setVisibility(View.GONE);
            dateText1.setVisibility(View.GONE);
            dateText2.setVisibility(View.GONE);
            dateText3.setVisibility(View.GONE);
            dayText3.setVisibility(View.GONE);
            dateText4.setVisibility(View.GONE);
            dateTextP.setVisibility(View.GONE);
            if (clockTypePos == 3) {
                // translationY is in pixels, so this shift is 10 px whatever the screen density.
                batteryText3.setTranslationY(10.0F);
                batteryImage3.setTranslationY(10.0F);
            }
        }

        // One computed visibility is applied to all six battery texts and icons.
        int batteryVisibility = showBattery ? View.VISIBLE : View.GONE;
        batteryText.setVisibility(batteryVisibility);
        batteryImage.setVisibility(batteryVisibility);
        batteryText2.setVisibility(batteryVisibility);
        batteryImage2.setVisibility(batteryVisibility);
        batteryText3.setVisibility(batteryVisibility);
        batteryImage3.setVisibility(batteryVisibility);
        batteryText4.setVisibility(batteryVisibility);
        batteryImage4.setVisibility(batteryVisibility);
        batteryText1.setVisibility(batteryVisibility);
        batteryImage1.setVisibility(batteryVisibility);
        batteryTextP.setVisibility(batteryVisibility);
        batteryImageP.setVisibility(batteryVisibility);

        // The request broadcast asks the listener for its current list. NotificationReceiver
        // handles the reply and writes to notifications, notificationAdapter and dotIndicator,
        // which are all assigned before the receiver is registered.
        if (showNotification) {
            // Ask the notification listener for the current list
            Intent listIntent = new Intent("com.sampledev.nlsexample.NOTIFICATION_LISTENER_SERVICE_EXAMPLE");
            listIntent.putExtra("command", "list");
            getActivity().sendBroadcast(listIntent);
            notificationList = v.findViewById(R.id.recyclerView);
            dotIndicator = v.findViewById(R.id.tvDot);
            // setHasFixedSize tells RecyclerView that adapter changes do not change its own size,
            // so it skips relayout when items update.
            notificationList.setHasFixedSize(true);
            notificationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            notifications = new ArrayList<>();
            notificationAdapter = new NotificationAdapter(getActivity(), notifications);
            notificationList.setAdapter(notificationAdapter);
            notificationReceiver = new NotificationReceiver();
            IntentFilter notificationFilter = new IntentFilter();
            notificationFilter.addAction("com_dordavo_nightwallpaper_notification_listener");
            getActivity().registerReceiver(notificationReceiver, notificationFilter);
        }

        // Started last, after every view is found and styled; each run reposts itself one second
        // later.
        tickHandler.post(clockTicker);

        // Return the view
        return v;
    }

    // Paints a gradient over the opaque pixels of the bitmap
    public Bitmap tintBitmap(Bitmap bitmap, int startColor, int endColor) {
        // Returns a new ARGB_8888 bitmap of the same size; the input bitmap is only read.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The source is drawn first so that its alpha becomes the mask for the gradient.
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        Paint paint = new Paint();
        // Runs diagonally from startColor at the top-left to endColor at the bottom-right.
        paint.setShader(new LinearGradient(0.0F, 0.0F, width, height, startColor, endColor, Shader.TileMode.CLAMP));
        // SRC_IN keeps the gradient only where the destination has alpha and scales it by that
        // alpha, so transparent pixels stay transparent and the icon keeps its outline.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0.0F, 0.0F, width, height, paint);
        return result;
    }

    /**
     * Shows one of four analog clocks by index 0 to 3. For 0 to 2 the shared last line hides clock
     * 4; index 3 hides the first three and returns early; any other value returns with nothing
     * changed.
     */
    public final void showAnalogStyle(int style) {
        if (style == 0) {
            analogClock1.setVisibility(View.VISIBLE);
            analogClock2.setVisibility(View.GONE);
            analogClock3.setVisibility(View.GONE);
        } else if (style == 1) {
            analogClock1.setVisibility(View.GONE);
            analogClock2.setVisibility(View.VISIBLE);
            analogClock3.setVisibility(View.GONE);
        } else if (style == 2) {
            analogClock1.setVisibility(View.GONE);
            analogClock2.setVisibility(View.GONE);
            analogClock3.setVisibility(View.VISIBLE);
        } else {
            if (style == 3) {
                analogClock1.setVisibility(View.GONE);
                analogClock2.setVisibility(View.GONE);
                analogClock3.setVisibility(View.GONE);
                analogClock4.setVisibility(View.VISIBLE);
            }
            return;
        }
        analogClock4.setVisibility(View.GONE);
    }

    // 1-4: digital styles, 5: analog, 6: picture
    public final void showClockStyle(int style) {
        // Styles 1 to 3 reach the last line, which hides styleLayout4; style 4 hides layouts 1 to
        // 3 and returns early. Styles 5 and 6 hide the digital container and all four inner
        // layouts. Any value outside 1 to 6 returns with nothing changed.
        if (style == 1) {
            styleAnalog.setVisibility(View.GONE);
            stylePicture.setVisibility(View.GONE);
            styleDigital.setVisibility(View.VISIBLE);
            styleLayout1.setVisibility(View.VISIBLE);
            styleLayout2.setVisibility(View.GONE);
            styleLayout3.setVisibility(View.GONE);
        } else if (style == 2) {
            styleAnalog.setVisibility(View.GONE);
            stylePicture.setVisibility(View.GONE);
            styleDigital.setVisibility(View.VISIBLE);
            styleLayout1.setVisibility(View.GONE);
            styleLayout2.setVisibility(View.VISIBLE);
            styleLayout3.setVisibility(View.GONE);
        } else if (style == 3) {
            styleAnalog.setVisibility(View.GONE);
            stylePicture.setVisibility(View.GONE);
            styleDigital.setVisibility(View.VISIBLE);
            styleLayout1.setVisibility(View.GONE);
            styleLayout2.setVisibility(View.GONE);
            styleLayout3.setVisibility(View.VISIBLE);
        } else {
            if (style == 4) {
                styleAnalog.setVisibility(View.GONE);
                stylePicture.setVisibility(View.GONE);
                styleDigital.setVisibility(View.VISIBLE);
                styleLayout1.setVisibility(View.GONE);
                styleLayout2.setVisibility(View.GONE);
                styleLayout3.setVisibility(View.GONE);
                styleLayout4.setVisibility(View.VISIBLE);
                return;
            }
            if (style == 5) {
                styleAnalog.setVisibility(View.VISIBLE);
                stylePicture.setVisibility(View.GONE);
            } else {
                if (style != 6) {
                    return;
                }
                styleAnalog.setVisibility(View.GONE);
                stylePicture.setVisibility(View.VISIBLE);
            }
            styleDigital.setVisibility(View.GONE);
            styleLayout1.setVisibility(View.GONE);
            styleLayout2.setVisibility(View.GONE);
            styleLayout3.setVisibility(View.GONE);
        }
        styleLayout4.setVisibility(View.GONE);
    }

    /**
     * Pads single digits with a leading zero: 7 gives 07, while 12 and a four-digit year pass
     * through unchanged.
     */
    public String twoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * Both handler loops are cancelled before the receivers are unregistered. notificationReceiver
     * is unregistered only under the flag that registered it, because unregistering a receiver
     * that was never registered throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        tickHandler.removeCallbacks(clockTicker);
        imageHandler.removeCallbacks(imageRotator);
        getActivity().unregisterReceiver(batteryReceiver);
        if (showNotification) {
            getActivity().unregisterReceiver(notificationReceiver);
        }
    }

    /**
     * Rebuilds the notification strip from the JSON list of package names carried in the
     * notification_event extra.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> packages = (List<String>) gson.fromJson(intent.getStringExtra("notification_event"), listType);
            notifications.clear();
            // If a package is not installed, its icon stays null, but the item is still added.
            for (int i = 0; i < packages.size(); i++) {
                Drawable icon = null;
                try {
                    icon = getActivity().getPackageManager().getApplicationIcon(packages.get(i));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                NotificationItem item = new NotificationItem();
                item.packageName = packages.get(i);
                item.icon = icon;
                notifications.add(item);
            }
            // Drop duplicates while keeping the order
            LinkedHashSet<NotificationItem> unique = new LinkedHashSet<>(notifications);
            // Which items count as duplicates depends on NotificationItem's equals and hashCode;
            // the LinkedHashSet keeps the first of each in arrival order.
            notifications.clear();
            notifications.addAll(unique);
            // More than three items shows the dot indicator, so exactly three keeps it hidden.
            if (notifications.size() > 3) {
                dotIndicator.setVisibility(View.VISIBLE);
            } else {
                dotIndicator.setVisibility(View.GONE);
            }
            // The adapter was built with this same list, so the assignment keeps the two in step,
            // and notifyDataSetChanged rebinds every row.
            notificationAdapter.items = notifications;
            notificationAdapter.notifyDataSetChanged();
        }
    }

    //Clock ticker
    public class ClockTicker implements Runnable {
        @Override
        public void run() {
            // A fresh Calendar is taken on every tick, so the shown time always comes from the
            // current clock in the default time zone.
            Calendar calendar = Calendar.getInstance();
            // Calendar.HOUR runs from 0 to 11, so noon and midnight give 00, which is replaced by
            // 12 further down.
            hourString = twoDigits(calendar.get(Calendar.HOUR));
            twoDigits(calendar.get(Calendar.HOUR_OF_DAY));
            minuteString = twoDigits(calendar.get(Calendar.MINUTE));
            secondString = twoDigits(calendar.get(Calendar.SECOND));
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            dayName = dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1].substring(0, 3);

            //let's format the date based on user settings
            StringBuilder builder;
            // With month 2 and dayOfMonth 5, case 1 gives March 5 then a comma and the year, case
            // 4 gives 03/05/ then the year, and case 5 gives 05/03/ then the year. Numeric cases
            // pad day and month with twoDigits; named cases do not.
            switch (dateFormat) {
                case 1:
                    builder = new StringBuilder();
                    builder.append(monthNames[month]);
                    builder.append(" ");
                    builder.append(dayOfMonth);
                    builder.append(", ");
                    builder.append(year);
                    break;
                case 2:
                    // Cases 2, 6, 9, 12 and the default start from TextBuilder.buildText with the
                    // leading number and its separator, then append the remaining parts.
                    builder = TextBuilder.buildText(dayOfMonth, " ");
                    builder.append(monthNamesShort[month]);
                    builder.append(" ");
                    builder.append(year);
                    break;
                case 3:
                    builder = new StringBuilder();
                    builder.append(monthNamesShort[month]);
                    builder.append(" ");
                    builder.append(dayOfMonth);
                    builder.append(", ");
                    builder.append(year);
                    break;
                case 4:
                    builder = new StringBuilder();
                    builder.append(twoDigits(month + 1));
                    builder.append("/");
                    builder.append(twoDigits(dayOfMonth));
                    builder.append("/");
                    builder.append(year);
                    break;
                case 5:
                    builder = new StringBuilder();
                    builder.append(twoDigits(dayOfMonth));
                    builder.append("/");
                    builder.append(twoDigits(month + 1));
                    builder.append("/");
                    builder.append(year);
                    break;
                case 6:
                    builder = TextBuilder.buildText(year, "/");
                    builder.append(twoDigits(month + 1));
                    builder.append("/");
                    builder.append(twoDigits(dayOfMonth));
                    break;
                case 7:
                    builder = new StringBuilder();
                    builder.append(twoDigits(month + 1));
                    builder.append("-");
                    builder.append(twoDigits(dayOfMonth));
                    builder.append("-");
                    builder.append(year);
                    break;
                case 8:
                    builder = new StringBuilder();
                    builder.append(twoDigits(dayOfMonth));
                    builder.append("-");
                    builder.append(twoDigits(month + 1));
                    builder.append("-");
                    builder.append(year);
                    break;
                case 9:
                    builder = TextBuilder.buildText(year, "-");
                    builder.append(twoDigits(month + 1));
                    builder.append("-");
                    builder.append(twoDigits(dayOfMonth));
                    break;
                case 10:
                    builder = new StringBuilder();
                    builder.append(twoDigits(month + 1));
                    builder.append(".");
                    builder.append(twoDigits(dayOfMonth));
                    builder.append(".");
                    builder.append(year);
                    break;
                case 11:
                    builder = new StringBuilder();
                    builder.append(twoDigits(dayOfMonth));
                    builder.append(".");
                    builder.append(twoDigits(month + 1));
                    builder.append(".");
                    builder.append(year);
                    break;
                case 12:
                    builder = TextBuilder.buildText(year, ".");
                    builder.append(twoDigits(month + 1));
                    builder.append(".");
                    builder.append(twoDigits(dayOfMonth));
                    break;
                default:
                    builder = TextBuilder.buildText(dayOfMonth, " ");
                    builder.append(monthNames[month]);
                    builder.append(" ");
                    builder.append(year);
                    break;
            }
            dateString = builder.toString();

            DebugLog.log(new StringBuilder("hour"), hourString, "hourTime");
            // The 12-hour clock shows 12 instead of 00
            if (hourString.equals("00")) {
                hourString = "12";
            }
            // Every style's time and date views are written on every tick, whether or not they are
            // visible.
            hourText.setText(hourString);
            minuteText.setText(minuteString);
            TextViewUpdater.appendAndShow(new StringBuilder().append(dayName).append(","), dateString, dateText);
            TextViewUpdater.appendAndShow(new StringBuilder().append(hourString).append(":"), minuteString, hourText2);
            TextViewUpdater.appendAndShow(new StringBuilder().append(dayName).append(","), dateString, dateText2);
            hourText3.setText(hourString);
            minuteText3.setText(minuteString);
            dayText3.setText(dayName);
            dateText3.setText(dateString);
            TextViewUpdater.appendAndShow(new StringBuilder().append(hourString).append(":").append(minuteString).append(":"),
                    secondString, hourText4);
            TextViewUpdater.appendAndShow(new StringBuilder().append(dayName).append(","), dateString, dateText4);
            TextViewUpdater.appendAndShow(new StringBuilder().append(dayName).append(","), dateString, dateText1);
            TextViewUpdater.appendAndShow(new StringBuilder().append(hourString).append(":"), minuteString, timeTextP);
            TextViewUpdater.appendAndShow(new StringBuilder().append(dayName).append(","), dateString, dateTextP);

            // Clearing pending callbacks first leaves only one tick queued, even if the ticker was
            // posted again elsewhere; the next run follows one second later for as long as
            // tickEnabled is true.
            tickHandler.removeCallbacks(clockTicker);
            if (tickEnabled) {
                tickHandler.postDelayed(clockTicker, 1000L);
            }
        }
    }
}
