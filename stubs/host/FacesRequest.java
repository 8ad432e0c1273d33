// Stand-in for the JSF request of the web application that hosts this model: a FacesContext that makes
// itself current, whose EL context resolves #{pageFlowScope.NAME} from a map and
// #{data.NAME.dataProvider} to the application module of a data control.
package host;

import java.util.Map;

import javax.el.ELContext;
import javax.el.ELManager;
import javax.el.ExpressionFactory;
import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

/**
 * The current request, with ADF's page-flow scope and data control bindings.
 */
public class FacesRequest extends FacesContextWrapper {
    private final ELManager el = new ELManager();

    /**
     * Makes a request current whose page-flow scope is the map and whose data control of that name
     * provides the application module.
     */
    public FacesRequest(Map<String, Object> pageFlowScope, String dataControl, Object applicationModule) {
        el.defineBean("pageFlowScope", pageFlowScope);
        el.defineBean("data", Map.of(dataControl, Map.of("dataProvider", applicationModule)));
        setCurrentInstance(this);
    }

    @Override
    public FacesContext getWrapped() {
        // With no wrapped context, every FacesContext method not overridden here throws
        // NullPointerException in this stub, where a real request's context answers it.
        return null;
    }

    @Override
    public Application getApplication() {
        return new ApplicationWrapper() {
            @Override
            public Application getWrapped() {
                return null;
            }

            @Override
            public ExpressionFactory getExpressionFactory() {
                return ELManager.getExpressionFactory();
            }
        };
    }

    @Override
    public ELContext getELContext() {
        return el.getELContext();
    }

    @Override
    public void release() {
        setCurrentInstance(null);
    }
}
