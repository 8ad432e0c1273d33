// Stand-in for ADF Business Components' oracle.jbo.NameValuePairs: only the members this project calls.
package oracle.jbo;

import java.util.Arrays;

/**
 * An attribute list given as parallel arrays of names and values.
 */
public class NameValuePairs implements AttributeList {
    private final String[] names;
    private final Object[] values;

    public NameValuePairs(String[] names, Object[] values) {
        this.names = names;
        this.values = values;
    }

    public String[] getAttributeNames() {
        return names;
    }

    public Object getAttribute(String name) {
        return values[Arrays.asList(names).indexOf(name)];
    }
}
