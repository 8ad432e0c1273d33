// Stand-in for ADF Business Components' oracle.jbo.ApplicationModule (not served by any registry):
// only the members this project calls.
package oracle.jbo;

/**
 * A container of view object instances sharing one transaction.
 */
public interface ApplicationModule {
    /**
     * @return the view object instance of that name, or null
     */
    ViewObject findViewObject(String name);
}
