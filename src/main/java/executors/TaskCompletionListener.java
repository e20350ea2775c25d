package executors;

import pb.c_2;
import pb.h_2;
import pb.r_2;

import yg.g_2;

public final class TaskCompletionListener implements c_2 {

    public final g_2 completer;

    public TaskCompletionListener(yg.h_2 completer) {
        this.completer = completer;
    }


    @Override
    public final void a(h_2 task) {
        // The exception is checked first, so a failed task never reaches the cast to r_2. When
        // there is no exception, the d flag picks l(null) instead of passing on the task's result.
        Exception exception = task.d();
        if (exception == null) {
            if (((r_2) task).d) {
                this.completer.l(null);
            } else {
                this.completer.g((Object) task.e());
            }
        } else {
            this.completer.g((Object) sf.c_2.Q(exception));
        }
    }


}
