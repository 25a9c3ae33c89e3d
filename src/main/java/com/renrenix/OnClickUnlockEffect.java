/*
 * Callback that LayoutEffects calls with itself when the user chooses the ads unlock.
 */
package com.renrenix;

public interface OnClickUnlockEffect {
    void onUnlockClick(LayoutEffects layoutEffects);

    void setThemNew();
}
