/*
 * Variable node for a linear solver that keeps a growable, duplicate-free list of the b_2 rows
 * that refer to it. updateClients fixes the variable's value, pushes it into each of those rows,
 * and empties the list. Ids order variables for sorting. reset clears an instance back to type 5
 * with no references.
 */
package app.solver;

import java.util.Arrays;

import app.solver.b_2;
import app.solver.c_2;

public final class SolverVariable implements Comparable {
    /**
     * reset zeroes only pendingWeights; weights keeps its contents.
     */
    public final float[] weights = new float[9];
    public final float[] pendingWeights = new float[9];
    public float computedValue;
    public boolean dirty;
    public int id = -1;
    public int lastIndex = -1;
    public int version = 0;
    public boolean computed = false;
    public int type;
    /**
     * Only the first referenceCount slots are live. The array starts at 16 and doubles when full.
     */
    public b_2[] references = new b_2[16];
    public int referenceCount = 0;
    public int usageCount = 0;

    public SolverVariable(int type) {
        this.type = type;
    }

    /**
     * A linear scan rejects a row that is already present, so adding the same row twice keeps one
     * entry. At 16 entries, the 17th add doubles the array to 32.
     */
    public final void addReference(b_2 clientEquation) {
        int i = 0;
        while (true) {
            int i2 = this.referenceCount;
            if (i >= i2) {
                b_2[] clientEquations = this.references;
                if (i2 >= clientEquations.length) {
                    this.references = Arrays.copyOf(clientEquations, clientEquations.length * 2);
                }
                this.references[this.referenceCount] = clientEquation;
                this.referenceCount++;
                return;
            } else if (this.references[i] == clientEquation) {
                return;
            } else {
                i++;
            }
        }
    }

    public final void removeReference(b_2 clientEquation) {
        int count = this.referenceCount;
        for (int i = 0; i < count; i++) {
            if (this.references[i] == clientEquation) {
                // Later entries shift left by one, which keeps their order. A row that is not
                // present leaves the list untouched.
                while (i < count - 1) {
                    b_2[] constraintRows = this.references;
                    int i2 = i + 1;
                    constraintRows[i] = constraintRows[i2];
                    i = i2;
                }
                this.referenceCount--;
                return;
            }
        }
    }

    public final void reset() {
        this.type = 5;
        this.version = 0;
        this.id = -1;
        this.lastIndex = -1;
        this.computedValue = 0.0f;
        this.computed = false;
        int count = this.referenceCount;
        // Only the live slots are nulled; referenceCount alone marks where the list ends.
        for (int i = 0; i < count; i++) {
            this.references[i] = null;
        }
        this.referenceCount = 0;
        this.usageCount = 0;
        this.dirty = false;
        Arrays.fill(this.pendingWeights, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        // Compares by id difference, so an unassigned id of -1 sorts before ids 0 and up.
        return this.id - ((SolverVariable) obj).id;
    }

    public final void updateClients(c_2 system, float f) {
        this.computedValue = f;
        this.computed = true;
        int count = this.referenceCount;
        this.lastIndex = -1;
        for (int i = 0; i < count; i++) {
            // count is captured before the loop, and the list is emptied afterwards no matter what
            // the calls did to it.
            this.references[i].h(system, this, false);
        }
        this.referenceCount = 0;
    }

    public final void clearClients(c_2 system, b_2 clientEquation) {
        int count = this.referenceCount;
        for (int i = 0; i < count; i++) {
            // Hands clientEquation to every referencing row through i, then empties the list the
            // same way as updateClients.
            this.references[i].i(system, clientEquation, false);
        }
        this.referenceCount = 0;
    }

    @Override
    public final String toString() {
        // The text is just the id, for example "-1" for an unassigned variable.
        return "" + this.id;
    }
}
