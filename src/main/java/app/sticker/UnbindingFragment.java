/*
 * Releases the view tree through ViewUtils.releaseViewTree before the standard onDestroyView
 * teardown.
 */
package app.sticker;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.util2.ViewUtils;

public class UnbindingFragment extends Fragment {

    @Override
    public void onDestroyView() {
        View view = getView();
        ViewUtils.releaseViewTree(view);

        super.onDestroyView();
    }
}
