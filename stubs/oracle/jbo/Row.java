// Stand-in for ADF Business Components' oracle.jbo.Row: only the members this project calls.
package oracle.jbo;

/**
 * One row of a row set, read and written by attribute name.
 */
public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    void remove();
}
