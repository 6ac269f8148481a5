/*
 * Lets the user choose one of eight border colour presets, set how many of its colours form the
 * gradient (two to four), and recolour any colour slot with a picker dialog. The 32 colours are
 * read from the PREF_NAME preferences into numbered fields, four per preset, and each preset's
 * layout gets a small gradient drawable built from its colours. Which preview marker is visible
 * records the selected preset, and the colour-picker callbacks read it to choose which field and
 * preference key to overwrite. After that they ask the host to reload its border colours. Size
 * changes and the inline preset selections call the host's setColorSet, and a native ad request is
 * started when the view is created.
 */
package app.border;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EditCustomBorderActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.colorpicker.ColorChangeListener;
import app.colorpicker.builder.ColorPickCallback;
import app.colorpicker.builder.ColorPickerDialogBuilder;
import app.colorpicker.builder.ColorPickerOkListener;
import helpers.AdConfigStore;
import callbacks.PageNavigator;
import callbacks.ColorListener;
import app.listeners.AdLoadedListener;
import app.listeners.ColorPreferenceReader;
import app.listeners.ExceptionLogger;

/**
 * Theme numbers run from 1 to 8 throughout: currentTheme, getBorderColor, updatePreviewImages, the
 * inline card listeners and the numbered layout, preview and card fields all use that numbering,
 * with four colour slots per theme.
 */
public class ThemeColorFragment extends Fragment {

    /**
     * The host activity seen as a ColorListener; it gets setColorSet on preset or size changes and
     * loadBorderColors after each confirmed colour pick. It is assigned in onCreateView, so it is
     * null until the view has been created.
     */
    public ColorListener themeHost;
    /**
     * The same host activity seen as a PageNavigator; in this class it is used only for setDot,
     * both on view creation and on every resume.
     */
    public PageNavigator pageNavigator;
    public CardView cardView1;
    public CardView cardView2;
    public CardView cardView3;
    public CardView cardView4;
    public CardView cardView5;
    public CardView cardView6;
    public CardView cardView7;
    public CardView cardView8;
    /**
     * Up to four swatches, one for each colour slot of the selected preset; tapping one opens a
     * picker for that slot, and themeSize decides how many are shown.
     */
    public ImageView colorImage1;
    public ImageView colorImage2;
    public ImageView colorImage3;
    public ImageView colorImage4;
    /**
     * Both buttons step themeSize by one within the range 2 to 4, then redraw every preset preview
     * with the new number of colours.
     */
    public ImageView incSpeedButton;
    public ImageView decSpeedButton;
    /**
     * One marker per preset; the single visible marker denotes the selected preset and decides
     * which slot fields a colour pick overwrites.
     */
    public ImageView previewImage1;
    public ImageView previewImage2;
    public ImageView previewImage3;
    public ImageView previewImage4;
    public ImageView previewImage5;
    public ImageView previewImage6;
    public ImageView previewImage7;
    public ImageView previewImage8;
    /**
     * One container per preset; its background is the gradient drawable built from that preset's
     * four slots at the current themeSize.
     */
    public FrameLayout themeLayout1;
    public FrameLayout themeLayout2;
    public FrameLayout themeLayout3;
    public FrameLayout themeLayout4;
    public FrameLayout themeLayout5;
    public FrameLayout themeLayout6;
    public FrameLayout themeLayout7;
    public FrameLayout themeLayout8;

    public static final int INITIAL_INDEX = 0;
    /**
     * Selected preset, numbered 1 to 8, read from CURRENT_COLOR_THEME and changed by the inline
     * card listeners; getBorderColor uses it to pick the slot fields, and onResume uses it to pick
     * the marker.
     */
    public int currentTheme;
    /**
     * Number of colours in each gradient, read from CURR_THEME_SIZE; the buttons keep it between 2
     * and 4, and createGradientDrawable fills its colour array only for those three values.
     */
    public int themeSize;

    public FrameLayout adPlaceholder;

    /**
     * Thirty-two colour slots, four per preset: preset t uses borderColor(4t − 3) to
     * borderColor(4t), so preset 2 owns 5 to 8. Slot n is read from, and written back to, the
     * preference key PREF_BORDER_COLORn.
     */
    public int borderColor1, borderColor2, borderColor3, borderColor4, borderColor5, borderColor6, borderColor7, borderColor8,
            borderColor9, borderColor10, borderColor11, borderColor12, borderColor13, borderColor14, borderColor15, borderColor16,
            borderColor17, borderColor18, borderColor19, borderColor20, borderColor21, borderColor22, borderColor23, borderColor24,
            borderColor25, borderColor26, borderColor27, borderColor28, borderColor29, borderColor30, borderColor31, borderColor32;

    /**
     * Sets up the whole screen in one pass: find views, load the 32 slots plus the selected preset
     * and size, draw the previews, tint the swatches, attach the listeners and start the ad
     * request. The slots and currentTheme must be loaded before the swatches are tinted, because
     * getBorderColor reads both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching it to the container; the fragment framework adds
        // the returned view itself, so attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_color, container, false);


        // Each lookup returns null if the inflated layout lacks that id, and the later
        // setBackground or listener call on that field would then throw.
        themeLayout1 = view.findViewById(R.id.theme1);
        themeLayout2 = view.findViewById(R.id.theme2);
        themeLayout3 = view.findViewById(R.id.theme3);
        themeLayout4 = view.findViewById(R.id.theme4);
        themeLayout5 = view.findViewById(R.id.theme5);
        themeLayout6 = view.findViewById(R.id.theme6);
        themeLayout7 = view.findViewById(R.id.theme7);
        themeLayout8 = view.findViewById(R.id.theme8);

        CardView cv1 = view.findViewById(R.id.cv1);
        CardView cv2 = view.findViewById(R.id.cv2);
        CardView cv3 = view.findViewById(R.id.cv3);
        // Eight selectable preset cards, numbered like the themes; card n selects preset n.
        this.cardView1 = view.findViewById(R.id.card1);
        this.cardView2 = view.findViewById(R.id.card2);
        this.cardView3 = view.findViewById(R.id.card3);
        cardView4 = view.findViewById(R.id.card4);
        this.cardView5 = view.findViewById(R.id.card5);
        this.cardView6 = view.findViewById(R.id.card6);
        this.cardView7 = view.findViewById(R.id.card7);
        this.cardView8 = view.findViewById(R.id.card8);
        colorImage1 = view.findViewById(R.id.imgColor1);
        colorImage2 = view.findViewById(R.id.imgColor2);
        colorImage3 = view.findViewById(R.id.imgColor3);
        colorImage4 = view.findViewById(R.id.imgColor4);
        incSpeedButton = view.findViewById(R.id.incAnimationSpeed);
        decSpeedButton = view.findViewById(R.id.decAnimationSpeed);
        previewImage1 = view.findViewById(R.id.imageAdapter1);
        previewImage2 = view.findViewById(R.id.imageAdapter2);
        previewImage3 = view.findViewById(R.id.imageAdapter3);
        previewImage4 = view.findViewById(R.id.imageAdapter4);
        previewImage5 = view.findViewById(R.id.imageAdapter5);
        previewImage6 = view.findViewById(R.id.imageAdapter6);
        previewImage7 = view.findViewById(R.id.imageAdapter7);
        previewImage8 = view.findViewById(R.id.imageAdapter8);
        adPlaceholder = view.findViewById(R.id.fl_adplaceholder);

        // The host activity must implement both ColorListener and PageNavigator, or these casts throw
        // ClassCastException.
        themeHost = (ColorListener) getActivity();
        pageNavigator = (PageNavigator) getActivity();
        // Passed 3 on view creation and again in onResume, so the host hears it each time this
        // fragment comes back as well as the first time.
        pageNavigator.setDot(3);

        //*************** Preference Colors ****************

        borderColor1 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t1c13,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR1");
        borderColor2 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t1c23,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR2");
        borderColor3 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t1c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR3");
        // The third and fourth slots of every preset are given the same colour resource, so on
        // first use a four-colour gradient repeats its third colour at the end.
        borderColor4 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t1c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR4");

        borderColor5 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t2c13,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR5");
        borderColor6 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t2c23,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR6");
        borderColor7 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t2c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR7");
        borderColor8 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t2c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR8");

        borderColor9 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t3c13,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR9");
        borderColor10 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t3c23,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR10");
        borderColor11 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t3c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR11");
        borderColor12 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t3c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR12");

        borderColor13 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t4c13,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR13");
        borderColor14 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t4c23,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR14");
        borderColor15 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t4c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR15");
        borderColor16 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t4c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR16");

        borderColor17 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t5c13,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR17");
        borderColor18 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t5c23,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR18");
        borderColor19 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t5c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR19");
        borderColor20 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t5c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR20");

        borderColor21 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t6c13,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR21");
        borderColor22 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t6c23,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR22");
        borderColor23 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t6c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR23");
        borderColor24 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t6c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR24");

        borderColor25 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t7c13,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR25");
        borderColor26 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t7c23,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR26");
        borderColor27 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t7c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR27");
        borderColor28 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t7c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR28");

        borderColor29 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t8c13,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR29");
        borderColor30 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t8c23,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR30");
        borderColor31 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t8c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR31");
        borderColor32 = ColorPreferenceReader.getPreferenceColor(getActivity(),R.color.t8c33,getActivity().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE),"PREF_BORDER_COLOR32");

        //********************* Preference Colors End **************

        currentTheme = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("CURRENT_COLOR_THEME", 1);

        // With no stored value the size starts at 3, the middle of the range the buttons allow.
        themeSize = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("CURR_THEME_SIZE", 3);

        // These first drawables use a fixed size of 3 whatever themeSize holds; onResume, which
        // the fragment lifecycle runs after onCreateView, redraws all eight with themeSize.
        themeLayout1.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor1, borderColor2, borderColor3, borderColor4, 3));
        themeLayout2.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor5, borderColor6, borderColor7, borderColor8, 3));
        themeLayout3.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor9, borderColor10, borderColor11, borderColor12, 3));
        themeLayout4.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor13, borderColor14, borderColor15, borderColor16, 3));
        themeLayout5.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor17, borderColor18, borderColor19, borderColor20, 3));
        themeLayout6.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor21, borderColor22, borderColor23, borderColor24, 3));
        themeLayout7.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor25, borderColor26, borderColor27, borderColor28, 3));
        themeLayout8.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor29, borderColor30, borderColor31, borderColor32, 3));

        // The swatches start with the colours of the stored currentTheme.
        colorImage1.setBackgroundTintList(ColorStateList.valueOf(getBorderColor(1)));
        colorImage2.setBackgroundTintList(ColorStateList.valueOf(getBorderColor(2)));
        colorImage3.setBackgroundTintList(ColorStateList.valueOf(getBorderColor(3)));
        colorImage4.setBackgroundTintList(ColorStateList.valueOf(getBorderColor(4)));

        // ***************** Theme Listing ******************************

        cardView1.setOnClickListener(new ColorPresetSelector(this, 0));
        cardView2.setOnClickListener(new ColorPresetClickListener (this, 0));
        cardView3.setOnClickListener(new ColorPresetSelector(this, 1));
        cardView4.setOnClickListener(new ColorPresetClickListener (this, 1));
        cardView5.setOnClickListener(new ColorPresetSelector(this, 2));

        // Selects preset 6, which owns slots 21 to 24, since preset t owns slots 4t − 3 to 4t.
        cardView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The marker is switched first because the colour-picker callbacks read it to
                // decide which preset a later pick edits; without it, picks would still go to the
                // previously marked preset.
                updatePreviewImages(6);
                currentTheme = 6;

                // The host receives the new preset number together with the unchanged gradient
                // size.
                themeHost.setColorSet(currentTheme, themeSize);

                // The swatches are tinted straight from slots 21 to 24, which are the values
                // getBorderColor(1) to getBorderColor(4) now return with currentTheme at 6. A
                // picker opened next therefore starts from the colour shown.
                colorImage1.setBackgroundTintList(ColorStateList.valueOf(borderColor21));
                colorImage2.setBackgroundTintList(ColorStateList.valueOf(borderColor22));
                colorImage3.setBackgroundTintList(ColorStateList.valueOf(borderColor23));
                colorImage4.setBackgroundTintList(ColorStateList.valueOf(borderColor24));
            }
        });

        // Same steps as card 6, for preset 7 and slots 25 to 28.
        cardView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updatePreviewImages(7);
                currentTheme = 7;

                themeHost.setColorSet(currentTheme, themeSize);

                colorImage1.setBackgroundTintList(ColorStateList.valueOf(borderColor25));
                colorImage2.setBackgroundTintList(ColorStateList.valueOf(borderColor26));
                colorImage3.setBackgroundTintList(ColorStateList.valueOf(borderColor27));
                colorImage4.setBackgroundTintList(ColorStateList.valueOf(borderColor28));
            }
        });

        // Same steps as card 6, for preset 8 and slots 29 to 32; slot 32 = 4 × 8 is the last slot.
        cardView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updatePreviewImages(8);
                currentTheme = 8;

                themeHost.setColorSet(currentTheme, themeSize);

                colorImage1.setBackgroundTintList(ColorStateList.valueOf(borderColor29));
                colorImage2.setBackgroundTintList(ColorStateList.valueOf(borderColor30));
                colorImage3.setBackgroundTintList(ColorStateList.valueOf(borderColor31));
                colorImage4.setBackgroundTintList(ColorStateList.valueOf(borderColor32));
            }
        });
        // **************** cardview Listing End **************************

        incSpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the default 3, one press gives 4; a press at 4 returns at once, without
                // calling the host, changing the swatches or redrawing.
                if (themeSize < 4)
                    themeSize++;
                else
                    return;

                // After the size changes, the host gets the current preset with the new size and
                // the swatch row shows themeSize swatches. All eight previews are then redrawn,
                // not just the selected one, because every preview uses the shared size.
                themeHost.setColorSet(currentTheme, themeSize);
                updateColorImages(themeSize);

                themeLayout1.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor1, borderColor2, borderColor3, borderColor4, themeSize));
                themeLayout2.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor5, borderColor6, borderColor7, borderColor8, themeSize));
                themeLayout3.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor9, borderColor10, borderColor11, borderColor12, themeSize));
                themeLayout4.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor13, borderColor14, borderColor15, borderColor16, themeSize));
                themeLayout5.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor17, borderColor18, borderColor19, borderColor20, themeSize));
                themeLayout6.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor21, borderColor22, borderColor23, borderColor24, themeSize));
                themeLayout7.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor25, borderColor26, borderColor27, borderColor28, themeSize));
                themeLayout8.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor29, borderColor30, borderColor31, borderColor32, themeSize));
            }
        });

        decSpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the increase bound: from 3, one press gives 2, and at 2 the press
                // returns early, so this button cannot take a gradient below two colours.
                if (themeSize > 2)
                    themeSize--;
                else
                    return;

                themeHost.setColorSet(currentTheme, themeSize);
                updateColorImages(themeSize);
                themeLayout1.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor1, borderColor2, borderColor3, borderColor4, themeSize));
                themeLayout2.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor5, borderColor6, borderColor7, borderColor8, themeSize));
                themeLayout3.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor9, borderColor10, borderColor11, borderColor12, themeSize));
                themeLayout4.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor13, borderColor14, borderColor15, borderColor16, themeSize));
                themeLayout5.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor17, borderColor18, borderColor19, borderColor20, themeSize));
                themeLayout6.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor21, borderColor22, borderColor23, borderColor24, themeSize));
                themeLayout7.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor25, borderColor26, borderColor27, borderColor28, themeSize));
                themeLayout8.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor29, borderColor30, borderColor31, borderColor32, themeSize));
            }
        });

        // **************** Background Color Picker ***************************

        colorImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getActivity();
                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(context);
                builder.dialogBuilder.setTitle("Choose color");
                // The picker opens on slot 1 of currentTheme; for currentTheme 3 that is 4 × 2 + 1
                // = borderColor9.
                builder.setInitialColor(getBorderColor(1));
                builder.setPickerType(1);
                builder.pickerView.setDensity(12);

                ColorChangeListener listener = new ColorChangeListener() {
                    @Override
                    public void onColorChanged(int newColor) {

                    }
                };
                builder.pickerView.colorChangeListeners.add(listener);

                // Runs with the chosen colour only when OK is pressed; cancelling never reaches
                // it.
                ColorPickCallback callback = new ColorPickCallback() {
                    @Override
                    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        Log.d("colorPickerColor", "color = " + selectedColor);

                        // The swatch is tinted before the preset is worked out, so it shows the
                        // picked colour even when no marker is visible and nothing is stored.
                        colorImage1.setBackgroundTintList(ColorStateList.valueOf(selectedColor));

                        // The first visible marker picks the preset, checked in order 1 to 8. With
                        // marker 2 visible, borderColor5 takes the colour and is saved as
                        // PREF_BORDER_COLOR5. Each field is assigned before its drawable is built,
                        // so the rebuilt gradient already includes the new colour.
                        if (previewImage1.getVisibility() == View.VISIBLE) {
                            borderColor1 = selectedColor;
                            // openPrefsEditor is given the preset's layout, its rebuilt drawable
                            // at the current themeSize and this fragment, and returns the editor
                            // the slot is written into. apply() updates the in-memory preferences
                            // at once and writes to disk in the background.
                            BackgroundPrefs.openPrefsEditor(themeLayout1, createGradientDrawable(50, 10, getActivity(), borderColor1, borderColor2, borderColor3, borderColor4, themeSize), ThemeColorFragment.this, "PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR1", borderColor1).apply();
                        } else if (previewImage2.getVisibility() == View.VISIBLE) {
                            borderColor5 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout2, createGradientDrawable(50, 10, getActivity(), borderColor5, borderColor6, borderColor7, borderColor8, themeSize), ThemeColorFragment.this, "PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR5", borderColor5).apply();
                        } else if (previewImage3.getVisibility() == View.VISIBLE) {
                            borderColor9 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout3, createGradientDrawable(50, 10, getActivity(), borderColor9, borderColor10, borderColor11, borderColor12, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR9", borderColor9).apply();
                        }  else if (previewImage4.getVisibility() == View.VISIBLE) {
                            borderColor13 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout4, createGradientDrawable(50, 10, getActivity(), borderColor13, borderColor14, borderColor15, borderColor16, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR13", borderColor13).apply();
                        } else if (previewImage5.getVisibility() == View.VISIBLE) {
                            borderColor17 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout5, createGradientDrawable(50, 10, getActivity(), borderColor17, borderColor18, borderColor19, borderColor20, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR17", borderColor17).apply();
                        } else if (previewImage6.getVisibility() == View.VISIBLE) {
                            borderColor21 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout6, createGradientDrawable(50, 10, getActivity(), borderColor21, borderColor22, borderColor23, borderColor24, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR21", borderColor21).apply();
                        } else if (previewImage7.getVisibility() == View.VISIBLE) {
                            borderColor25 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout7, createGradientDrawable(50, 10, getActivity(), borderColor25, borderColor26, borderColor27, borderColor28, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR25", borderColor25).apply();
                        }  else if (previewImage8.getVisibility() == View.VISIBLE) {
                            borderColor29 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout8, createGradientDrawable(50, 10, getActivity(), borderColor29, borderColor30, borderColor31, borderColor32, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR29", borderColor29).apply();
                        } else {
                            themeHost.loadBorderColors();
                            return;
                        }

                        // Called after apply(), whose in-memory update is immediate, so when the
                        // host re-reads PREF_NAME it already sees the new slot value.
                        themeHost.loadBorderColors();
                    }
                };
                // The OK button goes through ColorPickerOkListener, which is handed the builder
                // and the callback above.
                builder.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(builder, callback));

                DialogInterface.OnClickListener myDialogEvent = new DialogInterface.OnClickListener () {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                };
                // Cancel has an empty handler, so cancelling leaves every field, swatch and
                // preference as it was.
                builder.dialogBuilder.setNegativeButton("cancel", myDialogEvent);

                // Each tap builds a new builder and a new dialog; nothing from an earlier dialog
                // is reused.
                Dialog dialog = builder.build();
                dialog.show();
            }
        });

        // Same flow as the first swatch, for slot 2 of each preset: fields 2, 6, 10 … 30, each
        // saved under the PREF_BORDER_COLOR key with the same number.
        colorImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Context context = getActivity();

                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(context);
                builder.dialogBuilder.setTitle("Choose color");
                builder.setInitialColor(getBorderColor(2));
                builder.setPickerType(1);
                builder.pickerView.setDensity(12);

                ColorChangeListener listener = new ColorChangeListener() {
                    @Override
                    public void onColorChanged(int newColor) {

                    }
                };
                builder.pickerView.colorChangeListeners.add(listener);

                ColorPickCallback callback = new ColorPickCallback() {
                    @Override
                    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        Log.d("colorPickerColor", "color = " + selectedColor);

                        colorImage2.setBackgroundTintList(ColorStateList.valueOf(selectedColor));

                        // Example: with marker 7 visible, the chain skips the first six tests, and
                        // borderColor26 = 4 × 6 + 2 takes the colour and is saved as
                        // PREF_BORDER_COLOR26.
                        if (previewImage1.getVisibility() == View.VISIBLE) {
                            borderColor2 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout1, createGradientDrawable(50, 10, getActivity(), borderColor1, borderColor2, borderColor3, borderColor4, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR2", borderColor2).apply();
                        } else if (previewImage2.getVisibility() == View.VISIBLE) {
                            borderColor6 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout2, createGradientDrawable(50, 10, getActivity(), borderColor5, borderColor6, borderColor7, borderColor8, themeSize), ThemeColorFragment.this, "PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR6", borderColor6).apply();
                        } else if (previewImage3.getVisibility() == View.VISIBLE) {
                            borderColor10 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout3, createGradientDrawable(50, 10, getActivity(), borderColor9, borderColor10, borderColor11, borderColor12, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR10", borderColor10).apply();
                        }  else if (previewImage4.getVisibility() == View.VISIBLE) {
                            borderColor14 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout4, createGradientDrawable(50, 10, getActivity(), borderColor13, borderColor14, borderColor15, borderColor16, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR14", borderColor14).apply();
                        } else if (previewImage5.getVisibility() == View.VISIBLE) {
                            borderColor18 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout5, createGradientDrawable(50, 10, getActivity(), borderColor17, borderColor18, borderColor19, borderColor20, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR18", borderColor18).apply();
                        } else if (previewImage6.getVisibility() == View.VISIBLE) {
                            borderColor22 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout6, createGradientDrawable(50, 10, getActivity(), borderColor21, borderColor22, borderColor23, borderColor24, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR22", borderColor22).apply();
                        } else if (previewImage7.getVisibility() == View.VISIBLE) {
                            borderColor26 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout7, createGradientDrawable(50, 10, getActivity(), borderColor25, borderColor26, borderColor27, borderColor28, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR26", borderColor26).apply();
                        }  else if (previewImage8.getVisibility() == View.VISIBLE) {
                            borderColor30 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout8, createGradientDrawable(50, 10, getActivity(), borderColor29, borderColor30, borderColor31, borderColor32, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR30", borderColor30).apply();
                        } else {
                            themeHost.loadBorderColors();
                            return;
                        }

                        themeHost.loadBorderColors();
                    }
                };
                
                builder.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(builder, callback));
                DialogInterface.OnClickListener myDialogEvent = new DialogInterface.OnClickListener () {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                };
                builder.dialogBuilder.setNegativeButton("cancel", myDialogEvent);

                Dialog dialog = builder.build();
                dialog.show();
            }
        });

        // Same flow for slot 3 of each preset: fields 3, 7, 11 … 31. updateColorImages hides this
        // swatch when themeSize is 2, so it can only be tapped at sizes 3 and 4.
        colorImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Context context = getActivity();

                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(context);
                builder.dialogBuilder.setTitle("Choose color");
                builder.setInitialColor(getBorderColor(3));
                builder.setPickerType(1);
                builder.pickerView.setDensity(12);

                ColorChangeListener listener = new ColorChangeListener() {
                    @Override
                    public void onColorChanged(int newColor) {

                    }
                };
                builder.pickerView.colorChangeListeners.add(listener);

                ColorPickCallback callback = new ColorPickCallback() {
                    @Override
                    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        Log.d("colorPickerColor", "color = " + selectedColor);

                        colorImage3.setBackgroundTintList(ColorStateList.valueOf(selectedColor));

                        // Example: with marker 4 visible, borderColor15 = 4 × 3 + 3 takes the
                        // colour and is written under PREF_BORDER_COLOR15.
                        if (previewImage1.getVisibility() == View.VISIBLE) {
                            borderColor3 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout1, createGradientDrawable(50, 10, getActivity(), borderColor1, borderColor2, borderColor3, borderColor4, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR3", borderColor3).apply();
                        } else if (previewImage2.getVisibility() == View.VISIBLE) {
                            borderColor7 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout2, createGradientDrawable(50, 10, getActivity(), borderColor5, borderColor6, borderColor7, borderColor8, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR7", borderColor7).apply();
                        } else if (previewImage3.getVisibility() == View.VISIBLE) {
                            borderColor11 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout3, createGradientDrawable(50, 10, getActivity(), borderColor9, borderColor10, borderColor11, borderColor12, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR11", borderColor11).apply();
                        }  else if (previewImage4.getVisibility() == View.VISIBLE) {
                            borderColor15 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout4, createGradientDrawable(50, 10, getActivity(), borderColor13, borderColor14, borderColor15, borderColor16, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR15", borderColor15).apply();
                        } else if (previewImage5.getVisibility() == View.VISIBLE) {
                            borderColor19 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout5, createGradientDrawable(50, 10, getActivity(), borderColor17, borderColor18, borderColor19, borderColor20, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR19", borderColor19).apply();
                        } else if (previewImage6.getVisibility() == View.VISIBLE) {
                            borderColor23 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout6, createGradientDrawable(50, 10, getActivity(), borderColor21, borderColor22, borderColor23, borderColor24, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR23", borderColor23).apply();
                        } else if (previewImage7.getVisibility() == View.VISIBLE) {
                            borderColor27 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout7, createGradientDrawable(50, 10, getActivity(), borderColor25, borderColor26, borderColor27, borderColor28, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR27", borderColor27).apply();
                        }  else if (previewImage8.getVisibility() == View.VISIBLE) {
                            borderColor31 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout8, createGradientDrawable(50, 10, getActivity(), borderColor29, borderColor30, borderColor31, borderColor32, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR31", borderColor31).apply();
                        }else {
                            themeHost.loadBorderColors();
                            return;
                        }

                        themeHost.loadBorderColors();
                    }
                };
                
                builder.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(builder, callback));
                DialogInterface.OnClickListener myDialogEvent = new DialogInterface.OnClickListener () {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                };
                builder.dialogBuilder.setNegativeButton("cancel", myDialogEvent);

                Dialog dialog = builder.build();
                dialog.show();
            }
        });

        // Same flow for slot 4 of each preset: fields 4, 8, 12 … 32. This swatch is shown only
        // when themeSize is 4, the only size whose gradient uses a fourth colour.
        colorImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Context context = getActivity();

                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(context);
                builder.dialogBuilder.setTitle("Choose color");
                // getBorderColor(4) reads the fourth slot of currentTheme; for preset 6 that is
                // borderColor24.
                builder.setInitialColor(getBorderColor(4));
                builder.setPickerType(1);
                builder.pickerView.setDensity(12);

                ColorChangeListener listener = new ColorChangeListener() {
                    @Override
                    public void onColorChanged(int newColor) {

                    }
                };
                builder.pickerView.colorChangeListeners.add(listener);

                ColorPickCallback callback = new ColorPickCallback() {
                    @Override
                    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        Log.d("colorPickerColor", "color = " + selectedColor);

                        colorImage4.setBackgroundTintList(ColorStateList.valueOf(selectedColor));

                        // Example: with marker 8 visible, the last branch runs and borderColor32
                        // is set and saved as PREF_BORDER_COLOR32.
                        if (previewImage1.getVisibility() == View.VISIBLE) {
                            borderColor4 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout1, createGradientDrawable(50, 10, getActivity(), borderColor1, borderColor2, borderColor3, borderColor4, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR4", borderColor4).apply();
                        } else if (previewImage2.getVisibility() == View.VISIBLE) {
                            borderColor8 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout2, createGradientDrawable(50, 10, getActivity(), borderColor5, borderColor6, borderColor7, borderColor8, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR8", borderColor8).apply();
                        } else if (previewImage3.getVisibility() == View.VISIBLE) {
                            borderColor12 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout3, createGradientDrawable(50, 10, getActivity(), borderColor9, borderColor10, borderColor11, borderColor12, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR12", borderColor12).apply();
                        }  else if (previewImage4.getVisibility() == View.VISIBLE) {
                            borderColor16 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout4, createGradientDrawable(50, 10, getActivity(), borderColor13, borderColor14, borderColor15, borderColor16, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR16", borderColor16).apply();
                        } else if (previewImage5.getVisibility() == View.VISIBLE) {
                            borderColor20 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout5, createGradientDrawable(50, 10, getActivity(), borderColor17, borderColor18, borderColor19, borderColor20, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR20", borderColor20).apply();
                        } else if (previewImage6.getVisibility() == View.VISIBLE) {
                            borderColor24 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout6, createGradientDrawable(50, 10, getActivity(), borderColor21, borderColor22, borderColor23, borderColor24, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR24", borderColor24).apply();
                        } else if (previewImage7.getVisibility() == View.VISIBLE) {
                            borderColor28 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout7, createGradientDrawable(50, 10, getActivity(), borderColor25, borderColor26, borderColor27, borderColor28, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR28", borderColor28).apply();
                        }  else if (previewImage8.getVisibility() == View.VISIBLE) {
                            borderColor32 = selectedColor;
                            BackgroundPrefs.openPrefsEditor(themeLayout8, createGradientDrawable(50, 10, getActivity(), borderColor29, borderColor30, borderColor31, borderColor32, themeSize), ThemeColorFragment.this,"PREF_NAME", Context.MODE_PRIVATE)
                                    .putInt("PREF_BORDER_COLOR32", borderColor32).apply();
                        } else {
                            themeHost.loadBorderColors();
                            return;
                        }

                        themeHost.loadBorderColors();
                    }
                };
                
                builder.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(builder, callback));
                DialogInterface.OnClickListener myDialogEvent = new DialogInterface.OnClickListener () {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                };
                builder.dialogBuilder.setNegativeButton("cancel", myDialogEvent);

                Dialog dialog = builder.build();
                dialog.show();
            }
        });

        // The ad request sits in a try block, so an exception while building or sending it is
        // logged through ExceptionLogger and the inflated view is still returned.
        try {
            // The ad unit id is looked up in AdConfigStore under
            // ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID, along with the string resource of the same name.
            // A loaded native ad goes to AdLoadedListener and failures go to AdFailureLogger, both
            // given this fragment; the video options are the library defaults.
            AdLoader adLoader = new AdLoader.Builder(getActivity(), AdConfigStore.getInstance().getString(getActivity(), "ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID", getActivity().getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID))).forNativeAd(new AdLoadedListener (this)).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build()).withAdListener(new AdFailureLogger(this)).build();
            // loadAd starts the request; its result arrives later through the two listeners above,
            // not as a return value here.
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Error");
        }

        // The view has not been attached to the container; the fragment manager adds it.
        return view;
    }

    // Draws a circle filled with a linear gradient of 2, 3 or 4 colour stops into a bitmap.
    public Drawable createGradientDrawable(int width, int height, Context context, int color1, int color2, int color3, int color4, int size) {
        // colors starts empty and is filled only for size 2, 3 or 4, taking the first size colours
        // in argument order; color3 and color4 are ignored at size 2.
        int[] colors = new int[0];
        if (size == 2)
            colors = new int[]{color1, color2};
        else if(size == 3)
            colors = new int[] {color1, color2, color3};
        else if (size == 4)
            colors = new int[] {color1, color2, color3, color4};


        // Each call allocates a new ARGB_8888 bitmap, so every full preview redraw creates eight
        // bitmaps of 50 × 10 pixels at the call sites shown.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // The gradient runs from the bottom-right corner (width, height) to the top-left (0, 0),
        // so color1 sits at bottom-right. With null positions the colours are spaced evenly; at
        // size 3 they sit at 0, 0.5 and 1. Every pixel projects between the two corners, so MIRROR
        // never comes into effect inside the bitmap.
        Shader shader = new LinearGradient(width, height, 0, 0, colors, null, Shader.TileMode.MIRROR);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        canvas.drawBitmap(output, 0, 0, null);

        // The centre and radius use integer division: for 50 × 10 the circle has centre (25, 5)
        // and radius 25. The bitmap clips it to a band whose ends are cut only slightly by the
        // curve, since sqrt(625 − 25) ≈ 24.5 still spans almost the full width.
        canvas.drawCircle(width / 2, height / 2, width / 2, paint);

        // The resources give the drawable its screen density, and as a view background it is
        // stretched to the layout's bounds.
        return new BitmapDrawable(context.getResources(), output);
    }

    /**
     * Returns slot REVERSE_INDEX (1 to 4) of the selected preset, which is field number 4 ×
     * (currentTheme − 1) + REVERSE_INDEX. Example: currentTheme 5 and index 3 give 4 × 4 + 3 = 19,
     * so borderColor19.
     */
    public int getBorderColor(int REVERSE_INDEX) {
        if (currentTheme == 1) {
            if (REVERSE_INDEX == 1)
                return borderColor1;
            else if (REVERSE_INDEX == 2)
                return borderColor2;
            else if (REVERSE_INDEX == 3)
                return borderColor3;
            else if (REVERSE_INDEX == 4)
                return borderColor4;
        } else if (currentTheme == 2) {
            if (REVERSE_INDEX == 1)
                return borderColor5;
            else if (REVERSE_INDEX == 2)
                return borderColor6;
            else if (REVERSE_INDEX == 3)
                return borderColor7;
            else if (REVERSE_INDEX == 4)
                return borderColor8;
        } else if (currentTheme == 3) {
            if (REVERSE_INDEX == 1)
                return borderColor9;
            else if (REVERSE_INDEX == 2)
                return borderColor10;
            else if (REVERSE_INDEX == 3)
                return borderColor11;
            else if (REVERSE_INDEX == 4)
                return borderColor12;
        } else if (currentTheme == 4) {
            if (REVERSE_INDEX == 1)
                return borderColor13;
            else if (REVERSE_INDEX == 2)
                return borderColor14;
            else if (REVERSE_INDEX == 3)
                return borderColor15;
            else if (REVERSE_INDEX == 4)
                return borderColor16;
        } else if (currentTheme == 5) {
            if (REVERSE_INDEX == 1)
                return borderColor17;
            else if (REVERSE_INDEX == 2)
                return borderColor18;
            else if (REVERSE_INDEX == 3)
                return borderColor19;
            else if (REVERSE_INDEX == 4)
                return borderColor20;
        } else if (currentTheme == 6) {
            if (REVERSE_INDEX == 1)
                return borderColor21;
            else if (REVERSE_INDEX == 2)
                return borderColor22;
            else if (REVERSE_INDEX == 3)
                return borderColor23;
            else if (REVERSE_INDEX == 4)
                return borderColor24;
        } else if (currentTheme == 7) {
            if (REVERSE_INDEX == 1)
                return borderColor25;
            else if (REVERSE_INDEX == 2)
                return borderColor26;
            else if (REVERSE_INDEX == 3)
                return borderColor27;
            else if (REVERSE_INDEX == 4)
                return borderColor28;
        } else if (currentTheme == 8) {
            if (REVERSE_INDEX == 1)
                return borderColor29;
            else if (REVERSE_INDEX == 2)
                return borderColor30;
            else if (REVERSE_INDEX == 3)
                return borderColor31;
            else if (REVERSE_INDEX == 4)
                return borderColor32;
        }

        // A preset outside 1 to 8, or an index outside 1 to 4, falls through to here, so the
        // swatch or picker gets borderColor1 instead of an error.
        return borderColor1;
    }

    /**
     * Shows the first size swatches and sets the rest to GONE, so hidden swatches take no space in
     * the row; size 3 shows swatches 1 to 3. Any size other than 2, 3 or 4 leaves the visibility
     * unchanged.
     */
    public void updateColorImages (int size) {

        if (size == 2) {
            colorImage1.setVisibility(View.VISIBLE);
            colorImage2.setVisibility(View.VISIBLE);
            colorImage3.setVisibility(View.GONE);
            colorImage4.setVisibility(View.GONE);
        } else if (size == 3) {
            colorImage1.setVisibility(View.VISIBLE);
            colorImage2.setVisibility(View.VISIBLE);
            colorImage3.setVisibility(View.VISIBLE);
            colorImage4.setVisibility(View.GONE);
        } else if (size == 4) {
            colorImage1.setVisibility(View.VISIBLE);
            colorImage2.setVisibility(View.VISIBLE);
            colorImage3.setVisibility(View.VISIBLE);
            colorImage4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes only the marker numbered position visible and hides the other seven, so the picker
     * callbacks can treat the visible one as the selected preset. A position outside 1 to 8
     * changes nothing.
     */
    public void updatePreviewImages(int position) {
        if (position == 1) {
            previewImage1.setVisibility(View.VISIBLE);
            previewImage2.setVisibility(View.GONE);
            previewImage3.setVisibility(View.GONE);
            previewImage4.setVisibility(View.GONE);
            previewImage5.setVisibility(View.GONE);
            previewImage6.setVisibility(View.GONE);
            previewImage7.setVisibility(View.GONE);
            previewImage8.setVisibility(View.GONE);
        } else if (position == 2) {
            previewImage1.setVisibility(View.GONE);
            previewImage2.setVisibility(View.VISIBLE);
            previewImage3.setVisibility(View.GONE);
            previewImage4.setVisibility(View.GONE);
            previewImage5.setVisibility(View.GONE);
            previewImage6.setVisibility(View.GONE);
            previewImage7.setVisibility(View.GONE);
            previewImage8.setVisibility(View.GONE);
        } else if (position == 3) {
            previewImage1.setVisibility(View.GONE);
            previewImage2.setVisibility(View.GONE);
            previewImage3.setVisibility(View.VISIBLE);
            previewImage4.setVisibility(View.GONE);
            previewImage5.setVisibility(View.GONE);
            previewImage6.setVisibility(View.GONE);
            previewImage7.setVisibility(View.GONE);
            previewImage8.setVisibility(View.GONE);
        } else if (position == 4) {
            previewImage1.setVisibility(View.GONE);
            previewImage2.setVisibility(View.GONE);
            previewImage3.setVisibility(View.GONE);
            previewImage4.setVisibility(View.VISIBLE);
            previewImage5.setVisibility(View.GONE);
            previewImage6.setVisibility(View.GONE);
            previewImage7.setVisibility(View.GONE);
            previewImage8.setVisibility(View.GONE);
        } else if (position == 5) {
            previewImage1.setVisibility(View.GONE);
            previewImage2.setVisibility(View.GONE);
            previewImage3.setVisibility(View.GONE);
            previewImage4.setVisibility(View.GONE);
            previewImage5.setVisibility(View.VISIBLE);
            previewImage6.setVisibility(View.GONE);
            previewImage7.setVisibility(View.GONE);
            previewImage8.setVisibility(View.GONE);
        } else if (position == 6) {
            previewImage1.setVisibility(View.GONE);
            previewImage2.setVisibility(View.GONE);
            previewImage3.setVisibility(View.GONE);
            previewImage4.setVisibility(View.GONE);
            previewImage5.setVisibility(View.GONE);
            previewImage6.setVisibility(View.VISIBLE);
            previewImage7.setVisibility(View.GONE);
            previewImage8.setVisibility(View.GONE);
        }  else if (position == 7) {
            previewImage1.setVisibility(View.GONE);
            previewImage2.setVisibility(View.GONE);
            previewImage3.setVisibility(View.GONE);
            previewImage4.setVisibility(View.GONE);
            previewImage5.setVisibility(View.GONE);
            previewImage6.setVisibility(View.GONE);
            previewImage7.setVisibility(View.VISIBLE);
            previewImage8.setVisibility(View.GONE);
        }  else if (position == 8) {
            previewImage1.setVisibility(View.GONE);
            previewImage2.setVisibility(View.GONE);
            previewImage3.setVisibility(View.GONE);
            previewImage4.setVisibility(View.GONE);
            previewImage5.setVisibility(View.GONE);
            previewImage6.setVisibility(View.GONE);
            previewImage7.setVisibility(View.GONE);
            previewImage8.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the visible state from the fields on every resume, including the first one after
     * onCreateView, so markers, swatches and previews match currentTheme and themeSize.
     */
    @Override
    public void onResume() {
        super.onResume();

        pageNavigator.setDot(3);

        // The marker follows currentTheme, whether it was loaded from preferences or last set by a
        // card, so colour picks after a resume edit that preset.
        updatePreviewImages(currentTheme);
        Log.d("currThemePosition", "pos = " + currentTheme);
        // Only here, and after a size button press, is the swatch count matched to themeSize;
        // onCreateView does not call updateColorImages.
        updateColorImages(themeSize);

        // Unlike onCreateView, which draws with a fixed 3, these redraws use themeSize, so after a
        // resume every preset preview shows the current number of gradient colours.
        themeLayout1.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor1, borderColor2, borderColor3, borderColor4, themeSize));
        themeLayout2.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor5, borderColor6, borderColor7, borderColor8, themeSize));
        themeLayout3.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor9, borderColor10, borderColor11, borderColor12, themeSize));
        themeLayout4.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor13, borderColor14, borderColor15, borderColor16, themeSize));
        themeLayout5.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor17, borderColor18, borderColor19, borderColor20, themeSize));
        themeLayout6.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor21, borderColor22, borderColor23, borderColor24, themeSize));
        themeLayout7.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor25, borderColor26, borderColor27, borderColor28, themeSize));
        themeLayout8.setBackground(createGradientDrawable(50, 10, getActivity(), borderColor29, borderColor30, borderColor31, borderColor32, themeSize));

    }

}
