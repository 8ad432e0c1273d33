// Stand-in for ADF Business Components' oracle.jbo.server.ViewObjectImpl: a view object instance that runs
// its definition's query with named binds over JDBC and holds its rows, entity-based or read-only.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import org.w3c.dom.Element;

/**
 * View object instance: query, bind variables, attributes in definition order and rows.
 */
public class ViewObjectImpl implements ViewObject {
    ApplicationModuleImpl am;
    AttributeDefImpl[] attrs;
    private String query;
    private EntityDefImpl entityDef;
    private Class<?> rowClass;
    private VariableValueManager variables;
    private List<Row> rows;
    private int current = -1;

    /**
     * Reads the definition into this instance of the application module.
     */
    void init(ApplicationModuleImpl am, Element def) throws ClassNotFoundException {
        this.am = am;
        attrs = EntityDefImpl.children(def, "ViewAttribute", "ViewAccessor");
        variables = new VariableValueManager(EntityDefImpl.children(def, "Variable"));
        query = def.getElementsByTagName("SQLQuery").item(0).getTextContent().trim();
        rowClass = Class.forName(def.hasAttribute("RowClass") ? def.getAttribute("RowClass")
                                 : ViewRowImpl.class.getName());
        if (def.hasAttribute("Entity")) {
            entityDef = EntityDefImpl.findDefObject(def.getAttribute("Entity"));
        }
    }

    public VariableValueManager ensureVariableManager() {
        return variables;
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        variables.setVariableValue(name, value);
    }

    /**
     * Runs the query, each :name bound to that variable's value, and makes the first row current.
     */
    public void executeQuery() {
        List<Object> binds = new ArrayList<>();
        Matcher m = Pattern.compile(":(\\w+)").matcher(query);
        StringBuffer sql = new StringBuffer();
        while (m.find()) {
            binds.add(AttributeDefImpl.toJdbc(variables.getVariableValue(m.group(1))));
            m.appendReplacement(sql, "?");
        }
        m.appendTail(sql);
        DBTransaction txn = am.getDBTransaction();
        try (PreparedStatement st = txn.createPreparedStatement(sql.toString(), 0)) {
            for (int i = 0; i < binds.size(); i++) {
                st.setObject(i + 1, binds.get(i));
            }
            ResultSet rs = st.executeQuery();
            rows = new ArrayList<>();
            while (rs.next()) {
                ViewRowImpl row = newRow(entityDef == null ? null : entityDef.load(txn, rs));
                for (AttributeDefImpl a : attrs) {
                    // In an entity-based view object this stub reads nothing into the row's own
                    // values, so attributes not mapped to the entity stay null, whereas ADF also
                    // fills SQL-calculated attributes from the query.
                    if (entityDef == null && a.column != null) {
                        row.values[a.index] = a.toJava(rs.getObject(a.column));
                    }
                }
                rows.add(row);
            }
        } catch (SQLException e) {
            throw new JboException(e);
        }
        // This stub makes the first row current, so a following next() returns the second row,
        // whereas ADF leaves the iterator before the first row after executeQuery.
        current = rows.isEmpty() ? -1 : 0;
    }

    private List<Row> rows() {
        if (rows == null) {
            executeQuery();
        }
        return rows;
    }

    private ViewRowImpl newRow(EntityImpl entity) {
        try {
            ViewRowImpl row = (ViewRowImpl) rowClass.getDeclaredConstructor().newInstance();
            row.vo = this;
            row.entity = entity;
            row.values = new Object[attrs.length];
            return row;
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    void removeRow(Row row) {
        rows().remove(row);
        current = Math.min(current, rows.size() - 1);
    }

    public Row first() {
        current = rows().isEmpty() ? -1 : 0;
        return getCurrentRow();
    }

    public Row next() {
        current = Math.min(current + 1, rows().size());
        return getCurrentRow();
    }

    public Row getCurrentRow() {
        return current >= 0 && current < rows().size() ? rows.get(current) : null;
    }

    public int getRowCount() {
        return rows().size();
    }

    public Row[] getFilteredRows(String attrName, Object value) {
        return rows().stream().filter(r -> Objects.equals(r.getAttribute(attrName), value)).toArray(Row[]::new);
    }

    public Row createRow() {
        return createAndInitRow(null);
    }

    public Row createAndInitRow(AttributeList nameValuePair) {
        return newRow(entityDef.createInstance(am.getDBTransaction(), nameValuePair));
    }

    public void insertRow(Row row) {
        rows().add(Math.max(current, 0), row);
        current = rows.indexOf(row);
    }
}
