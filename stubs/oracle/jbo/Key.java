// Stand-in for ADF Business Components' oracle.jbo.Key: only the members this project calls.
package oracle.jbo;

import java.util.Arrays;

/**
 * The values of a row's key attributes, in key order; equal when all values are equal.
 */
public class Key {
    private final Object[] values;

    public Key(Object[] values) {
        this.values = values;
    }

    public Object[] getKeyValues() {
        return values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && Arrays.equals(values, ((Key) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
