// Stand-in for ADF Business Components' oracle.jbo.AttributeList: only the members this project calls.
package oracle.jbo;

/**
 * Attribute values by name.
 */
public interface AttributeList {
    String[] getAttributeNames();

    Object getAttribute(String name);
}
