/*
 * Holds two parallel lists that LayoutEffects saves as JSON: filter names, and at the same index
 * each filter's unlock requirement.
 */
package com.renrenix;

import java.util.List;

public class ListLock {
    public List<LayoutEffects.UnLock> locks;
    public List<String> listFilterName;

    public ListLock(List<LayoutEffects.UnLock> locks, List<String> listFilterName) {
        this.locks = locks;
        this.listFilterName = listFilterName;
    }

    public List<String> getListFilterName() {
        return listFilterName;
    }

    public List<LayoutEffects.UnLock> getLocks() {
        return locks;
    }
}
