// Stand-in for ADF Business Components' oracle.jbo.server.AttributeDefImpl: one attribute, bind variable or
// accessor of a definition XML, with the conversions between JDBC values and attribute types.
package oracle.jbo.server;

import java.math.BigDecimal;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;

import org.w3c.dom.Element;

/**
 * Definition of one attribute: its index, name, Java type and column, whether it is part of the primary
 * key, its history kind (CreatedOn, ModifiedOn), the entity attribute a view attribute maps to, and the
 * definition an accessor leads to.
 */
public class AttributeDefImpl {
    final int index;
    final String name;
    final Class<?> type;
    final String column;
    final boolean primaryKey;
    final String history;
    final String entityAttrName;
    final String target;

    AttributeDefImpl(Element e, int index) {
        this.index = index;
        name = e.getAttribute("Name");
        target = e.hasAttribute("Target") ? e.getAttribute("Target") : null;
        entityAttrName = e.hasAttribute("EntityAttrName") ? e.getAttribute("EntityAttrName") : null;
        // ADF takes the column from ColumnName; this stub also derives one when it is absent,
        // ItmUom becoming ITM_UOM, and gives none to accessors (Target) or non-queriable
        // attributes.
        column = target != null || "false".equals(e.getAttribute("IsQueriable")) ? null
            : e.hasAttribute("ColumnName") ? e.getAttribute("ColumnName")
            : name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
        primaryKey = "true".equals(e.getAttribute("PrimaryKey"));
        history = e.getAttribute("HistoryColumn");
        try {
            type = e.hasAttribute("Type") ? Class.forName(e.getAttribute("Type")) : Object.class;
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * @return the index of the named attribute, or -1
     */
    static int indexOf(AttributeDefImpl[] attrs, String name) {
        for (AttributeDefImpl a : attrs) {
            if (a.name.equals(name)) {
                return a.index;
            }
        }
        return -1;
    }

    /**
     * Converts a value read over JDBC to this attribute's type.
     */
    Object toJava(Object v) {
        if (v == null || type.isInstance(v)) {
            return v;
        }
        if (type == Integer.class) {
            return Integer.valueOf(v.toString());
        }
        if (type == String.class) {
            return v.toString();
        }
        if (type == BigDecimal.class) {
            return new BigDecimal(v.toString());
        }
        if (type == Number.class) {
            return new Number(new BigDecimal(v.toString()));
        }
        if (type == Timestamp.class) {
            return new Timestamp((java.sql.Timestamp) v);
        }
        return new Date((java.sql.Date) v);
    }

    /**
     * Converts a domain value to the value JDBC binds.
     */
    static Object toJdbc(Object v) {
        if (v instanceof Number) {
            return ((Number) v).bigDecimalValue();
        }
        if (v instanceof Timestamp) {
            return ((Timestamp) v).timestampValue();
        }
        return v instanceof Date ? ((Date) v).dateValue() : v;
    }
}
