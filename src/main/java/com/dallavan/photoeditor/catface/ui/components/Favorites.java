/*
 * Sizes and wires the menu screen's five favorite buttons. They are bound from the activity's
 * decor view and all get one size, derived from the screen width and the crown image's aspect
 * ratio. Each button gets a touch listener that reports to the MenuNative passed in, not to the
 * activity.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.MenuActivity;
import com.dallavan.photoeditor.catface.ui.activity.MenuNative;

import app.util2.DisplayUtils;
import app.util2.AppHelper;
import app.util2.AdTouchListener;
import app.util2.TouchHandler;

public class Favorites {
    @BindView(R.id.btnFavoritesAnime)
    public ImageView btnFavoritesAnime;
    @BindView(R.id.btnFavoritesTattoo)
    public ImageView btnFavoritesTattoo;
    @BindView(R.id.btnFavoritesGhosty)
    public ImageView btnFavoritesGhosty;
    @BindView(R.id.btnFavoritesCrown)
    public ImageView btnFavoritesCrown;
    @BindView(R.id.btnFavoritesSixPack)
    public ImageView btnFavoritesSixPack;

    public MenuActivity activity;

    public Favorites(MenuNative menuNative, MenuActivity activity) {
        this.activity = activity;
        // Binding from the decor view means every button id must exist somewhere in the activity's
        // window before this constructor runs.
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        // Each button takes 27% of the screen width. On a 1080-pixel screen that is 291.6, which
        // becomes 291 when cast.
        float width = DisplayUtils.screenWidth / 100.0F * 27.0F;
        // The height keeps the crown drawable's proportions. A 200 by 300 image at 291.6 wide
        // gives 437.4, cast to 437. The crown view must already hold a drawable, and every button
        // reuses this ratio whatever its own image is.
        float height = width * btnFavoritesCrown.getDrawable().getIntrinsicHeight() / btnFavoritesCrown.getDrawable().getIntrinsicWidth();

        btnFavoritesAnime.getLayoutParams().width = (int) width;
        btnFavoritesAnime.getLayoutParams().height = (int) height;
        btnFavoritesTattoo.getLayoutParams().width = (int) width;
        btnFavoritesTattoo.getLayoutParams().height = (int) height;
        btnFavoritesGhosty.getLayoutParams().width = (int) width;
        btnFavoritesGhosty.getLayoutParams().height = (int) height;
        btnFavoritesCrown.getLayoutParams().width = (int) width;
        btnFavoritesCrown.getLayoutParams().height = (int) height;
        btnFavoritesSixPack.getLayoutParams().width = (int) width;
        btnFavoritesSixPack.getLayoutParams().height = (int) height;

        AppHelper animeHelper = AppHelper.getInstance();
        // Each button gets its own AdTouchListener and TouchHandler, all pointing at menuNative as
        // the click target.
        btnFavoritesAnime.setOnTouchListener(new AdTouchListener(animeHelper, new TouchHandler(animeHelper, btnFavoritesAnime, menuNative)));
        AppHelper tattooHelper = AppHelper.getInstance();
        btnFavoritesTattoo.setOnTouchListener(new AdTouchListener(tattooHelper, new TouchHandler(tattooHelper, btnFavoritesTattoo, menuNative)));
        AppHelper ghostyHelper = AppHelper.getInstance();
        btnFavoritesGhosty.setOnTouchListener(new AdTouchListener(ghostyHelper, new TouchHandler(ghostyHelper, btnFavoritesGhosty, menuNative)));
        AppHelper crownHelper = AppHelper.getInstance();
        btnFavoritesCrown.setOnTouchListener(new AdTouchListener(crownHelper, new TouchHandler(crownHelper, btnFavoritesCrown, menuNative)));
        AppHelper sixPackHelper = AppHelper.getInstance();
        btnFavoritesSixPack.setOnTouchListener(new AdTouchListener(sixPackHelper, new TouchHandler(sixPackHelper, btnFavoritesSixPack, menuNative)));
    }
}
