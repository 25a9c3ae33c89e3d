/*
 * Builds the second intro page by inflating the shared tip layout, binding its three views, and
 * filling the image and both texts from this page's resources. Apart from the drawable and the two
 * string ids, it matches the other intro fragments step for step.
 */
package com.dallavan.photoeditor.catface.ui.intro;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;

import java.util.Objects;

public class Intro2 extends Fragment {

    @BindView(R.id.ivTip)
    public ImageView ivTips;

    @BindView(R.id.tvIntroTitle)
    public TextView tvIntroTitle;

    @BindView(R.id.tvIntroDetail)
    public TextView tvIntroDetail;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_tip, container, false);
        // Must run before the lines below, since the three view fields stay null until binding
        // fills them; a layout lacking any bound id fails here.
        ButterKnife.bind(this, inflate);
        CommonHelpers.loadDrawable(getActivity(), ivTips, R.drawable.img_intro_2);
        MediaSessionCompat.setDesignSize(ivTips, 1080, 1080);
        // requireNonNull throws if the fragment has no activity, and the next line relies on that
        // check having passed.
        tvIntroTitle.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.intro_title2));
        tvIntroDetail.setText(getActivity().getResources().getString(R.string.intro_continue2));
        return inflate;
    }
}
