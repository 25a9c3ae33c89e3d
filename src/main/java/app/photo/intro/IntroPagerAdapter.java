/*
 * Fragment pager adapter backed by the caller's list of IntroPage entries: getItem returns the
 * fragment stored in that entry, and getCount is the list size.
 */
package app.photo.intro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class IntroPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<IntroPage> pages;

    public IntroPagerAdapter(FragmentManager fm, ArrayList<IntroPage> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int i) {
        return pages.get(i).fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
