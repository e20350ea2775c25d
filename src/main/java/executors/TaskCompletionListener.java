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
        // The exception is checked first, so a failed task never reaches getResult. When there is
        // no exception, a cancelled task cancels the continuation instead of passing on its result.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                this.completer.cancel(null);
            } else {
                this.completer.resumeWith(task.getResult());
            }
        } else {
            this.completer.resumeWith(kotlin.ResultKt.createFailure(exception));
        }
    }


}
