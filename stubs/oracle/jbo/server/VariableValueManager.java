// Stand-in for ADF Business Components' variable value manager (VariableValueManager): the declared bind
// variables of a view object and their values.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.JboException;

/**
 * Bind variable values by name; only declared variables can be set.
 */
public class VariableValueManager {
    private final AttributeDefImpl[] variables;
    private final Map<String, Object> values = new HashMap<>();

    VariableValueManager(AttributeDefImpl[] variables) {
        this.variables = variables;
    }

    /**
     * @return the declared variable of that name, or null
     */
    public AttributeDefImpl lookupVariable(String name) {
        int index = AttributeDefImpl.indexOf(variables, name);
        return index < 0 ? null : variables[index];
    }

    AttributeDefImpl[] getVariables() {
        return variables;
    }

    public Object getVariableValue(String name) {
        // An unset variable gives null in this stub even when it is declared with a default value,
        // whereas ADF returns that default.
        return values.get(name);
    }

    public void setVariableValue(String name, Object value) {
        if (lookupVariable(name) == null) {
            throw new JboException("Variable " + name + " is not declared");
        }
        values.put(name, value);
    }
}
