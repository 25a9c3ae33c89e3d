package app.photo.text;

import androidx.fragment.app.Fragment;

import app.util2.b0;

public class BindingFragment extends Fragment {

    @Override
    public void onDestroyView() {
        // Runs b0.d before super, while the fragment's view is still attached.
        b0.d(getView());
        super.onDestroyView();
    }

}
