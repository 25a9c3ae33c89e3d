/*
 * A RecyclerView adapter over a list of FontPacks. Each row shows the pack's name and a formatted
 * font count. Tapping a row's download button records that row in selectedPosition and passes its
 * pack to the FontsManagerCallback. AdReloadTask later resets the selection to -1 and rebinds all
 * rows.
 */
package app.font.pack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.font.callback.FontsManagerCallback;

import com.dallavan.photoeditor.catface.R;
import com.privoza.networklibs.core.model.FontPacks;

import java.util.List;

/**
 * The rows of the font store, one a pack not yet downloaded; a row's download button hands its
 * pack to the callback.
 */
public class FontPackAdapter extends RecyclerView.Adapter<FontPackAdapter.PackHolder> {
    public final Context context;
    public final List<FontPacks> packs;
    public final FontsManagerCallback callback;
    public final int networkState;
    /**
     * This is the row count reported to the RecyclerView. It starts at packs.size() but is not
     * tied to the list afterwards, so it must stay no larger than the list, or binding would index
     * past its end.
     */
    public int itemCount;
    /**
     * -1 means no row is selected; a download tap overwrites it.
     */
    public int selectedPosition = -1;
    public long animDuration;
    public View headerLayout;

    public FontPackAdapter(Context context, List<FontPacks> packs, FontsManagerCallback callback, int networkState) {
        this.context = context;
        this.packs = packs;
        this.callback = callback;
        this.networkState = networkState;
        this.itemCount = packs.size();
    }

    @NonNull
    @Override
    public PackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackHolder(LayoutInflater.from(context).inflate(R.layout.item_font_pack, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PackHolder holder, int position) {
        FontPacks pack = packs.get(position);
        holder.name.setText(pack.getNameZip());
        // text_total_fonts is a format string, and the pack's total fills its argument.
        holder.total.setText(context.getString(R.string.text_total_fonts, pack.getTotalFonts()));
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time instead of the bound position, so the
                // right pack is sent even after rows above it have moved.
                selectedPosition = holder.getAdapterPosition();
                // NO_POSITION (-1) is returned while the holder is being removed or its data
                // awaits layout. In that case no callback fires, and selectedPosition ends up -1,
                // the same as unselected.
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    callback.onDownloadClick(packs.get(selectedPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public static class PackHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView total;
        public final View download;

        public PackHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_font_pack_name);
            total = itemView.findViewById(R.id.text_font_pack_total);
            download = itemView.findViewById(R.id.btn_download_font_pack);
        }
    }
}
