package app.ads.screen.listener;

import android.view.ViewTreeObserver;

import c.d.a.b_2;
import c.d.a.c_2;
import c.d.a.p.v.k_2;
import c.d.a.p.x.c.i_2;
import c.d.a.t.f_2;
import c.f.b.d.i.a.wt;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

/**
 * Global layout callback that starts loading pathPhotoSaved into imagePhotoSaved once the layout
 * has been measured.
 */
public class SavedPhotoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoLayoutListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.lnSaveSuccess.getHeight();
        c_2.f(activity).n(activity.pathPhotoSaved)
                .s(com.renrenix.R.drawable.mylibsutil_bg_null)
                .g(k_2.d)
                .T(b_2.b(R.anim.fade_in))
                .r(300, 300)
                .c()
                .a(new f_2().D(new i_2(), new c.d.a.p.x.c.y(16)))
                .M(activity.imagePhotoSaved);
        wt.q0(activity.lnSaveSuccess, this);
    }

}
