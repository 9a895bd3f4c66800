package app.util;

import androidx.core.util.Pair;

public class MutablePair<T> {
    T first;
    T second;

    private static boolean objectsEqual(Object left, Object right) {
        return left == right || (left != null && left.equals(right));
    }

    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object obj) {
        boolean result = false;
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        if (objectsEqual(pair.first, this.first) && objectsEqual(pair.second, this.second)) {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        int secondHash = 0;
        T firstValue = this.first;
        int hashCode = firstValue == null ? 0 : firstValue.hashCode();
        T secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        return hashCode ^ secondHash;
    }

    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
