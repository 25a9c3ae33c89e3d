package app.photo.text;

import androidx.fragment.app.Fragment;

import app.util2.ViewUtils;

public class BindingFragment extends Fragment {

    @Override
    public void onDestroyView() {
        // Releases the view tree before super, while the fragment's view is still attached.
        ViewUtils.releaseViewTree(getView());
        super.onDestroyView();
    }

}
