// Stand-in for ADF Business Components' oracle.jbo.server.EntityDefImpl: an entity definition read from its
// XML beside the classes, and the finding, loading and creating of its entities over JDBC.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Key;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Entity definition: table, row class and attributes in definition order.
 */
public class EntityDefImpl {
    private static final Map<String, EntityDefImpl> defs = new HashMap<>();

    final String table;
    final Class<?> rowClass;
    final AttributeDefImpl[] attrs;
    final AttributeDefImpl[] keys;

    private EntityDefImpl(Element def) throws ClassNotFoundException {
        table = def.getAttribute("DBObjectName");
        rowClass = Class.forName(def.getAttribute("RowClass"));
        attrs = children(def, "Attribute", "AccessorAttribute");
        keys = java.util.Arrays.stream(attrs).filter(a -> a.primaryKey).toArray(AttributeDefImpl[]::new);
    }

    /**
     * @return the definition of that full name, read once from its XML on the class path
     */
    public static synchronized EntityDefImpl findDefObject(String name) {
        try {
            if (!defs.containsKey(name)) {
                defs.put(name, new EntityDefImpl(loadXml(name)));
            }
            return defs.get(name);
        } catch (ClassNotFoundException e) {
            throw new JboException(e);
        }
    }

    /**
     * @return the root element of the definition XML of that full name
     */
    static Element loadXml(String name) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(EntityDefImpl.class.getResourceAsStream("/" + name.replace('.', '/') + ".xml"))
                .getDocumentElement();
        } catch (Exception e) {
            throw new JboException("Definition " + name + " not found: " + e);
        }
    }

    /**
     * @return the child elements of the given tag names as attributes, indexed in document order
     */
    static AttributeDefImpl[] children(Element def, String... tags) {
        java.util.List<AttributeDefImpl> list = new java.util.ArrayList<>();
        NodeList nodes = def.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element
                && java.util.Arrays.asList(tags).contains(((Element) nodes.item(i)).getTagName())) {
                list.add(new AttributeDefImpl((Element) nodes.item(i), list.size()));
            }
        }
        return list.toArray(new AttributeDefImpl[0]);
    }

    /**
     * @return the entity with that key: the transaction's own, else the row read from the table, else null
     */
    public EntityImpl findByPrimaryKey(DBTransaction txn, Key key) {
        EntityImpl cached = cached(txn, key);
        if (cached != null) {
            return cached;
        }
        try (PreparedStatement st = txn.createPreparedStatement("SELECT * FROM " + table + whereKey(), 0)) {
            for (int i = 0; i < keys.length; i++) {
                st.setObject(i + 1, AttributeDefImpl.toJdbc(key.getKeyValues()[i]));
            }
            ResultSet rs = st.executeQuery();
            return rs.next() ? load(txn, rs) : null;
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /**
     * @return the transaction's entity with the key of the current result row, else a new one holding it
     */
    EntityImpl load(DBTransaction txn, ResultSet rs) throws SQLException {
        EntityImpl e = newInstance(txn);
        for (AttributeDefImpl a : attrs) {
            if (a.column != null) {
                e.values[a.index] = a.toJava(rs.getObject(a.column));
            }
        }
        EntityImpl cached = cached(txn, e.getKey());
        if (cached != null) {
            return cached;
        }
        e.state = EntityImpl.STATUS_UNMODIFIED;
        txn.entities.add(e);
        return e;
    }

    /**
     * @return the WHERE clause that matches the key attributes' columns to bind parameters, in key order
     */
    String whereKey() {
        StringBuilder where = new StringBuilder(" WHERE 1=1");
        for (AttributeDefImpl k : keys) {
            where.append(" AND ").append(k.column).append("=?");
        }
        return where.toString();
    }

    private EntityImpl cached(DBTransaction txn, Key key) {
        for (EntityImpl e : txn.entities) {
            if (e.def == this && e.getKey().equals(key)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Creates a new entity through its create method; it joins the transaction only when that succeeds.
     */
    EntityImpl createInstance(DBTransaction txn, AttributeList list) {
        EntityImpl e = newInstance(txn);
        e.create(list);
        txn.entities.add(e);
        txn.pending.add(e);
        return e;
    }

    private EntityImpl newInstance(DBTransaction txn) {
        try {
            EntityImpl e = (EntityImpl) rowClass.getDeclaredConstructor().newInstance();
            e.def = this;
            e.txn = txn;
            e.values = new Object[attrs.length];
            return e;
        } catch (ReflectiveOperationException ex) {
            throw new JboException(ex);
        }
    }
}
