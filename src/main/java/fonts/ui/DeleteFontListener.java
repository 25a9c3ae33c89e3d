/*
 * On a dialog click, removes from the activity's list adapter the first pack whose MD5 matches
 * activity.expectedMd5, then updates the adapter's count, the removal animation, the ad reload and
 * the empty-state header.
 */
package fonts.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import app.font.pack.AdReloadTask;
import app.font.pack.FontPackAdapter;
import com.privoza.libpackfonts.FontsManagerActivity;

public class DeleteFontListener implements DialogInterface.OnClickListener {

    public final FontsManagerActivity activity;

    public DeleteFontListener(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String md5 = activity.expectedMd5;
        FontPackAdapter adapter = (FontPackAdapter) activity.recyclerView.getAdapter();

        // The loop is bounded by the cached itemCount, so that count must match packs.size(). The
        // break after the first match leaves any further packs with the same MD5 in place.
        for (int i = 0; i < adapter.itemCount; i++) {
            if (adapter.packs.get(i).getMd5Code().equals(md5)) {
                adapter.packs.remove(i);
                // itemCount is refreshed before notifying, so the adapter reports the new size
                // while the removal animates.
                adapter.itemCount = adapter.packs.size();
                adapter.notifyItemRangeRemoved(i, 1);

                if (i == adapter.selectedPosition) {
                    // When the removed row was the selected one, the ad reload waits animDuration.
                    new Handler().postDelayed(new AdReloadTask(adapter), adapter.animDuration);
                }

                if (adapter.headerLayout != null) {
                    // Shown only when the list became empty; removing the last pack gives
                    // itemCount 0 and VISIBLE.
                    adapter.headerLayout.setVisibility(adapter.itemCount == 0 ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            }
        }
    }
}
