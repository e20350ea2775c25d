/*
 * Declares what a solver row needs from its term storage: lookup by position or variable, insert,
 * accumulate, remove, row substitution, and bulk negation or scaling.
 */
package solver;

import androidx.constraintlayout.core.SolverVariable;

public interface VariableStore {
    void addVariable(SolverVariable variable, float value, boolean removeFromRow);

    float addRowVariables(ArrayRow newRow, boolean simplified);

    void clear();

    int getSize();

    SolverVariable getVariableAt(int index);

    float getValueAt(int index);

    float getVariableValue(SolverVariable variable);

    boolean hasVariable(SolverVariable variable);

    float removeVariable(SolverVariable variable, boolean removeFromRow);

    void negateAll();

    void putVariable(SolverVariable variable, float value);

    void scaleAll(float amount);
}
