/*
 * Holds one RFQ header's attributes in the entity base class's indexed storage. Each typed getter
 * and setter reads or writes a fixed index, and the nested enum maps an index back to those typed
 * methods. That lets the framework's generic get and set by index reach the same code as direct
 * calls. The index constants, the enum constants and the entity definition must list the
 * attributes in one order, because an index is only firstIndex plus an ordinal. The two timestamp
 * attributes have getters but no public setters; the enum writes them by index without a cast.
 */
package oblerel.model.entities;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for one RFQ header, the parent of its item lines (MmRfqItmEOImpl) and terms-and-conditions
 * lines (MmRfqTncEOImpl), which record their modifying user on it.
 */
public class MmRfqEOImpl extends EntityImpl {

    /**
     * Indexes come from firstIndex (0) plus the enum ordinal. Keep the enum in the attribute order of
     * the entity definition.
     */
    public static final int CLDID = AttributesEnum.CldId.index();
    /**
     * Each constant is resolved once when the class initialises. For example, SlocId is ordinal 1,
     * so SLOCID is 0 + 1 = 1, and USRIDMODDT comes to 10.
     */
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int DOCDT = AttributesEnum.DocDt.index();
    public static final int PRDOCID = AttributesEnum.PrDocId.index();
    public static final int RFQSTAT = AttributesEnum.RfqStat.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();

    /**
     * This is the default constructor (do not remove).
     */
    public MmRfqEOImpl() {
    }


    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The name must equal the entity definition's package-qualified name. The lookup runs on
        // every call and nothing is cached in this class.
        return EntityDefImpl.findDefObject("oblerel.model.entities.MmRfqEO");
    }


    /**
     * Gets the attribute value for the attribute CldId.
     *
     * @return the CldId
     */
    public String getCldId() {
        // The value is cast to String, so a slot holding any other type would throw
        // ClassCastException here rather than in the caller.
        return (String) getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute CldId.
     *
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        // Writes by index through EntityImpl, the same path every setter in this class takes.
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for the attribute SlocId.
     *
     * @return the SlocId
     */
    public Integer getSlocId() {
        // Read as Integer. RfqExample and the tests pass int literals such as 1, which autobox to
        // Integer when set by name.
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
     * Gets the attribute value for the attribute DocDt.
     *
     * @return the DocDt
     */
    public Date getDocDt() {
        // The type is oracle.jbo.domain.Date, not java.util.Date. Callers wrap a java.sql.Date, as
        // the example and tests do.
        return (Date) getAttributeInternal(DOCDT);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute DocDt.
     *
     * @param value value to set the DocDt
     */
    public void setDocDt(Date value) {
        setAttributeInternal(DOCDT, value);
    }

    /**
     * Gets the attribute value for the attribute PrDocId.
     *
     * @return the PrDocId
     */
    public String getPrDocId() {
        return (String) getAttributeInternal(PRDOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute PrDocId.
     *
     * @param value value to set the PrDocId
     */
    public void setPrDocId(String value) {
        setAttributeInternal(PRDOCID, value);
    }

    /**
     * Gets the attribute value for the attribute RfqStat.
     *
     * @return the RfqStat
     */
    public String getRfqStat() {
        return (String) getAttributeInternal(RFQSTAT);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute RfqStat.
     *
     * @param value value to set the RfqStat
     */
    public void setRfqStat(String value) {
        setAttributeInternal(RFQSTAT, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreate.
     *
     * @return the UsrIdCreate
     */
    public Integer getUsrIdCreate() {
        // The example and tests store 7 here, the numeric user from GLBL_APP_USR.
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
        // There is no public setter, so this value changes only through the enum's put or the
        // framework.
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
        // Like the creation timestamp, this has only a getter.
        return (Timestamp) getAttributeInternal(USRIDMODDT);
    }

    /**
     * Dispatch table from attribute index to typed accessor, in the order of the definition.
     */
    public enum AttributesEnum {
        /**
         * The order of constants fixes every index. Inserting one shifts all that follow and must
         * be matched in the definition and the constants above.
         */
        CldId {
            public Object get(MmRfqEOImpl obj) {
                return obj.getCldId();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                obj.setCldId((String) value);
            }
        }
        ,
        SlocId {
            public Object get(MmRfqEOImpl obj) {
                return obj.getSlocId();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                obj.setSlocId((Integer) value);
            }
        }
        ,
        OrgId {
            public Object get(MmRfqEOImpl obj) {
                return obj.getOrgId();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                obj.setOrgId((String) value);
            }
        }
        ,
        DocId {
            public Object get(MmRfqEOImpl obj) {
                return obj.getDocId();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                obj.setDocId((String) value);
            }
        }
        ,
        DocDt {
            public Object get(MmRfqEOImpl obj) {
                return obj.getDocDt();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                obj.setDocDt((Date) value);
            }
        }
        ,
        PrDocId {
            public Object get(MmRfqEOImpl obj) {
                return obj.getPrDocId();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                obj.setPrDocId((String) value);
            }
        }
        ,
        RfqStat {
            public Object get(MmRfqEOImpl obj) {
                return obj.getRfqStat();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                obj.setRfqStat((String) value);
            }
        }
        ,
        UsrIdCreate {
            public Object get(MmRfqEOImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                obj.setUsrIdCreate((Integer) value);
            }
        }
        ,
        UsrIdCreateDt {
            public Object get(MmRfqEOImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                // With no typed setter to call, put writes the raw value at this constant's own
                // index, uncast.
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        UsrIdMod {
            public Object get(MmRfqEOImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                obj.setUsrIdMod((Integer) value);
            }
        }
        ,
        UsrIdModDt {
            public Object get(MmRfqEOImpl obj) {
                return obj.getUsrIdModDt();
            }

            public void put(MmRfqEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * values() returns a new array on every call, so one copy is kept after its first use.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Zero means each constant's ordinal is exactly its attribute index.
         */
        private static int firstIndex = 0;

        public abstract Object get(MmRfqEOImpl object);

        public abstract void put(MmRfqEOImpl object, Object value);

        public int index() {
            // For example, RfqStat has ordinal 6, so its index is 0 + 6 = 6, the same as RFQSTAT.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // Gives one past the last index: 0 + 11 = 11, so the valid indexes run from 0 to 10.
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
        // An index inside the enum's range goes to the typed getter. For example, index 3 selects
        // staticValues()[3], which is DocId, which calls getDocId(). Indexes outside that range
        // are left to the base class.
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
        // The same range check as on read. The return keeps the base class from handling the same
        // index a second time.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
