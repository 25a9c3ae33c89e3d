/*
 * Builds the crop screen's ratio picker. onDoBackGround inflates one row for each entry in
 * ratioDrawables, labelled "x : y" from the matching ratioPoints entry. onCompleted adds the
 * filled container to listRatio. Touching a row posts a Work to the AppHelper handler; it fixes
 * the crop aspect ratio to that point and applies the options to the crop fragment when one
 * exists. ratioPoints needs at least as many entries as ratioDrawables.
 */
package app.ads.screen.listener;

import android.graphics.Point;
import android.os.Message;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener2.ClickListener;
import app.listener2.TaskListener;
import app.listener2.Work;
import app.util2.AdTouchListener;
import app.util2.AppHelper;
import app.util2.TouchHandler;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.CropActivity;

public class RatioListLoader implements TaskListener {
    public final CropActivity activity;
    /**
     * Set in onDoBackGround and read in onCompleted, so onCompleted must come second or it adds a
     * null view.
     */
    public LinearLayout ratioLayout;

    public RatioListLoader(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoBackGround(boolean print) {
        // The row count comes from the drawables array; for example, three drawables make three
        // rows using ratioPoints[0..2].
        final int size = activity.ratioDrawables.length;
        ratioLayout = (LinearLayout) View.inflate(activity, R.layout.layout_linearlayout_crop, null);
        for (int i = 0; i < size; i++) {
            // A final copy for each row, so each anonymous listener keeps its own index.
            final int index = i;
            RelativeLayout childLayout = (RelativeLayout) View.inflate(activity, R.layout.item_ratio, null);

            ((ImageView) childLayout.findViewById(R.id.iconRatio)).setBackgroundResource(activity.ratioDrawables[i]);
            ((TextView) childLayout.findViewById(R.id.nameRatio)).setText(activity.ratioPoints[i].x + " : " + activity.ratioPoints[i].y);
            // Fetched once per row and shared by that row's TouchHandler and AdTouchListener.
            AppHelper helper = AppHelper.getInstance();
            ClickListener clickListener = new ClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent event) {
                    AppHelper mainHelper = AppHelper.getInstance();
                    // Applies the chosen ratio on the main thread
                    Message message = mainHelper.handler.obtainMessage(0, new Work() {
                        @Override
                        public void doWork() {
                            // The point is read when the row is clicked, not when the row is
                            // built.
                            Point ratio = activity.ratioPoints[index];

                            activity.cropOptions.fixAspectRatio = true;
                            // For example, a point of (16, 9) becomes Pair(16, 9), and the ratio
                            // is locked.
                            activity.cropOptions.aspectRatio = new Pair<>(ratio.x, ratio.y);

                            // Without a fragment the options are still updated, but no view
                            // receives them.
                            if (activity.cropFragment != null) {
                                activity.cropFragment.setCropImageViewOptions(activity.cropOptions);
                            }
                        }
                    });
                    // Sent with message code 0 and the Work as its object; the handler runs the
                    // Work.
                    mainHelper.handler.sendMessage(message);
                }
            };
            TouchHandler touchListener = new TouchHandler(helper, childLayout, clickListener);
            // The click listener reaches the row only through TouchHandler wrapped in
            // AdTouchListener.
            childLayout.setOnTouchListener(new AdTouchListener(helper, touchListener));
            ratioLayout.addView(childLayout);
        }
    }

    @Override
    public void onCompleted() {
        // Attaches the whole container in one step, after every row has been added.
        activity.listRatio.addView(ratioLayout);
    }
}
