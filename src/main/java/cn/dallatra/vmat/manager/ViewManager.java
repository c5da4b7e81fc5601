package cn.dallatra.vmat.manager;

import cn.dallatra.vmat.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Open screens in the order they were created. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy.
 */
public class ViewManager {

    private static final List<BaseActivity> activities = new ArrayList<>();

    public static void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every screen; each leaves the list in its own onDestroy, so the last one can still
     * start the next screen.
     */
    public static void closeAll() {
        for (BaseActivity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public static BaseActivity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
