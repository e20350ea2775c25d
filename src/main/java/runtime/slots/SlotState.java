package runtime.slots;

import composer.SlotChanges;
import composer.SlotContext;
import composer.SlotTable;

import proxy.ProxyBase;

public final class SlotState extends ProxyBase {

    public final SlotMachine state = new SlotMachine();

    /**
     * 交由内部的 SlotMachine 执行。
     */
    public final void process(SlotContext manager, SlotTable table, SlotChanges changes) {
        state.run(manager, table, changes);
    }

    /**
     * @return 如果 activeCount 为 0 则返回 true；否则，false
     */
    public final boolean isIdle() {
        // Idle only at exactly 0, so a count of 1 or more means not idle.
        return state.activeCount == 0;
    }
}
