/*
 * Builds the colour picker's views in code and keeps them in step with one int, color. onCreate
 * creates the swatch, four sliders and the hex field, adds only those the two flags ask for, and
 * then calls setColor once to sync them. From then on every edit goes through setColor, from a
 * slider or from typed hex. The OK button reports color and dismisses. The flags are read in
 * onCreate, so they must be set before the dialog is first shown, and setColor needs the views
 * that onCreate creates.
 */
package lib.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour-picker dialog: a swatch of the current colour, a slider for each of red, green and blue
 * (and alpha when asked), an optional hex field, and OK, which hands the colour to colorListener.
 */
public class ColorPicker extends Dialog {

    /**
     * Called once, from OK, with the colour as it stands then.
     */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public OnColorSelectedListener colorListener;
    /**
     * Starts as the initial colour and follows every slider or hex edit.
     */
    public int color;
    public boolean alphaSliderVisible = false;
    public boolean optionEnabled = false;

    public View swatch;
    public EditText hexField;
    /** Alpha, red, green, blue. */
    public final SeekBar[] sliders = new SeekBar[4];

    public ColorPicker(Context context, int initialColor) {
        super(context);
        this.color = initialColor;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
    }

    /** Shows the hex field, where a colour such as #FF8800 can be typed. */
    public void setOptionEnabled(boolean enabled) {
        optionEnabled = enabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; on a density of 3 this is 48 px, and the swatch is three times that
        // tall.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        swatch = new View(context);
        root.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        int[] channels = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 4; i++) {
            SeekBar slider = new SeekBar(context);
            slider.setMax(255);
            slider.setProgress(channels[i]);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // setColor moves every slider with setProgress, which calls back here with
                    // fromUser false; the check stops that from looping. The colour is rebuilt
                    // from all four sliders, so a hidden alpha slider still contributes the alpha
                    // it was given.
                    if (fromUser) setColor(Color.argb(sliders[0].getProgress(), sliders[1].getProgress(),
                            sliders[2].getProgress(), sliders[3].getProgress()), true);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            sliders[i] = slider;
            // The alpha slider is always created and filled but added to the layout only when
            // alphaSliderVisible is set, so the argb rebuild above still reads a value from it.
            if (i > 0 || alphaSliderVisible) root.addView(slider);
        }
        hexField = new EditText(context);
        hexField.setSingleLine(true);
        hexField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setColor writes this field with setText, which also lands here; when the field
                // doesn't have focus the text was not typed, so it is ignored.
                if (!hexField.hasFocus()) return;
                try {
                    // A missing # is added, so "FF8800" parses as "#FF8800", which is 0xFFFF8800;
                    // text that is not yet a full colour throws and is skipped.
                    int typed = Color.parseColor(s.toString().startsWith("#") ? s.toString() : "#" + s);
                    // Without the alpha slider the colour is forced opaque, so "#00FF8800" becomes
                    // 0xFFFF8800. updateHex is false, so the text being typed is not overwritten.
                    setColor(alphaSliderVisible ? typed : typed | 0xFF000000, false);
                } catch (IllegalArgumentException e) {
                    // not a colour yet
                }
            }
        });
        if (optionEnabled) root.addView(hexField);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (colorListener != null) colorListener.onColorSelected(color);
            dismiss();
        });
        root.addView(ok);
        setContentView(root);
        // The first sync, after every view exists; it also fills the hex field with the initial
        // colour.
        setColor(color, true);
    }

    /** Shows c on the swatch and the sliders, and in the hex field unless it is being typed. */
    public void setColor(int c, boolean updateHex) {
        color = c;
        swatch.setBackgroundColor(c);
        int[] channels = {Color.alpha(c), Color.red(c), Color.green(c), Color.blue(c)};
        for (int i = 0; i < 4; i++) sliders[i].setProgress(channels[i]);
        // Eight hex digits, alpha first, so 0xFFFF8800 is shown as "#FFFF8800", which parses back
        // to the same colour above.
        if (updateHex) hexField.setText(String.format("#%08X", c));
    }
}
