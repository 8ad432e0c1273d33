// Stand-in for ADF Business Components' oracle.jbo.client.Configuration: creates a root application module
// from the named configuration of the bc4j.xcfg file in the module's common package.
package oracle.jbo.client;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleImpl;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Root application modules by configuration name; the configuration holds the JDBC URL.
 */
public class Configuration {
    /**
     * @param qualifiedAMDefName full name of the application module definition
     * @param configName name of an AppModuleConfig of the definition package's common/bc4j.xcfg
     */
    public static ApplicationModule createRootApplicationModule(String qualifiedAMDefName, String configName) {
        String pkg = qualifiedAMDefName.substring(0, qualifiedAMDefName.lastIndexOf('.'));
        try {
            NodeList configs = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(Configuration.class.getResourceAsStream("/" + pkg.replace('.', '/') + "/common/bc4j.xcfg"))
                .getElementsByTagName("AppModuleConfig");
            for (int i = 0; i < configs.getLength(); i++) {
                Element config = (Element) configs.item(i);
                if (config.getAttribute("name").equals(configName)) {
                    // Only the JDBCURL attribute is read; configurations that name a data source
                    // instead, which ADF supports, are not handled here.
                    Connection connection = DriverManager.getConnection(config.getAttribute("JDBCURL"));
                    connection.setAutoCommit(false);
                    return ApplicationModuleImpl.create(qualifiedAMDefName, connection);
                }
            }
        } catch (Exception e) {
            throw new JboException(e);
        }
        throw new JboException("Configuration " + configName + " not found");
    }

    /**
     * Closes the module's connection.
     */
    public static void releaseRootApplicationModule(ApplicationModule am, boolean remove) {
        // remove is ignored and the connection always closed; ADF keeps the module pooled when
        // remove is false.
        try {
            ((ApplicationModuleImpl) am).getDBTransaction().createStatement(0).getConnection().close();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }
}
