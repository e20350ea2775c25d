/*
 * Wraps a Compose Operations list so pending slot operations can be run, tested for emptiness and
 * printed through one object.
 */
package runtime.slots;

import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.SlotWriter;

import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.changelist.OperationsDebugStringFormattable;

public final class SlotState extends OperationsDebugStringFormattable {

    public final Operations state = new Operations();

    /**
     * 交由内部的 Operations 执行。
     */
    public final void process(Applier manager, SlotWriter table, RememberManager changes) {
        // The queued operations are executed against the applier, slot writer and remember
        // manager, then flushed from the list.
        state.executeAndFlushAllPendingOperations(manager, table, changes);
    }

    /**
     * @return 如果 state 的 size 为 0 则返回 true；否则，false
     */
    public final boolean isIdle() {
        return state.getSize() == 0;
    }

    @Override // OperationsDebugStringFormattable: the operations list formats itself
    public final String toDebugString(String linePrefix) {
        return state.toDebugString(linePrefix);
    }
}
