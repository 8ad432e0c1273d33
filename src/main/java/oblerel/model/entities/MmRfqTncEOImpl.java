package oblerel.model.entities;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Entity row for one TncId entry of an MmRfq. Create fills in only the creating user and the cloud
 * id. Update records the modifying user here and on the parent MmRfq.
 */
public class MmRfqTncEOImpl extends EntityImpl {

    /**
     * Indexes come from firstIndex (0) plus the enum ordinal, so SLOCID is 0 and MMRFQ is 10. Keep
     * the enum in the attribute order of the entity definition.
     */
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int TNCID = AttributesEnum.TncId.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int ENTITYID = AttributesEnum.EntityId.index();
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int MMRFQ = AttributesEnum.MmRfq.index();

    /**
     * This is the default constructor (do not remove).
     */
    public MmRfqTncEOImpl() {
    }


    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // This name must match the full name of the entity definition that findDefObject looks up.
        return EntityDefImpl.findDefObject("oblerel.model.entities.MmRfqTncEO");
    }


    /**
     * Gets the attribute value for the attribute SlocId.
     *
     * @return the SlocId
     */
    public Integer getSlocId() {
        return (Integer) getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute SlocId.
     *
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for the attribute OrgId.
     *
     * @return the OrgId
     */
    public String getOrgId() {
        return (String) getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute OrgId.
     *
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for the attribute DocId.
     *
     * @return the DocId
     */
    public String getDocId() {
        return (String) getAttributeInternal(DOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute DocId.
     *
     * @param value value to set the DocId
     */
    public void setDocId(String value) {
        setAttributeInternal(DOCID, value);
    }

    /**
     * Gets the attribute value for the attribute TncId.
     *
     * @return the TncId
     */
    public Integer getTncId() {
        return (Integer) getAttributeInternal(TNCID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute TncId.
     *
     * @param value value to set the TncId
     */
    public void setTncId(Integer value) {
        setAttributeInternal(TNCID, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreate.
     *
     * @return the UsrIdCreate
     */
    public Integer getUsrIdCreate() {
        return (Integer) getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute UsrIdCreate.
     *
     * @param value value to set the UsrIdCreate
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreateDt.
     *
     * @return the UsrIdCreateDt
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp) getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Gets the attribute value for the attribute UsrIdMod.
     *
     * @return the UsrIdMod
     */
    public Integer getUsrIdMod() {
        return (Integer) getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute UsrIdMod.
     *
     * @param value value to set the UsrIdMod
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdModDt.
     *
     * @return the UsrIdModDt
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp) getAttributeInternal(USRIDMODDT);
    }

    /**
     * Gets the attribute value for the attribute EntityId.
     *
     * @return the EntityId
     */
    public Integer getEntityId() {
        return (Integer) getAttributeInternal(ENTITYID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute EntityId.
     *
     * @param value value to set the EntityId
     */
    public void setEntityId(Integer value) {
        setAttributeInternal(ENTITYID, value);
    }

    /**
     * Gets the attribute value for the attribute CldId.
     *
     * @return the CldId
     */
    public String getCldId() {
        return (String) getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute CldId.
     *
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Dispatch table from attribute index to typed accessor. The order of the constants defines
     * the indexes, so TncId is 3.
     */
    public enum AttributesEnum {
        SlocId {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getSlocId();
            }

            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setSlocId((Integer) value);
            }
        }
        ,
        OrgId {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getOrgId();
            }

            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setOrgId((String) value);
            }
        }
        ,
        DocId {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getDocId();
            }

            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setDocId((String) value);
            }
        }
        ,
        TncId {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getTncId();
            }

            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setTncId((Integer) value);
            }
        }
        ,
        UsrIdCreate {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setUsrIdCreate((Integer) value);
            }
        }
        ,
        UsrIdCreateDt {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            // UsrIdCreateDt has no public setter, so writes go straight to its slot by index.
            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        UsrIdMod {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setUsrIdMod((Integer) value);
            }
        }
        ,
        UsrIdModDt {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getUsrIdModDt();
            }

            // UsrIdModDt is written the same way, for the same reason.
            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        EntityId {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getEntityId();
            }

            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setEntityId((Integer) value);
            }
        }
        ,
        CldId {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getCldId();
            }

            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setCldId((String) value);
            }
        }
        ,
        MmRfq {
            public Object get(MmRfqTncEOImpl obj) {
                return obj.getMmRfq();
            }

            public void put(MmRfqTncEOImpl obj, Object value) {
                obj.setMmRfq((MmRfqEOImpl) value);
            }
        };
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(MmRfqTncEOImpl object);

        public abstract void put(MmRfqTncEOImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * 0 + 11 = 11, so the valid indexes are 0 to 10.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * Caches values() so that each lookup does not clone a new array.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * @param index the index identifying the attribute
     * @param attrDef the attribute definition
     * @return the attribute value
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes outside 0 to 10 are passed to the framework default.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute definition
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // The early return keeps the framework default from running after the enum setter.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }


    /**
     * Gets the attribute value for MmRfq using the alias name MmRfq.
     * @return the value of MmRfq
     */
    public MmRfqEOImpl getMmRfq() {
        return (MmRfqEOImpl) getAttributeInternal(MMRFQ);
    }

    /**
     * Sets <code>value</code> as the attribute value for MmRfq.
     * @param value value to set the  MmRfq
     */
    public void setMmRfq(MmRfqEOImpl value) {
        setAttributeInternal(MMRFQ, value);
    }

    /**
     * Key factory method.
     *
     * @return a  key object based on given key constituents.
     */
    public static Key createPrimaryKey(Integer slocId, String orgId, String docId, Integer tncId, Integer entityId, String cldId) {
        // The key has six parts, in this order. Unlike the item key, it includes EntityId, so all
        // six are needed to find a row.
        return new Key(new Object[]{slocId, orgId, docId, tncId, entityId, cldId});
    }

    /**
     * Evaluates the given EL expression and returns its value as a string.
     */
    public String resolvEl(String data) {
        // Needs an active JSF request. Without one, or when the expression evaluates to null, this
        // throws NullPointerException.
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp  = elFactory.createValueExpression(elContext, data, Object.class);
        return valueExp.getValue(elContext).toString();
    }
    /**
     * Fills in the creating user and cloud id from page flow scope.
     */
    @Override
    protected void create(AttributeList attributeList) {
        // The user id must be a numeric string, or parseInt throws NumberFormatException and
        // creation fails.
        Integer userId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}"));
        String cldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
        // SlocId, OrgId and DocId, which are key parts, are not set here. They have to arrive some
        // other way, such as through attributeList.
        setUsrIdCreate(userId);
        setCldId(cldId);
        super.create(attributeList);
    }

    /**
     * Locking is disabled for this entity.
     */
    public void lock() { /*overriding method for transaction lock*/ }


    /**
     * doDml method for EOImpl.
     *
     *
     * @param operation operation type
     */
    @Override
    protected void doDML(int operation, TransactionEvent e) {
        // Only updates record the modifying user. Inserts and deletes do not.
        if (operation==DML_UPDATE){
            Integer userIdmod = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}"));
            setUsrIdMod(userIdmod);
            // Also records the modifying user on the parent MmRfq. This throws
            // NullPointerException if the row has no parent.
            getMmRfq().setUsrIdMod(userIdmod);
       }
        // The modifying user is set before the framework writes the row, so it is part of the same
        // update.
        super.doDML(operation, e);
    }//end DoDml method

}
