/*
 * Gives typed get and set access to five named bind variables of an ADF view object, all held in
 * its variable manager. ensureVariableManager creates that manager on first use, so these
 * accessors work before any variable has been read.
 */
package oblerel.model.views;

import oracle.jbo.server.ViewObjectImpl;

public class LovPRDocNoVOImpl extends ViewObjectImpl {
    public LovPRDocNoVOImpl() {
    }

    public String getCldIdBind() {
        // The cast means a value of another type stored under this name throws ClassCastException,
        // and an unset variable returns null.
        return (String)ensureVariableManager().getVariableValue("CldIdBind");
    }

    public void setCldIdBind(String value) {
        ensureVariableManager().setVariableValue("CldIdBind", value);
    }

    public String getOrgIdBind() {
        return (String)ensureVariableManager().getVariableValue("OrgIdBind");
    }

    public void setOrgIdBind(String value) {
        ensureVariableManager().setVariableValue("OrgIdBind", value);
    }

    public Integer getSlocIdBind() {
        // This one is read as an Integer, whereas CldIdBind and OrgIdBind are Strings.
        return (Integer)ensureVariableManager().getVariableValue("SlocIdBind");
    }

    public void setSlocIdBind(Integer value) {
        ensureVariableManager().setVariableValue("SlocIdBind", value);
    }

    public String getPrStatBind() {
        return (String)ensureVariableManager().getVariableValue("PrStatBind");
    }

    public void setPrStatBind(String value) {
        ensureVariableManager().setVariableValue("PrStatBind", value);
    }

    public String getPrNoBind() {
        return (String)ensureVariableManager().getVariableValue("PrNoBind");
    }

    /**
     * A new value only changes the rows after the query next runs.
     */
    public void setPrNoBind(String value) {
        ensureVariableManager().setVariableValue("PrNoBind", value);
    }
}
