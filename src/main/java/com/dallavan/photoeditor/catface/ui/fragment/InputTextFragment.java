/*
 * Text-entry screen for the photo editor. The user types into edtInput, and the buttons change its
 * style, alignment, size, colour and font. Apply turns the EditText into a Bitmap for callback,
 * then pops this fragment off the back stack. editorActivity and callback must be set before the
 * view is created, because the font adapter, the asset count and the apply step use them. The font
 * list holds the adapter's own fonts plus cached category folders under the storage root, and
 * OnFont swaps the font list back for the colour row once a font is picked.
 */
package com.dallavan.photoeditor.catface.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.photo.text.FontDownloadClickListener;
import app.photo.text.TextColorListener;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.adapter.ListFontAdapter;
import com.dallavan.photoeditor.catface.ui.interfaces.IBitmap;
import com.dallavan.photoeditor.catface.ui.interfaces.IFont;

import app.listener2.ClickListener;
import app.util2.Logger;
import app.util2.DisplayUtils;
import app.util2.AppHelper;

import java.io.File;
import java.io.IOException;

import lib.colorpicker.ColorPicker;

public class InputTextFragment extends Fragment implements View.OnClickListener, ClickListener, IFont {

    /**
     * Tag used for the debug log line about the cached font folder.
     */
    private static final String TAG = "DialogInputText";

    @BindView(R.id.text_font_click)
    public TextView text_font_click;
    @BindView(R.id.icon_click_font)
    public ImageView icon_click_font;
    @BindView(R.id.edit_txt_dialog_text)
    public EditText edtInput;
    @BindView(R.id.inputTextCancel)
    public ImageView inputTextCancel;
    @BindView(R.id.inputTextApply)
    public ImageView inputTextApply;
    @BindView(R.id.image_text_size_minus)
    public ImageView image_text_size_minus;
    @BindView(R.id.image_text_size_plus)
    public ImageView image_text_size_plus;
    @BindView(R.id.frame_choose_color)
    public FrameLayout frame_choose_color;
    @BindView(R.id.btn_show_dialog_font)
    public RelativeLayout btn_show_dialog_font;
    @BindView(R.id.layout_text_color)
    public RelativeLayout layout_text_color;
    @BindView(R.id.viewColor)
    public View viewColor;
    @BindView(R.id.image_text_underline)
    public ImageView image_text_underline;
    @BindView(R.id.image_text_strike)
    public ImageView image_text_strike;
    @BindView(R.id.image_text_bold)
    public ImageView image_text_bold;
    @BindView(R.id.image_text_italic)
    public ImageView image_text_italic;
    @BindView(R.id.image_text_regular)
    public ImageView image_text_regular;
    @BindView(R.id.image_text_align_left)
    public ImageView image_text_align_left;
    @BindView(R.id.image_text_align_center)
    public ImageView image_text_align_center;
    @BindView(R.id.image_text_align_right)
    public ImageView image_text_align_right;
    @BindView(R.id.list_font)
    public ListView listFont;
    @BindView(R.id.layoutFunction)
    public LinearLayout layoutFunction;

    public View footerView, rootView;
    public PhotoEditorActivity editorActivity;
    public IBitmap callback;
    public ColorPicker fontDialog;
    public ListFontAdapter fontAdapter;
    /**
     * Set by OnFont; tells resetStyle whether to keep the current typeface or return to the
     * default one.
     */
    public boolean fontChosen = false;
    /**
     * Starting colour, read only when the ColorPicker is first built.
     */
    public int textColor = Color.WHITE;
    /**
     * Read once when the fragment is created, using integer division: for example, a screen width
     * of 1080 gives 1080 / 14 = 77 px per style icon.
     */
    public int iconSize = DisplayUtils.screenWidth / 14;

    /**
     * Passed to the single-argument setTextSize, which takes the value in sp.
     */
    public int textSize = 24;

    /**
     * Puts the text back to plain: it clears the underline and strike bits with AND-NOT, leaving
     * the other paint flags as they were, then drops bold and italic.
     */
    public final void resetStyle() {
        ///reset style
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (fontChosen) {
            ///make sure that typeface.NORMAL mode was set
            Typeface typeface = edtInput.getTypeface();
            // Style NORMAL clears fake bold and italic skew on the paint. The saved typeface is
            // then put back in its normal style so the chosen font stays.
            edtInput.setTypeface(null, Typeface.NORMAL);
            edtInput.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
        } else {
            // With no chosen font, a null typeface returns the field to the default font.
            edtInput.setTypeface(null);
        }
    }

    /**
     * Loads the adapter's own fonts first, then adds each cached category folder found under the
     * storage root's .Font directory.
     */
    public final void loadFontFiles() {
        fontAdapter.loadFonts();
        String path = MediaSessionCompat.getStorageRoot(editorActivity) + ".Font";
        File folder = new File(path);
        // Listing only happens when the folder exists and reports a nonzero length.
        if (folder.exists() && folder.length() > 0) {
            Logger.debug(TAG, "Re-load cached font folder. Folder >Fonts< is EXIST!");

            File[] categoryList = folder.listFiles();
            // Only subdirectories count as categories, so loose files directly in .Font are
            // skipped.
            for (File categoryDir : categoryList) {
                if (categoryDir.isDirectory())
                    fontAdapter.loadCachedFont(categoryDir.listFiles());
            }
        }
    }

    public InputTextFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.new_dialog_input_text, container, false);
        // Must run before any bound field is touched below.
        ButterKnife.bind(this, rootView);

        // Opening the font list hides both the colour row and this button, and OnFont reverses all
        // three.
        btn_show_dialog_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listFont.setVisibility(View.VISIBLE);
                layout_text_color.setVisibility(View.GONE);
                btn_show_dialog_font.setVisibility(View.GONE);
            }
        });
        viewColor.setBackgroundColor(Color.WHITE);
        MediaSessionCompat.setDesignSize(icon_click_font, 40);
        MediaSessionCompat.setDesignSize(inputTextCancel, 64);

        // Registers this fragment as the click target. OnCustomClick forwards to onClick, so
        // either route reaches the same switch.
        AppHelper.getInstance().setScaleClickListener(inputTextCancel, this);
        MediaSessionCompat.setDesignSize(inputTextApply, 64);

        AppHelper.getInstance().setScaleClickListener(inputTextApply, this);
        AppHelper.getInstance().setScaleClickListener(image_text_size_minus, this);
        AppHelper.getInstance().setScaleClickListener(image_text_size_plus, this);

        // For example, on a 1080 px wide screen the colour frame is 1080 / 4.5 = 240 px wide and
        // one icon tall.
        frame_choose_color.getLayoutParams().width = (int) (DisplayUtils.screenWidth / 4.5f);
        frame_choose_color.getLayoutParams().height = iconSize;

        AppHelper.getInstance().setScaleClickListener(frame_choose_color, this);

        image_text_bold.getLayoutParams().width = iconSize;
        image_text_bold.getLayoutParams().height = iconSize;

        AppHelper.getInstance().setScaleClickListener(image_text_bold, this);
        AppHelper.getInstance().setScaleClickListener(image_text_italic, this);
        image_text_italic.getLayoutParams().width = iconSize;
        image_text_italic.getLayoutParams().height = iconSize;

        AppHelper.getInstance().setScaleClickListener(image_text_underline, this);
        image_text_underline.getLayoutParams().width = iconSize;
        image_text_underline.getLayoutParams().height = iconSize;

        AppHelper.getInstance().setScaleClickListener(image_text_strike, this);
        image_text_strike.getLayoutParams().width = iconSize;
        image_text_strike.getLayoutParams().height = iconSize;

        AppHelper.getInstance().setScaleClickListener(image_text_regular, this);
        image_text_regular.getLayoutParams().width = iconSize;
        image_text_regular.getLayoutParams().height = iconSize;

        AppHelper.getInstance().setScaleClickListener(image_text_align_left, this);
        image_text_align_left.getLayoutParams().width = iconSize;
        image_text_align_left.getLayoutParams().height = iconSize;

        AppHelper.getInstance().setScaleClickListener(image_text_align_center, this);
        image_text_align_center.getLayoutParams().width = iconSize;
        image_text_align_center.getLayoutParams().height = iconSize;

        AppHelper.getInstance().setScaleClickListener(image_text_align_right, this);
        image_text_align_right.getLayoutParams().width = iconSize;
        image_text_align_right.getLayoutParams().height = iconSize;

        // The function panel gets half the screen height, for example 1920 / 100 * 50 = 960 px.
        layoutFunction.getLayoutParams().height = (int) (DisplayUtils.screenHeight / 100f * 50);

        // The adapter is given the activity, the input field and this fragment as its IFont.
        fontAdapter = new ListFontAdapter(editorActivity, edtInput, this);

        listFont.setAdapter(fontAdapter);
        loadFontFiles();

        // Reloads fonts when the adapter count differs from the number of asset fonts plus the
        // number of entries in the cache folder. For example, 12 assets and 2 folders give 14, so
        // an adapter holding 14 items is left alone. If listing the assets throws, curSize keeps
        // its starting value of 10; a null activity gives 0.
        int count = 0;
        if (this.fontAdapter != null) {
            count = this.fontAdapter.getCount();
            String path = MediaSessionCompat.getStorageRoot(editorActivity) + ".Font";
            File folder = new File(path);
            int curSize = 10;
            try {
                curSize = editorActivity != null ? editorActivity.getAssets().list("fonts").length : 0;
            } catch (IOException e) {
                e.printStackTrace();
            }
            curSize = folder.exists() ? curSize + folder.listFiles().length : curSize;
            if (count != curSize) {
                loadFontFiles();
            }
        } else {
            loadFontFiles();
        }

        //Load Download Font
        if (footerView == null) {
            footerView = LayoutInflater.from(editorActivity).inflate(R.layout.footer_download_font, null);
            footerView.setOnClickListener(new FontDownloadClickListener(this));
        }
        // Prevents a second copy of the download footer when onCreateView runs again on the same
        // list.
        if (listFont.getFooterViewsCount() == 0) {
            listFont.addFooterView(footerView);
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frame_choose_color:
                // The picker is built only once, so later changes to textColor do not reach it;
                // its choices come back through TextColorListener.
                if (fontDialog == null) {
                    fontDialog = new ColorPicker(editorActivity, textColor);
                    fontDialog.setOptionEnabled(true);
                    fontDialog.colorListener = new TextColorListener(this);

                }
                fontDialog.show();
                return;
            case R.id.inputTextCancel:
                // Cancel leaves without calling callback.
                getActivity().getSupportFragmentManager().popBackStack();
                return;
            case R.id.image_text_bold:
                // Each style button calls resetStyle first, so only one style applies at a time.
                // For example, underline followed by bold leaves bold text without the underline.
                resetStyle();
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD);
                return;
            case R.id.image_text_strike:
                resetStyle();
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                return;
            case R.id.image_text_underline:
                resetStyle();
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                return;
            case R.id.image_text_italic:
                resetStyle();
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.ITALIC);
                return;
            // Alignment does not call resetStyle, so it combines with any style.
            case R.id.image_text_align_center:
                edtInput.setGravity(Gravity.CENTER);
                return;
            case R.id.image_text_align_left:
                edtInput.setGravity(Gravity.LEFT);
                return;
            case R.id.image_text_align_right:
                edtInput.setGravity(Gravity.RIGHT);
                return;
            case R.id.inputTextApply: {
                // Text that trims to empty skips the capture, but the typeface is still reset and
                // the fragment still closes.
                String text = edtInput.getText().toString().trim();
                if (text.length() != 0) {
                    edtInput.setText(text);
                    // The background, cursor, selection and composing underline are removed before
                    // capture, so the bitmap shows only the styled text.
                    edtInput.setBackground(null);
                    edtInput.setCursorVisible(false);
                    edtInput.setSelectAllOnFocus(false);
                    edtInput.setSelected(false);
                    edtInput.clearComposingText();
                    final Bitmap bitmap = MediaSessionCompat.captureView(edtInput);
                    callback.onCompleted(bitmap);
                }
                edtInput.setTypeface(null, Typeface.NORMAL);
                getActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case R.id.image_text_size_minus:
                // Size never goes below 1: at 1, the check 1 - 1 > 0 fails and the size stays put,
                // while plus has no upper limit.
                if (textSize - 1 > 0) {
                    textSize -= 1;
                    edtInput.setTextSize(textSize);
                }
                return;
            case R.id.image_text_size_plus:
                textSize += 1;
                edtInput.setTextSize(textSize);
                return;
            // Regular only clears the styles, keeping the font, size, colour and alignment.
            case R.id.image_text_regular:
                resetStyle();
                return;
            default:
                return;
        }
    }

    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        // Lets the scale-click helper reuse the same id switch as plain clicks.
        onClick(view);
    }

    /**
     * Restores the panel that the font button hid and previews the font on the font label. From
     * then on, resetStyle keeps the chosen typeface.
     */
    @Override
    public void OnFont(Typeface typeface) {
        listFont.setVisibility(View.GONE);
        layout_text_color.setVisibility(View.VISIBLE);
        btn_show_dialog_font.setVisibility(View.VISIBLE);
        text_font_click.setTypeface(typeface);
        fontChosen = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

}
