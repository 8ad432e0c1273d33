package oblerel.model.entities;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Entity row for one item line of an MmRfq, linked to its parent through the MmRfq accessor. On
 * create it takes the user, location, organisation and cloud id from page flow scope. On update it
 * records the modifying user on itself and on the parent.
 */
public class MmRfqItmEOImpl extends EntityImpl {

    /**
     * Each constant is firstIndex (0) plus the enum ordinal, so SLOCID is 0 and MMRFQ is 16. The
     * enum order must match the attribute order of the entity definition, or every getter and
     * setter reads the wrong slot.
     */
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int ITMID = AttributesEnum.ItmId.index();
    public static final int RFQQTY = AttributesEnum.RfqQty.index();
    public static final int ITMUOM = AttributesEnum.ItmUom.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int ENTITYID = AttributesEnum.EntityId.index();
    public static final int SOQTY = AttributesEnum.SoQty.index();
    public static final int SODOCID = AttributesEnum.SoDocId.index();
    public static final int DESIREDPRICE = AttributesEnum.DesiredPrice.index();
    public static final int DESIREDDISC = AttributesEnum.DesiredDisc.index();
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int MMRFQ = AttributesEnum.MmRfq.index();

    /**
     * This is the default constructor (do not remove).
     */
    public MmRfqItmEOImpl() {
    }


    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // This name must match the full name of the entity definition exactly, because
        // findDefObject looks the definition up by it.
        return EntityDefImpl.findDefObject("oblerel.model.entities.MmRfqItmEO");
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
     * Gets the attribute value for the attribute ItmId.
     *
     * @return the ItmId
     */
    public String getItmId() {
        return (String) getAttributeInternal(ITMID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute ItmId.
     *
     * @param value value to set the ItmId
     */
    public void setItmId(String value) {
        setAttributeInternal(ITMID, value);
    }

    /**
     * Gets the attribute value for the attribute RfqQty.
     *
     * @return the RfqQty
     */
    public Number getRfqQty() {
        return (Number) getAttributeInternal(RFQQTY);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute RfqQty.
     *
     * @param value value to set the RfqQty
     */
    public void setRfqQty(Number value) {
        setAttributeInternal(RFQQTY, value);
    }

    /**
     * Gets the attribute value for the attribute ItmUom.
     *
     * @return the ItmUom
     */
    public String getItmUom() {
        return (String) getAttributeInternal(ITMUOM);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute ItmUom.
     *
     * @param value value to set the ItmUom
     */
    public void setItmUom(String value) {
        setAttributeInternal(ITMUOM, value);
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
     * Gets the attribute value for the attribute SoQty.
     *
     * @return the SoQty
     */
    public Number getSoQty() {
        return (Number) getAttributeInternal(SOQTY);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute SoQty.
     *
     * @param value value to set the SoQty
     */
    public void setSoQty(Number value) {
        setAttributeInternal(SOQTY, value);
    }

    /**
     * Gets the attribute value for the attribute SoDocId.
     *
     * @return the SoDocId
     */
    public String getSoDocId() {
        return (String) getAttributeInternal(SODOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute SoDocId.
     *
     * @param value value to set the SoDocId
     */
    public void setSoDocId(String value) {
        setAttributeInternal(SODOCID, value);
    }

    /**
     * Gets the attribute value for the attribute DesiredPrice.
     *
     * @return the DesiredPrice
     */
    public Number getDesiredPrice() {
        return (Number) getAttributeInternal(DESIREDPRICE);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute DesiredPrice.
     *
     * @param value value to set the DesiredPrice
     */
    public void setDesiredPrice(Number value) {
        setAttributeInternal(DESIREDPRICE, value);
    }

    /**
     * Gets the attribute value for the attribute DesiredDisc.
     *
     * @return the DesiredDisc
     */
    public Number getDesiredDisc() {
        return (Number) getAttributeInternal(DESIREDDISC);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute DesiredDisc.
     *
     * @param value value to set the DesiredDisc
     */
    public void setDesiredDisc(Number value) {
        setAttributeInternal(DESIREDDISC, value);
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
     * Maps each attribute index to its typed getter and setter, so generic attribute access goes
     * through the same methods as direct calls. The declaration order matters because index() is
     * derived from ordinal().
     */
    public enum AttributesEnum {
        SlocId {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getSlocId();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                // Generic writes must pass the exact attribute type. A value of another type fails
                // this cast with ClassCastException.
                obj.setSlocId((Integer) value);
            }
        }
        ,
        OrgId {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getOrgId();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setOrgId((String) value);
            }
        }
        ,
        DocId {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getDocId();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setDocId((String) value);
            }
        }
        ,
        ItmId {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getItmId();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setItmId((String) value);
            }
        }
        ,
        RfqQty {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getRfqQty();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setRfqQty((Number) value);
            }
        }
        ,
        ItmUom {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getItmUom();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setItmUom((String) value);
            }
        }
        ,
        UsrIdCreate {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setUsrIdCreate((Integer) value);
            }
        }
        ,
        UsrIdCreateDt {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            // UsrIdCreateDt has no public setter, so the value is written straight into its slot
            // by index.
            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        UsrIdMod {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setUsrIdMod((Integer) value);
            }
        }
        ,
        UsrIdModDt {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getUsrIdModDt();
            }

            // UsrIdModDt has no public setter either, so it is also written by index.
            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        EntityId {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getEntityId();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setEntityId((Integer) value);
            }
        }
        ,
        SoQty {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getSoQty();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setSoQty((Number) value);
            }
        }
        ,
        SoDocId {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getSoDocId();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setSoDocId((String) value);
            }
        }
        ,
        DesiredPrice {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getDesiredPrice();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setDesiredPrice((Number) value);
            }
        }
        ,
        DesiredDisc {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getDesiredDisc();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setDesiredDisc((Number) value);
            }
        }
        ,
        CldId {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getCldId();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setCldId((String) value);
            }
        }
        ,
        MmRfq {
            public Object get(MmRfqItmEOImpl obj) {
                return obj.getMmRfq();
            }

            public void put(MmRfqItmEOImpl obj, Object value) {
                obj.setMmRfq((MmRfqEOImpl) value);
            }
        };
        /**
         * Holds the result of values(), which returns a fresh array copy on every call.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(MmRfqItmEOImpl object);

        public abstract void put(MmRfqItmEOImpl object, Object value);

        /**
         * Position in the attribute list is firstIndex plus the ordinal. For example, RfqQty is 0
         * + 4 = 4.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last index this enum handles: 0 + 17 = 17.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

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
        // Indexes 0 to 16 are served through the enum. Any other index is passed to the framework
        // default.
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
        // Uses the same range check as the getter. The early return keeps the default path from
        // running after the enum setter.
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
    public static Key createPrimaryKey(Integer slocId, String orgId, String docId, String itmId, String cldId) {
        // The values must follow the key attribute order: SlocId, OrgId, DocId, ItmId, CldId. A
        // key built in another order finds no row.
        return new Key(new Object[]{slocId, orgId, docId, itmId, cldId});
    }

    /**
     * Evaluates the given EL expression and returns its value as a string.
     */
    public String resolvEl(String data) {
        // Needs an active JSF request. Without one, getCurrentInstance() returns null and the next
        // line throws NullPointerException. If the expression evaluates to null, toString below
        // throws NullPointerException too.
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp  = elFactory.createValueExpression(elContext, data, Object.class);
        return valueExp.getValue(elContext).toString();
    }

    /**
     * Fills in the creating user, service location, organisation and cloud id from page flow scope.
     */
    @Override
    protected void create(AttributeList attributeList) {
        // Both ids must be numeric strings in page flow scope. Otherwise parseInt throws
        // NumberFormatException and the row is not created.
        Integer userId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}"));
        Integer slocid = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
        String orgid = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
        String cldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
        // SlocId, OrgId and CldId are parts of the key built in createPrimaryKey, so they are
        // filled here before the framework create runs.
        setUsrIdCreate(userId);
        setOrgId(orgid);
        setSlocId(slocid);
        setCldId(cldId);
        super.create(attributeList);
    }

    /**
     * doDml method for EOImpl.
     *
     *
     * @param operation operation type
     */
    @Override
    protected void doDML(int operation, TransactionEvent e) {
        // Only updates record the modifying user. Inserts and deletes leave UsrIdMod as it is.
        if (operation==DML_UPDATE){
            Integer userIdmod = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}"));
            setUsrIdMod(userIdmod);
            // Editing an item also records the modifying user on the parent MmRfq row. This throws
            // NullPointerException if the item has no parent.
            getMmRfq().setUsrIdMod(userIdmod);
       }
        // The stamps are set before the framework writes the row, so they are included in the
        // update it issues.
        super.doDML(operation, e);
    }//end DoDml method

    /**
     * Locking is disabled for this entity.
     */
    @Override
    public void lock() { /*overriding method for transaction lock*/ }


}
