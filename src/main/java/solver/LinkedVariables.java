/*
 * Stores a row's terms as a singly linked list laid over three parallel arrays: slot i holds a
 * variable id, its coefficient and the index of the next slot, with -1 ending the list. Insertions
 * walk the list and link the new entry after the last node with a smaller id, so list order
 * follows ascending ids while slots are reused or appended in any order. Every insertion or
 * removal also adjusts the variable's usageInRowCount and its registration with the owning row.
 * Ids are turned back into variables through the cache's indexed-variable array.
 */
package solver;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.SolverVariable;

import java.util.Arrays;

import java.lang.reflect.Field;

import util.StringUtils;

public final class LinkedVariables implements VariableStore {
    public final Cache cache;
    /**
     * Slot index of the following entry; -1 marks the last entry.
     */
    public int[] nextIds;
    public final ArrayRow row;
    /**
     * Variable id per slot; removeVariable writes -1 into a freed slot so the slot finder can
     * recognise it.
     */
    public int[] variableIds = new int[8];
    /**
     * Number of linked entries; every walk stops after size steps as well as at -1.
     */
    public int size = 0;
    /**
     * Current length of all three arrays, doubled together when no slot is free.
     */
    public int capacity = 8;
    public float[] values = new float[8];
    /**
     * First slot of the list, -1 when the store is empty.
     */
    public int head = -1;
    /**
     * While not full, the highest slot handed out so far; once full, the slot freed most recently
     * by a removal.
     */
    public int tail = -1;
    /**
     * Set when the arrays fill up; from then on new entries take freed slots or trigger growth.
     */
    public boolean full = false;

    public LinkedVariables(ArrayRow row, Cache cache) {
        this.nextIds = new int[8];
        this.row = row;
        this.cache = cache;
    }

    @Override // solver.VariableStore
    public float getValueAt(int index) {
        // Index counts entries in list order, not slots, so index 0 is the smallest id. Past the
        // end the result is 0.
        int counter = 0;
        int i = this.head;
        while (i != -1 && counter < this.size) {
            if (counter == index) {
                return this.values[i];
            }
            i = this.nextIds[i];
            counter++;
        }
        return 0.0f;
    }

    @Override // solver.VariableStore
    public float getVariableValue(SolverVariable variable) {
        // Linear scan by id. An absent variable reads as coefficient 0, so addRowVariables adds
        // nothing for a row whose key is not held here.
        int counter = 0;
        int i = this.head;
        while (i != -1 && counter < this.size) {
            if (this.variableIds[i] == variable.id) {
                return this.values[i];
            }
            i = this.nextIds[i];
            counter++;
        }
        return 0.0f;
    }

    @Override // solver.VariableStore
    public boolean hasVariable(SolverVariable variable) {
        // Same walk as getVariableValue, but it answers presence, so a stored coefficient of any
        // value counts.
        int i = this.head;
        if (i == -1) {
            return false;
        }
        int counter = 0;
        while (i != -1 && counter < this.size) {
            if (this.variableIds[i] == variable.id) {
                return true;
            }
            i = this.nextIds[i];
            counter++;
        }
        return false;
    }

    @Override // solver.VariableStore
    public void putVariable(SolverVariable variable, float value) {
        // A zero coefficient drops the term, which also unregisters this row from the variable.
        if (value == 0.0f) {
            removeVariable(variable, true);
            return;
        }
        // An empty list restarts at slot 0 and advances tail unless the arrays are already marked
        // full.
        if (this.head == -1) {
            this.head = 0;
            this.values[this.head] = value;
            this.variableIds[this.head] = variable.id;
            this.nextIds[this.head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(this.row);
            this.size++;
            if (!this.full) {
                int i = this.tail + 1;
                this.tail = i;
                int[] iArr = this.variableIds;
                if (i >= iArr.length) {
                    this.full = true;
                    this.tail = iArr.length - 1;
                }
            }
            return;
        }
        int preIndex = -1;
        int index = -1;
        int counter = 0;
        int i = this.head;
        // Walks to find an existing entry, which is overwritten in place with counts unchanged,
        // and preIndex, the last node whose id is below the new one. Example: with ids 2 and 5
        // linked, putting id 4 leaves preIndex on the slot of 2, giving 2 → 4 → 5; putting id 1
        // leaves preIndex at -1, so the entry becomes head.
        while (true) {
            if (i == -1 || counter >= this.size) {
                break;
            }
            int slotId = this.variableIds[i];
            int id = variable.id;
            if (slotId == id) {
                index = i;
                this.values[index] = value;
                break;
            }
            if (slotId < id) {
                preIndex = i;
            }
            i = this.nextIds[i];
            counter++;
        }
        if (index != -1) {
            return;
        }
        // Reuse the slot after the tail, or a freed one, before growing the arrays
        int availableIndex = this.tail;
        // When full, tail is reusable only if it was freed (id -1); otherwise the candidate lies
        // past the end.
        if (this.full) {
            if (this.variableIds[availableIndex] != -1) {
                availableIndex = this.variableIds.length;
            }
        } else {
            availableIndex++;
        }
        int[] iArr = this.variableIds;
        // Past the end but with fewer entries than slots, the first slot holding -1 is taken
        // instead.
        if (availableIndex >= iArr.length && this.size < iArr.length) {
            int i6 = 0;
            while (true) {
                int[] iArr2 = this.variableIds;
                if (i6 >= iArr2.length) {
                    break;
                }
                if (iArr2[i6] == -1) {
                    availableIndex = i6;
                    break;
                }
                i6++;
            }
        }
        // With no slot found, all three arrays double and the entry takes the first new slot.
        // Example: capacity 8 holding 8 entries grows to 16, the entry lands in slot 8, and tail
        // goes from 7 to 8 below.
        if (availableIndex >= iArr.length) {
            availableIndex = iArr.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = availableIndex - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIds = Arrays.copyOf(this.nextIds, this.capacity);
        }
        int index2 = availableIndex;
        this.variableIds[index2] = variable.id;
        this.values[index2] = value;
        // Links after the predecessor, or in front of head when every id in the list is larger.
        if (preIndex != -1) {
            int[] iArr3 = this.nextIds;
            iArr3[index2] = iArr3[preIndex];
            iArr3[preIndex] = index2;
        } else {
            this.nextIds[index2] = this.head;
            this.head = index2;
        }
        // The variable counts one more row and records this row among the rows that use it.
        variable.usageInRowCount++;
        variable.addToRow(this.row);
        int newSize = ++this.size;
        if (!this.full) {
            this.tail++;
        }
        int[] iArr4 = this.variableIds;
        // Reaching as many entries as slots, or a tail past the end, marks the store full.
        if (newSize >= iArr4.length) {
            this.full = true;
        }
        if (this.tail >= iArr4.length) {
            this.full = true;
            this.tail = iArr4.length - 1;
        }
    }

    @Override // solver.VariableStore
    public int getSize() {
        return this.size;
    }

    @Override // solver.VariableStore
    public void addVariable(SolverVariable variable, float value, boolean removeFromDefinition) {
        // Accumulates into an existing coefficient instead of replacing it; additions smaller than
        // 0.001 in magnitude are ignored outright.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int preIndex = -1;
        int counter = 0;
        int index = this.head;
        if (index == -1) {
            this.head = 0;
            this.values[this.head] = value;
            this.variableIds[this.head] = variable.id;
            this.nextIds[this.head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(this.row);
            this.size++;
            if (!this.full) {
                int i = this.tail + 1;
                this.tail = i;
                int[] iArr = this.variableIds;
                if (i >= iArr.length) {
                    this.full = true;
                    this.tail = iArr.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int index2 = index;
        while (index2 != -1 && counter < this.size) {
            int slotId = this.variableIds[index2];
            int id = variable.id;
            if (slotId == id) {
                float[] fArr = this.values;
                fArr[index2] = fArr[index2] + value;
                // Sums within 0.001 of zero snap to zero and the entry is unlinked. Example: 0.5
                // plus -0.5005 gives -0.0005, which removes the term.
                if (fArr[index2] > -0.001f && fArr[index2] < 0.001f) {
                    fArr[index2] = 0.0f;
                }
                if (fArr[index2] == 0.0f) {
                    if (index2 == this.head) {
                        this.head = this.nextIds[index2];
                    } else {
                        int[] iArr2 = this.nextIds;
                        iArr2[preIndex] = iArr2[index2];
                    }
                    // removeFromDefinition decides whether this row leaves the variable's client
                    // rows. usageInRowCount drops either way.
                    if (removeFromDefinition) {
                        variable.removeFromRow(this.row);
                    }
                    // When full, the unlinked slot becomes tail, the next slot tried for reuse.
                    if (this.full) {
                        this.tail = index2;
                    }
                    variable.usageInRowCount--;
                    this.size--;
                    return;
                }
                return;
            }
            if (slotId < id) {
                preIndex = index2;
            }
            index2 = this.nextIds[index2];
            counter++;
        }
        // Reuse the slot after the tail, or a freed one, before growing the arrays
        int availableIndex = this.tail;
        // Slot choice, growth and linking follow the same steps as in putVariable.
        if (this.full) {
            if (this.variableIds[availableIndex] != -1) {
                availableIndex = this.variableIds.length;
            }
        } else {
            availableIndex++;
        }
        int[] iArr3 = this.variableIds;
        if (availableIndex >= iArr3.length && this.size < iArr3.length) {
            int i5 = 0;
            while (true) {
                int[] iArr4 = this.variableIds;
                if (i5 >= iArr4.length) {
                    break;
                }
                if (iArr4[i5] == -1) {
                    availableIndex = i5;
                    break;
                }
                i5++;
            }
        }
        if (availableIndex >= iArr3.length) {
            availableIndex = iArr3.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = availableIndex - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIds = Arrays.copyOf(this.nextIds, this.capacity);
        }
        int index3 = availableIndex;
        this.variableIds[index3] = variable.id;
        this.values[index3] = value;
        if (preIndex != -1) {
            int[] iArr5 = this.nextIds;
            iArr5[index3] = iArr5[preIndex];
            iArr5[preIndex] = index3;
        } else {
            this.nextIds[index3] = this.head;
            this.head = index3;
        }
        variable.usageInRowCount++;
        variable.addToRow(this.row);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        int i6 = this.tail;
        int[] iArr6 = this.variableIds;
        if (i6 >= iArr6.length) {
            this.full = true;
            this.tail = iArr6.length - 1;
        }
    }

    @Override // solver.VariableStore
    public float removeVariable(SolverVariable variable, boolean removeFromRow) {
        // Returns the removed coefficient, or 0 when the store is empty or does not hold the
        // variable.
        if (this.head == -1) {
            return 0.0f;
        }
        int i = -1;
        int preIndex = -1;
        int counter = 0;
        int i2 = this.head;
        while (true) {
            if (i2 == i || counter >= this.size) {
                break;
            }
            if (this.variableIds[i2] == variable.id) {
                int removedIndex = i2;
                if (i2 == this.head) {
                    this.head = this.nextIds[i2];
                } else {
                    int[] iArr = this.nextIds;
                    iArr[preIndex] = iArr[i2];
                }
                if (removeFromRow) {
                    variable.removeFromRow(this.row);
                }
                variable.usageInRowCount--;
                this.size--;
                // The slot keeps its old coefficient, which is returned below, while -1 lets later
                // insertions reuse it; when full, tail points here so this slot is tried first.
                this.variableIds[removedIndex] = -1;
                if (this.full) {
                    this.tail = removedIndex;
                }
                return this.values[removedIndex];
            }
            preIndex = i2;
            i2 = this.nextIds[i2];
            counter++;
            i = -1;
        }
        return 0.0f;
    }

    @Override // solver.VariableStore
    public float addRowVariables(ArrayRow newRow, boolean removeFromDefinition) {
        // Substitutes newRow's definition for its key: the key's coefficient c here is removed,
        // and each term of newRow is added multiplied by c. Example: holding 3 on key k with k
        // defined as y - 4z, this adds 3y and -12z and returns 3, so the caller can add 3 times
        // newRow's constant. If k is absent, c is 0 and every addition falls under addVariable's
        // threshold.
        float value = getVariableValue(newRow.key);
        removeVariable(newRow.key, removeFromDefinition);
        VariableStore definition = newRow.variables;
        int count = definition.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = definition.getVariableAt(i);
            float amount = definition.getVariableValue(variable) * value;
            addVariable(variable, amount, removeFromDefinition);
        }
        return value;
    }

    @Override // solver.VariableStore
    public void clear() {
        int counter = 0;
        // Unregisters this row from each variable; usageInRowCount is left unchanged. A null cache
        // entry is skipped.
        for (int i = this.head; i != -1 && counter < this.size; i = this.nextIds[i]) {
            SolverVariable variable = ((SolverVariable[]) mIndexedVariables(this.cache))[this.variableIds[i]];
            if (variable != null) {
                variable.removeFromRow(this.row);
            }
            counter++;
        }
        // The arrays and capacity are kept; only the list is reset, so the next insertion starts
        // again at slot 0.
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    @Override // solver.VariableStore
    public SolverVariable getVariableAt(int index) {
        // Positional lookup as in getValueAt, mapped to a variable through the cache's indexed
        // array; null past the end.
        int counter = 0;
        int i = this.head;
        while (i != -1 && counter < this.size) {
            if (counter == index) {
                return ((SolverVariable[]) mIndexedVariables(this.cache))[this.variableIds[i]];
            }
            i = this.nextIds[i];
            counter++;
        }
        return null;
    }

    @Override // solver.VariableStore
    public void negateAll() {
        // Flips the sign of every coefficient in place; ids and links stay as they are.
        int counter = 0;
        int i = this.head;
        while (i != -1 && counter < this.size) {
            float[] fArr = this.values;
            fArr[i] = fArr[i] * (-1.0f);
            i = this.nextIds[i];
            counter++;
        }
    }

    @Override // solver.VariableStore
    public void scaleAll(float value) {
        // Divides rather than multiplies each coefficient; setKey passes the negated key
        // coefficient here. Example: 4 with value 2 becomes 2.
        int counter = 0;
        int i = this.head;
        while (i != -1 && counter < this.size) {
            float[] fArr = this.values;
            fArr[i] = fArr[i] / value;
            i = this.nextIds[i];
            counter++;
        }
    }

    @Override
    public String toString() {
        // Builds " -> coefficient : variable" for each entry in list order, and an empty string
        // when there are none.
        String result = "";
        int counter = 0;
        int i = this.head;
        while (i != -1 && counter < this.size) {
            result = new StringBuilder(new StringBuilder(result + " -> ").append(this.values[i]).append(" : ").toString())
                    .append(((SolverVariable[]) mIndexedVariables(this.cache))[this.variableIds[i]]).toString();
            i = this.nextIds[i];
            counter++;
        }
        return result;
    }

    // Cache keeps mIndexedVariables package-private, so it is read by reflection.
    private static Object mIndexedVariables(Cache cache) {
        try {
            Field field = Cache.class.getDeclaredField("mIndexedVariables");
            field.setAccessible(true);
            return field.get(cache);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
