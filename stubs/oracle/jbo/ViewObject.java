// Stand-in for ADF Business Components' oracle.jbo.ViewObject: only the members this project calls.
package oracle.jbo;

/**
 * A named query instance of an application module.
 */
public interface ViewObject extends RowSet {
}
