// Stand-in for ADF Business Components' oracle.jbo.RowIterator: only the members this project calls.
package oracle.jbo;

/**
 * Navigation over the rows of a row set, and creation of new rows in it.
 */
public interface RowIterator {
    Row first();

    Row next();

    Row getCurrentRow();

    int getRowCount();

    /**
     * @return the rows whose attribute equals the value
     */
    Row[] getFilteredRows(String attrName, Object value);

    Row createRow();

    Row createAndInitRow(AttributeList nameValuePair);

    /**
     * Inserts the row before the current row and makes it current.
     */
    void insertRow(Row row);
}
