/*
 * Overwrites one slot of a slot table with a new object and keeps both sides accounted for. A
 * SlotRef being written has its entry queued in pendingEntries. A replaced SlotRef is recorded in
 * the changes, and a replaced SlotLease is released.
 */
package runtime.slots;

import composer.SlotChanges;
import composer.SlotContext;
import composer.SlotEntry;
import composer.SlotLease;
import composer.SlotRef;
import composer.SlotTable;

/**
 * 将对象参数 "value" 写入 "groupSlotIndex" 所指的槽，并处理被替换的旧值。
 */
public final class SlotStoreOp extends SlotOp {

    public static final SlotStoreOp INSTANCE = new SlotStoreOp();
    @Override
    public final String getGroupKeyName(int index) {
        return (index == 0) ? "groupSlotIndex" : super.getGroupKeyName(index);
    }

    @Override
    public final String getKeyName(int index) {
        return (index == 0) ? "value" : super.getKeyName(index);
    }

    public SlotStoreOp() {
        super(1, 1);
    }

    @Override
    public final void process(SlotArgs args, SlotContext manager, SlotTable table, SlotChanges changes) {
        Object value = args.getValue(0);
        int groupSlotIndex = args.getInt(0);
        if (value instanceof SlotRef) {
            SlotEntry entry = ((SlotRef) value).entry;
            changes.pendingEntries.add(entry);
        }
        // 写
        int index = table.toSlotIndex(table.findGroupStart(table.groups, groupSlotIndex));
        // The old value is read before the assignment so it can still be handled once overwritten.
        Object previous = table.slots[index];
        table.slots[index] = value;
        if(previous instanceof SlotRef) {
            // 记录被替换的旧引用
            int anchorIndex = table.size() - table.findGroupStart(table.groups, groupSlotIndex);
            changes.record(((SlotRef) previous).entry, anchorIndex, -1, -1);
        } else if(previous instanceof SlotLease) {
            ((SlotLease) previous).release();
        }
    }
}
