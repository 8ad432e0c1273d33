/*
 * Declares the operations that clients of an ADF Business Components application module can call.
 * Because it extends ApplicationModule and holds only signatures, all behaviour lives in whichever
 * class implements it.
 */
package oblerel.model.services.common;

import oracle.jbo.ApplicationModule;
import oracle.jbo.domain.Date;

public interface mmRfqAM extends ApplicationModule {
    void setBindVar(String coa, String bsType, String xxjmiPrdIdBind, Integer page);

    Integer getUsrLvl(Integer cldId, String orgId, String slocId, Integer usrId, String exeProg,
                      String docTy);

    String getWfNo(Integer cldId, String orgId, String slocId, Integer usrId);

    /**
     * The invoice date arrives as a String, and the total uses the ADF Number domain type rather
     * than java.lang.Number.
     */
    Integer insIntoTxn(Integer cldId, String orgId, String slocId, Integer usrId, String prNo,
                    String prStat, Integer txnNo, Integer pageType, Integer evType, Integer docType,
                    String invDt, String remarks, oracle.jbo.domain.Number totAmt);
    
    Integer pendingRfqCheck(Integer cldId, String orgId, String slocId, Integer usrId);

    void updateRfqStatus();

    void sendAction();

    boolean isRFQApproved();

    void callRfqReport();

    /**
     * Unlike most other methods here, this one takes the cldId as a String.
     */
    Integer getFYid(String cldId, String orgId, Date txndt);

    /**
     * Java treats this as a separate method from updateRfqStatus because their names differ in
     * letter case.
     */
    void updateRFQStatus();

    void addItemForPR(String prNo);

    String getNewEoId(Integer cldId, String orgId, String slocId, String orgId1, Integer txnNo,
                    Integer cldId2);

    String updatePrStatus(String prNo, String orgId, Integer cldId, String status, Integer id);

   

    void ResetAction();

    /**
     * Here slocId is an Integer, while the other methods take it as a String.
     */
    String SearchCriteria(String status, Integer cldId, Date fromDate, String orgId, Integer slocId);

    String updatePrStatusondelete();

    String rfqCriteriaView(String viewName, Integer sessId, String objName, String orgid);

    String rfqresetvalue();

}
