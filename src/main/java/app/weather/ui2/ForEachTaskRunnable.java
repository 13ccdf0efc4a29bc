package app.weather.ui2;

import app.weather.dialog.FirstSettingDialog;
import app.weather.tasks.FanOutWork;
import app.weather.tasks.TaskRunner;
import app.weather.tasks.WorkItem;

/**
 * Hands every item of the target's source to its dispatcher with a value of 1.
 */
public final class ForEachTaskRunnable implements FirstSettingDialog.FirstSettingCallback, TaskRunner.Task {

    public final Object target;

    public ForEachTaskRunnable(Object target) {
        this.target = target;
    }

    @Override
    public Object execute() {
        // target must be a FanOutWork. Items go to the dispatcher in source order, each with 1,
        // and an empty source dispatches nothing. Always returns null.
        FanOutWork work = (FanOutWork) target;
        for (WorkItem item : work.source.getItems()) {
            work.dispatcher.dispatch(item, 1);
        }
        return null;
    }
}
