/*
 * Lists typefaces as numbered rows, with each row's name text drawn in its own font. At
 * construction, fonts come from every file in the assets fonts folder. loadCachedFont can later
 * append fonts read from files and refresh the list. Tapping a row applies its typeface to the
 * optional EditText and reports it to the optional IFont callback.
 */
package com.dallavan.photoeditor.catface.ui.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.interfaces.IFont;

import app.util2.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ListFontAdapter extends BaseAdapter {

  public Context context;
  /**
   * Row order: position 0 is shown as row 1.
   */
  public ArrayList<Typeface> fonts;
  public EditText targetEditText;
  public IFont fontCallback;

  public ListFontAdapter(Context context, EditText targetEditText, IFont callback) {
    this.context = context;
    this.targetEditText = targetEditText;
    fontCallback = callback;
    fonts = new ArrayList<>();
    loadFonts();
  }

  public void loadFonts() {
    // Replaces the list rather than clearing it. With no context the list stays empty.
    fonts = null;
    fonts = new ArrayList<>();
    if (context == null) {
      return;
    }
    try {
      AssetManager mgr = context.getAssets();
      // list returns entry names relative to the folder, hence the fonts/ prefix when each one is
      // opened.
      String[] fontNames = mgr.list("fonts");
      for (String fontName : fontNames) {
        Typeface font = Typeface.createFromAsset(mgr, "fonts/" + fontName);
        fonts.add(font);

        Logger.error("ListFontAdapter", "FONT NAME: " + fontName);
      }
    } catch (IOException e) {
      // An IOException while listing leaves the list empty.
      e.printStackTrace();
    }
  }

  /**
   * Appends the fonts downloaded into one cached folder. A file that is no font is skipped.
   */
  public void loadCachedFont(File[] files) {
    if (files == null) {
      return;
    }
    for (File file : files) {
      try {
        // createFromFile throws for a file it cannot read as a font. Catching per file lets the
        // remaining files load.
        fonts.add(Typeface.createFromFile(file));
      } catch (RuntimeException e) {
        Logger.error("ListFontAdapter", "NOT A FONT: " + file.getName());
      }
    }
    // Called even when every file was skipped.
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return fonts.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // New rows get a holder stored as the view tag; recycled rows reuse theirs.
    if (convertView == null) {
      convertView = View.inflate(context, R.layout.item_row_type, null);
      convertView.setTag(new ViewHolder(convertView));
    }
    ViewHolder holder = (ViewHolder) convertView.getTag();
    final Typeface typeface = fonts.get(position);

    holder.txtContent.setTypeface(typeface);
    if (!TextUtils.isEmpty(null)) {
      holder.txtContent.setText(null);
    }
    holder.txtIndex.setText((position + 1) + ".");

    // The listener is replaced on each bind, so a recycled row applies the typeface of its current
    // position.
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (targetEditText != null) {
          targetEditText.setTypeface(typeface);
        }
        if (fontCallback != null) {
          fontCallback.OnFont(typeface);
        }
      }
    });
    return convertView;
  }

  public static class ViewHolder {

    @BindView(R.id.txtStt)
    public TextView txtIndex;
    @BindView(R.id.txt_name)
    public TextView txtContent;

    public ViewHolder(View v) {
      ButterKnife.bind(this, v);
    }
  }
}
