/*
 * Holds the one fragment shown by a single intro pager page.
 */
package app.photo.intro;

import androidx.fragment.app.Fragment;

public class IntroPage {

    public Fragment fragment;

    public IntroPage(Fragment fragment) {
        this.fragment = fragment;
    }

}
