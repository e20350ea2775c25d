/*
 * Holds no state, so the shared INSTANCE can serve every use; process reads object argument 0 and
 * pushes it unchecked, ignoring the context and change list.
 */
package runtime.slots;

import composer.SlotChanges;
import composer.SlotContext;
import composer.SlotTable;

/**
 * 将对象参数 "data" 压入槽表。
 */
public final class SlotCopyOp extends SlotOp {

    public static final SlotCopyOp INSTANCE = new SlotCopyOp();
    @Override
    public final String getKeyName(int index) {
        return (index == 0) ? "data" : super.getKeyName(index);
    }

    public SlotCopyOp() {
        super(0, 1, 1);
    }

    @Override
    public final void process(SlotArgs args, SlotContext manager, SlotTable table, SlotChanges changes) {
        table.push(args.getValue(0));
    }
}
