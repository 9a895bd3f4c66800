/*
 * A two-slot holder of one element type whose slots are overwritten together through set.
 * Equality, hashing and the text form are all worked out from the current slot values.
 */
package app.util;

import androidx.core.util.Pair;

public class MutablePair<T> {
    T first;
    T second;

    private static boolean objectsEqual(Object left, Object right) {
        // A null left side matches only a null right side; otherwise the left object's equals
        // decides.
        return left == right || (left != null && left.equals(right));
    }

    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return objectsEqual(pair.first, this.first) && objectsEqual(pair.second, this.second);
    }

    public int hashCode() {
        // A null slot counts as 0, and XOR ignores order, so hashes 6 and 3 give 5 whichever slot
        // holds which.
        int hashCode = this.first == null ? 0 : this.first.hashCode();
        int secondHash = this.second == null ? 0 : this.second.hashCode();
        return hashCode ^ secondHash;
    }

    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
