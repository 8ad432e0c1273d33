// Stand-in for ADF Business Components' oracle.jbo.RowSet: only the members this project calls.
package oracle.jbo;

/**
 * Rows of a query with named bind variables.
 */
public interface RowSet extends RowIterator {
    void executeQuery();

    void setNamedWhereClauseParam(String name, Object value);
}
