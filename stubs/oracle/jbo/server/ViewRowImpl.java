// Stand-in for ADF Business Components' oracle.jbo.server.ViewRowImpl: a row whose entity-based attributes
// read and write its entity, whose transient ones live in the row, and whose accessors give row sets.
package oracle.jbo.server;

import oracle.jbo.JboException;
import oracle.jbo.Row;

/**
 * One row of a view object.
 */
public class ViewRowImpl implements Row {
    ViewObjectImpl vo;
    EntityImpl entity;
    Object[] values;

    protected EntityImpl getEntity(int index) {
        return entity;
    }

    /**
     * @return the entity's value, the row's own value, or for an accessor a row set of its view object
     *         bound by this row's attributes of the variables' names
     */
    protected Object getAttributeInternal(int index) {
        AttributeDefImpl a = vo.attrs[index];
        if (a.entityAttrName != null) {
            return entity.getAttributeInternal(AttributeDefImpl.indexOf(entity.def.attrs, a.entityAttrName));
        }
        if (a.target == null) {
            return values[index];
        }
        ViewObjectImpl rowSet = vo.am.createViewObjectImpl(a.target);
        for (AttributeDefImpl v : rowSet.ensureVariableManager().getVariables()) {
            if (AttributeDefImpl.indexOf(vo.attrs, v.name) >= 0) {
                rowSet.setNamedWhereClauseParam(v.name, getAttribute(v.name));
            }
        }
        return rowSet;
    }

    protected void setAttributeInternal(int index, Object value) {
        AttributeDefImpl a = vo.attrs[index];
        if (a.entityAttrName != null) {
            entity.setAttributeInternal(AttributeDefImpl.indexOf(entity.def.attrs, a.entityAttrName), value);
        } else {
            values[index] = value;
        }
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    public Object getAttribute(String name) {
        // An undeclared name gives a negative index and an ArrayIndexOutOfBoundsException in this
        // stub, where ADF throws a NoDefException; setAttribute below does the same.
        int index = AttributeDefImpl.indexOf(vo.attrs, name);
        try {
            return getAttrInvokeAccessor(index, vo.attrs[index]);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new JboException(e);
        }
    }

    public void setAttribute(String name, Object value) {
        int index = AttributeDefImpl.indexOf(vo.attrs, name);
        try {
            setAttrInvokeAccessor(index, value, vo.attrs[index]);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new JboException(e);
        }
    }

    /**
     * Removes the row and its entity.
     */
    public void remove() {
        entity.remove();
        vo.removeRow(this);
    }
}
