// Stand-in for ADF Business Components' oracle.jbo.server.ApplicationModuleImpl: the view object instances
// of an application module definition and their transaction.
package oracle.jbo.server;

import java.sql.Connection;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.ViewObject;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Application module: named view object instances sharing one DBTransaction.
 */
public class ApplicationModuleImpl implements ApplicationModule {
    private DBTransaction transaction;
    private final Map<String, ViewObjectImpl> viewObjects = new LinkedHashMap<>();

    /**
     * Creates the application module of that definition on the connection, with its view object instances.
     */
    public static ApplicationModuleImpl create(String defName, Connection connection) {
        Element def = EntityDefImpl.loadXml(defName);
        try {
            ApplicationModuleImpl am = (ApplicationModuleImpl) Class.forName(def.getAttribute("ComponentClass"))
                .getDeclaredConstructor().newInstance();
            am.transaction = new DBTransaction(connection);
            NodeList usages = def.getElementsByTagName("ViewUsage");
            for (int i = 0; i < usages.getLength(); i++) {
                Element usage = (Element) usages.item(i);
                am.createViewObject(usage.getAttribute("Name"), usage.getAttribute("ViewObjectName"));
            }
            return am;
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }

    public ViewObject findViewObject(String name) {
        return viewObjects.get(name);
    }

    public ViewObject[] getViewObjects() {
        return viewObjects.values().toArray(new ViewObject[0]);
    }

    /**
     * Adds an instance of that view definition under the name.
     */
    public ViewObject createViewObject(String name, String defName) {
        ViewObjectImpl vo = createViewObjectImpl(defName);
        // A name already in use silently replaces its instance in this stub; ADF raises a name
        // clash error instead.
        viewObjects.put(name, vo);
        return vo;
    }

    ViewObjectImpl createViewObjectImpl(String defName) {
        Element def = EntityDefImpl.loadXml(defName);
        try {
            ViewObjectImpl vo = (ViewObjectImpl) Class.forName(def.hasAttribute("ComponentClass")
                ? def.getAttribute("ComponentClass") : ViewObjectImpl.class.getName()).getDeclaredConstructor().newInstance();
            vo.init(this, def);
            return vo;
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }
}
