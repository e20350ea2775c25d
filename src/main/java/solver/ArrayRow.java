/*
 * Models one row of the constraint solver's linear system: an optional key variable, a float
 * constant and coefficient terms kept in a VariableStore backed by LinkedVariables. Builders such
 * as createRowGreaterThanSlack and addErrorVariables fill the terms. setKey solves the row for a
 * chosen variable, while removeFromRow and mergeRow substitute known values or other rows and keep
 * each variable's registration with this row in step. Two package-private SolverVariable fields
 * are reached through reflection helpers.
 */
package solver;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

import java.lang.reflect.Field;

import java.util.ArrayList;

import java.lang.reflect.Method;

import util.StringUtils;

public class ArrayRow extends androidx.constraintlayout.core.ArrayRow {
    public final ArrayList pool;
    public float constant;
    /**
     * Variable the row is solved for; null until setKey, and isEmpty treats a keyless row with no
     * constant and no terms as empty.
     */
    public SolverVariable key;
    /**
     * Set once substitution leaves the row with no terms; the system's hasSimpleDefinition flag is
     * raised at the same time.
     */
    public boolean simple;
    public VariableStore variables;

    public ArrayRow(Cache cache) {
        this.key = null;
        this.constant = 0.0f;
        this.pool = new ArrayList();
        this.simple = false;
        // Each row owns its own store, which registers this row with every variable added to it.
        this.variables = new LinkedVariables(this, cache);
    }

    public final void addErrorVariables(LinearSystem system, int strength) {
        // Adds two error variables of the given strength with coefficients +1 and -1.
        this.variables.putVariable(system.createErrorVariable(strength, "ep"), 1.0f);
        this.variables.putVariable(system.createErrorVariable(strength, "em"), -1.0f);
    }

    public final void createRowGreaterThanSlack(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int margin) {
        // A negative margin is stored as its magnitude and flips every sign. Example: margin 5
        // gives constant 5 with -A + B + slack; margin -5 gives constant 5 with A - B - slack.
        // Margin 0 leaves constant untouched.
        int marginSign = 0;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                marginSign = 1;
            }
            this.constant = margin;
        }
        if (marginSign == 0) {
            this.variables.putVariable(variableA, -1.0f);
            this.variables.putVariable(variableB, 1.0f);
            this.variables.putVariable(slack, 1.0f);
            return;
        }
        this.variables.putVariable(variableA, 1.0f);
        this.variables.putVariable(variableB, -1.0f);
        this.variables.putVariable(slack, -1.0f);
    }

    /**
     * Same as createRowGreaterThanSlack, except that the slack sign is reversed.
     */
    public final void createRowLowerThanSlack(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int margin) {
        // Example: margin -3 gives constant 3 with A - B + slack; margin 3 gives -A + B - slack.
        int marginSign = 0;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                marginSign = 1;
            }
            this.constant = margin;
        }
        if (marginSign == 0) {
            this.variables.putVariable(variableA, -1.0f);
            this.variables.putVariable(variableB, 1.0f);
            this.variables.putVariable(slack, -1.0f);
            return;
        }
        this.variables.putVariable(variableA, 1.0f);
        this.variables.putVariable(variableB, -1.0f);
        this.variables.putVariable(slack, 1.0f);
    }

    public SolverVariable pickPivot(boolean[] avoid) {
        // Delegates with no excluded variable.
        return pickPivotCandidate(avoid, null);
    }

    public boolean isEmpty() {
        return this.key == null && this.constant == 0.0f && this.variables.getSize() == 0;
    }

    /**
     * Picks the most negative coefficient among variables of type 3 or 4 that are neither flagged
     * in avoid, which is indexed by variable id, nor the excluded one. Example: eligible terms at
     * -0.5 and -2 yield the -2 variable. With no eligible term the result is null.
     */
    public final SolverVariable pickPivotCandidate(boolean[] avoid, SolverVariable exclude) {
        SolverVariable restrictedCandidate = null;
        float amount = 0.0f;
        int size = this.variables.getSize();
        for (int i = 0; i < size; i++) {
            float current = this.variables.getValueAt(i);
            if (current < 0.0f) {
                SolverVariable candidate = this.variables.getVariableAt(i);
                if ((avoid == null || !avoid[candidate.id]) && candidate != exclude) {
                    if ((type(candidate) == 3 || type(candidate) == 4) && current < amount) {
                        amount = current;
                        restrictedCandidate = candidate;
                    }
                }
            }
        }
        return restrictedCandidate;
    }

    public final void setKey(SolverVariable key) {
        SolverVariable solverVariable = this.key;
        if (solverVariable != null) {
            // A previous key goes back into the terms with coefficient -1 and loses its definition
            // id before the new key is taken out.
            this.variables.putVariable(solverVariable, -1.0f);
            setDefinitionId(this.key, -1);
            this.key = null;
        }
        // Expects the new key among the terms with a nonzero coefficient, since that coefficient
        // becomes the divisor. Example: constant 6 with x at -2 and y at 4; setKey(x) removes -2,
        // so value is 2, constant becomes 3 and y becomes 2, meaning x = 3 + 2y.
        float value = this.variables.removeVariable(key, true) * (-1.0f);
        this.key = key;
        // A coefficient of exactly -1 already leaves the row normalised, so no division is needed.
        if (value == 1.0f) {
            return;
        }
        this.constant /= value;
        this.variables.scaleAll(value);
    }

    public final void removeFromRow(LinearSystem system, SolverVariable variable, boolean init) {
        // Only variables with a final value are folded in. Example: coefficient 2 and
        // computedValue 10 add 20 to constant and drop the term.
        if (variable != null && variable.isFinalValue) {
            float amount = this.variables.getVariableValue(variable);
            this.constant += variable.computedValue * amount;
            this.variables.removeVariable(variable, init);
            // With init, the variable also forgets this row.
            if (init) {
                variable.removeFromRow(this);
            }
            if (this.variables.getSize() == 0) {
                this.simple = true;
                system.hasSimpleDefinition = true;
            }
        }
    }

    public void mergeRow(LinearSystem system, ArrayRow row, boolean init) {
        // addRowVariables replaces row's key by its definition and returns the coefficient the key
        // had here. Example: 3 on key k with k = 2 + y adds 3y and then 3 times 2 to constant.
        float value = this.variables.addRowVariables(row, init);
        this.constant += row.constant * value;
        if (init) {
            row.key.removeFromRow(this);
        }
        // Unlike removeFromRow, only a keyed row is marked simple here.
        if (this.key != null && this.variables.getSize() == 0) {
            this.simple = true;
            system.hasSimpleDefinition = true;
        }
    }

    // Renders the row as "key = constant + terms"
    @Override
    public String toString() {
        // Example: key x, constant 3 and y at 2 print as "x = 3.0 + 2.0 y". A coefficient of 1
        // prints the name alone, and a leading negative term with no constant prints as "- 2.0 y".
        String result = (this.key == null ? "0" : "" + this.key) + " = ";
        boolean added;
        if (this.constant != 0.0f) {
            result = new StringBuilder(result).append(this.constant).toString();
            added = true;
        } else {
            added = false;
        }
        int count = this.variables.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = this.variables.getVariableAt(i);
            if (variable != null) {
                float amount = this.variables.getValueAt(i);
                if (amount != 0.0f) {
                    String name = variable.toString();
                    if (!added) {
                        if (amount < 0.0f) {
                            result = new StringBuilder(result).append("- ").toString();
                            amount *= -1.0f;
                        }
                    } else if (amount > 0.0f) {
                        result = new StringBuilder(result).append(" + ").toString();
                    } else {
                        result = new StringBuilder(result).append(" - ").toString();
                        amount *= -1.0f;
                    }
                    StringBuilder builder = new StringBuilder();
                    if (amount != 1.0f) {
                        builder.append(result);
                        builder.append(amount);
                        result = " ";
                    }
                    result = builder.append(result).append(name).toString();
                    added = true;
                }
            }
        }
        // A row with no constant and no printed term ends in "0.0", so an empty keyless row prints
        // "0 = 0.0".
        return added ? result : result + "0.0";
    }

    // SolverVariable keeps mType (an enum here read as ordinal + 1, so 3 = SLACK and 4 = ERROR) and
    // definitionId package-private, so they are reached by reflection.
    static int type(SolverVariable variable) {
        try {
            Field field = SolverVariable.class.getDeclaredField("mType");
            field.setAccessible(true);
            return ((Enum<?>) field.get(variable)).ordinal() + 1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the package-private definitionId; setKey passes -1 when a variable stops being this
     * row's key.
     */
    static void setDefinitionId(SolverVariable variable, int definitionId) {
        try {
            Field field = SolverVariable.class.getDeclaredField("definitionId");
            field.setAccessible(true);
            field.setInt(variable, definitionId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
