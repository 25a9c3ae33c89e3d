package app.ui.blur;

import com.dallavan.photoeditor.catface.ui.custom.ParallelogramView;

/**
 * The blur screen as the blur tools panel sees it: the panel hands it the chosen border style.
 */
public interface BlurCallback {
    void setBorderType(ParallelogramView.BorderStyle borderType);
}
