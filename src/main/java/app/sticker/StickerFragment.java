/*
 * Shows a sticker list in a three-column grid and forwards taps to the host activity. The host is
 * captured as the listener in onAttach. The sticker, stickerNames, catFaceMode and backgroundRes
 * fields must be set before onCreateView reads them. onItemClick hands the adapter's listSticker
 * and the tapped position to the host.
 */
package app.sticker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.privoza.networklibs.core.model.ListSticker;

public class StickerFragment extends UnbindingFragment implements AdapterView.OnItemClickListener {

    public GridView gridView;

    public ListSticker sticker;

    public String[] stickerNames;

    public boolean catFaceMode;

    public View rootView;

    public int backgroundRes = StickerDrawables.lib_sticker_bg_sticker_common;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // catFaceMode picks both the layout and the adapter constructor below.
        rootView = inflater.inflate(catFaceMode ? StickerLayouts.lib_sticker_fragment_list_sticker_catface : StickerLayouts.lib_sticker_fragment_list_sticker, container, false);

        rootView.setBackgroundResource(backgroundRes);

        gridView = (GridView) rootView.findViewById(StickerIds.grid_sticker_lib_sticker);

        gridView.setOnItemClickListener(this);
        gridView.setNumColumns(3);

        // Without a sticker list the grid gets no adapter and shows nothing.
        if (sticker != null) {

            StickerAdapter stickerAdapter = catFaceMode ? new StickerAdapter(getActivity(), sticker, stickerNames, true) : new StickerAdapter(getActivity(), sticker, stickerNames);
            gridView.setAdapter(stickerAdapter);
        }

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerAdapter stickerAdapter = (StickerAdapter) parent.getAdapter();
        if (listener != null) {
            listener.onStickerClick(stickerAdapter.listSticker, position);
        }
    }

    public StickerClickListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (StickerClickListener) context;
        } catch (ClassCastException e) {
            // A host that does not implement StickerClickListener fails at attach time rather than
            // on the first tap.
            throw new RuntimeException("Host activity must be implement OnStickerClickListenerLibSticker");
        }

    }
}
