package executors;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;

public final class TaskCompletionListener implements OnCompleteListener {

    public final CancellableContinuation completer;

    public TaskCompletionListener(kotlinx.coroutines.CancellableContinuationImpl completer) {
        this.completer = completer;
    }


    @Override
    public final void onComplete(Task task) {
        // The exception is checked first, so a failed task never reaches the cast to r_2. When
        // there is no exception, the d flag picks l(null) instead of passing on the task's result.
        Exception exception = task.getException();
        if (exception == null) {
            if (((Task) task).isCanceled()) {
                this.completer.cancel(null);
            } else {
                this.completer.resumeWith((Object) task.getResult());
            }
        } else {
            this.completer.resumeWith((Object) kotlin.ResultKt.createFailure(exception));
        }
    }


}
