// Stand-in for ADF Business Components' oracle.jbo.server.EntityImpl: attribute values by index, state
// tracking in its transaction, association lookup and the INSERT, UPDATE and DELETE of doDML over JDBC.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.domain.Timestamp;

/**
 * One row of an entity's table, as the transaction holds it.
 */
public abstract class EntityImpl {
    public static final byte STATUS_UNMODIFIED = 0;
    public static final byte STATUS_NEW = 2;
    public static final byte STATUS_DELETED = 3;
    public static final byte STATUS_MODIFIED = 4;
    public static final byte STATUS_DEAD = 5;
    public static final int DML_INSERT = 1;
    public static final int DML_UPDATE = 2;
    public static final int DML_DELETE = 3;

    EntityDefImpl def;
    DBTransaction txn;
    Object[] values;
    byte state = STATUS_NEW;

    /**
     * @return the key attributes' values in key order
     */
    public Key getKey() {
        Object[] key = new Object[def.keys.length];
        for (int i = 0; i < key.length; i++) {
            key[i] = values[def.keys[i].index];
        }
        return new Key(key);
    }

    /**
     * @return the stored value; for an empty association accessor, the parent entity whose key attributes
     *         hold this entity's values of the same names
     */
    protected Object getAttributeInternal(int index) {
        String target = def.attrs[index].target;
        if (values[index] != null || target == null) {
            return values[index];
        }
        EntityDefImpl parent = EntityDefImpl.findDefObject(target);
        Object[] key = new Object[parent.keys.length];
        for (int i = 0; i < key.length; i++) {
            key[i] = values[AttributeDefImpl.indexOf(def.attrs, parent.keys[i].name)];
        }
        return parent.findByPrimaryKey(txn, new Key(key));
    }

    /**
     * Stores the value; an unmodified entity becomes modified and is posted on the next commit.
     */
    protected void setAttributeInternal(int index, Object value) {
        values[index] = value;
        if (state == STATUS_UNMODIFIED) {
            state = STATUS_MODIFIED;
            txn.pending.add(this);
        }
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    /**
     * Reads an attribute through its accessor.
     */
    public Object getAttribute(String name) {
        int index = AttributeDefImpl.indexOf(def.attrs, name);
        try {
            return getAttrInvokeAccessor(index, def.attrs[index]);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new JboException(e);
        }
    }

    /**
     * Writes an attribute through its accessor.
     */
    public void setAttribute(String name, Object value) {
        int index = AttributeDefImpl.indexOf(def.attrs, name);
        try {
            setAttrInvokeAccessor(index, value, def.attrs[index]);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new JboException(e);
        }
    }

    /**
     * Initializes a new entity with the list's values.
     */
    protected void create(AttributeList attributeList) {
        if (attributeList != null) {
            for (String name : attributeList.getAttributeNames()) {
                setAttributeInternal(AttributeDefImpl.indexOf(def.attrs, name), attributeList.getAttribute(name));
            }
        }
    }

    /**
     * Marks the entity for deletion; a new one is dropped from the transaction.
     */
    public void remove() {
        txn.pending.remove(this);
        if (state == STATUS_NEW) {
            state = STATUS_DEAD;
            txn.entities.remove(this);
        } else {
            state = STATUS_DELETED;
            txn.pending.add(this);
        }
    }

    /**
     * Empty in this stub, so no row lock is taken; ADF's lock locks the entity's database row.
     */
    public void lock() {
    }

    /**
     * Fills the history columns and writes the row with bind parameters.
     */
    protected void doDML(int operation, TransactionEvent e) {
        Timestamp now = new Timestamp(new java.sql.Timestamp(System.currentTimeMillis()));
        List<String> columns = new ArrayList<>();
        List<Object> binds = new ArrayList<>();
        for (AttributeDefImpl a : def.attrs) {
            if (a.column == null) {
                continue;
            }
            if (operation == DML_INSERT && "CreatedOn".equals(a.history)
                || operation != DML_DELETE && "ModifiedOn".equals(a.history)) {
                values[a.index] = now;
            }
            // Updates set every mapped non-key column here; ADF by default sets only the
            // attributes that changed.
            if (operation == DML_INSERT || operation == DML_UPDATE && !a.primaryKey) {
                columns.add(a.column);
                binds.add(values[a.index]);
            }
        }
        String sql = operation == DML_INSERT
            ? "INSERT INTO " + def.table + " (" + String.join(",", columns) + ") VALUES ("
              + String.join(",", java.util.Collections.nCopies(columns.size(), "?")) + ")"
            : operation == DML_UPDATE ? "UPDATE " + def.table + " SET " + String.join("=?,", columns) + "=?" + def.whereKey()
            : "DELETE FROM " + def.table + def.whereKey();
        if (operation != DML_INSERT) {
            binds.addAll(java.util.Arrays.asList(getKey().getKeyValues()));
        }
        try (PreparedStatement st = txn.createPreparedStatement(sql, 0)) {
            for (int i = 0; i < binds.size(); i++) {
                st.setObject(i + 1, AttributeDefImpl.toJdbc(binds.get(i)));
            }
            st.executeUpdate();
        } catch (SQLException ex) {
            throw new JboException(ex);
        }
    }
}
