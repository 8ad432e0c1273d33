/*
 * Exercises the module's service methods against /test-data.sql. It covers the financial-year,
 * workflow-level and workflow-number lookups, the per-transaction document-number counters and the
 * WF_TXN insert. It also covers status changes of the current RFQ, the report table, PR items and
 * PR status, and the search and bind-variable views. The status methods act on the current MmRfq
 * row and write MM_RFQ, so those tests insert a header with header() first and read the result
 * back through status(). Expected values such as 26, WF-7 or 0-01-1 come from that script's rows.
 */
package oblerel.model.services;

import static oblerel.RfqExample.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import oblerel.RfqTestBase;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;

import org.junit.jupiter.api.Test;

class mmRfqAMImplTest extends RfqTestBase {
    /**
     * Wraps a yyyy-mm-dd string in the framework Date type that the service methods take.
     */
    private static Date date(String text) {
        return new Date(java.sql.Date.valueOf(text));
    }

    /**
     * Each test inserts at most one header, so the first MM_RFQ row is that header's status.
     */
    private Object status() throws Exception {
        return query("SELECT RFQ_STAT FROM MM_RFQ");
    }

    @Test
    void financialYearContainingDate() {
        assertEquals(26, am.getFYid("0000", "01", date("2026-12-16")));
        // On this data the second date falls in year 25, and org 02 has no year at all, so the
        // result is null.
        assertEquals(25, am.getFYid("0000", "01", date("2026-03-31")));
        assertNull(am.getFYid("0000", "02", date("2026-12-16")));
    }

    @Test
    void workflowUserLevelAndNumber() {
        // The level depends on the page and document pair given. User 8 has no level, so the
        // result is null.
        assertEquals(2, am.getUsrLvl(0, "01", "1", 7, "MMRFQ", "RFQ"));
        assertEquals(3, am.getUsrLvl(0, "01", "1", 7, "MMPO", "PO"));
        assertNull(am.getUsrLvl(0, "01", "1", 8, "MMRFQ", "RFQ"));
        assertEquals("WF-7", am.getWfNo(0, "01", "1", 7));
        assertNull(am.getWfNo(0, "02", "1", 7));
    }

    @Test
    void insIntoTxnInsertsAllValues() throws Exception {
        assertEquals(1, am.insIntoTxn(0, "01", "1", 7, "D-1", "P", 4, 1, 2, 3, "2026-12-16", "sent", new Number(9)));
        // Shows each column as stored. The 0 passed for the cloud comes back as 0, and TOT_AMT
        // prints with six decimals.
        assertEquals("0|01|1|7|D-1|P|4|1|2|3|2026-12-16|sent|9.000000", query(
            "SELECT CLD_ID||'|'||ORG_ID||'|'||SLOC_ID||'|'||USR_ID||'|'||DOC_ID||'|'||DOC_STAT||'|'||TXN_NO||'|'||"
            + "PAGE_TYPE||'|'||EV_TYPE||'|'||DOC_TYPE||'|'||DOC_DT||'|'||REMARKS||'|'||TOT_AMT FROM WF_TXN"));
    }

    @Test
    void pendingRfqCheckCountsUsersPendingRfqs() {
        header("P");
        am.getDBTransaction().commit();
        assertEquals(1, am.pendingRfqCheck(0, "01", "1", 7));
        assertEquals(0, am.pendingRfqCheck(0, "01", "1", 8));
    }

    @Test
    void sendActionRecordsNextTransactionAndSetsPending() throws Exception {
        header("D");
        // The trailing arguments may be null. Only transaction number 1 matters, so sendAction is
        // expected to record number 2.
        am.insIntoTxn(0, "01", "1", 7, DOC, "D", 1, null, null, null, null, null, null);
        am.sendAction();
        assertEquals("P", status());
        assertEquals("P", query("SELECT DOC_STAT FROM WF_TXN WHERE TXN_NO = 2 AND USR_ID = 7 AND CLD_ID = 0"));
    }

    @Test
    void statusChangesOfCurrentRfqAreCommitted() throws Exception {
        header("P");
        // A header in status P does not count as approved.
        assertFalse(am.isRFQApproved());
        am.updateRfqStatus();
        assertTrue(am.isRFQApproved());
        assertEquals("A", status());
        am.ResetAction();
        assertEquals("D", status());
        // After the reset, with no A row in WF_TXN, the status stays D. Once user 8 records
        // DOC_STAT A for the document, the same call sets A.
        am.updateRFQStatus();
        assertEquals("D", status());
        am.insIntoTxn(0, "01", "1", 7, DOC, "P", 1, null, null, null, null, null, null);
        am.insIntoTxn(0, "01", "1", 8, DOC, "A", 2, null, null, null, null, null, null);
        am.updateRFQStatus();
        assertEquals("A", status());
    }

    @Test
    void callRfqReportReplacesReportLines() throws Exception {
        header("D");
        item("A", 4);
        item("X", 1);
        am.getDBTransaction().commit();
        am.callRfqReport();
        // A second call still leaves two rows, so each call replaces the report rows instead of
        // adding to them.
        am.callRfqReport();
        assertEquals(2L, query("SELECT COUNT(*) FROM MM_RFQ_RPT"));
        assertEquals("Item A 4.000000 NOS", query("SELECT ITM_DESC||' '||RFQ_QTY||' '||ITM_UOM FROM MM_RFQ_RPT WHERE ITM_ID = 'A'"));
        // The row for X exists, because the count is 2, but this data gives X no description.
        assertNull(query("SELECT ITM_DESC FROM MM_RFQ_RPT WHERE ITM_ID = 'X'"));
    }

    @Test
    void prItemsAddedAndPrStatusFollowsRfq() throws Exception {
        header("D");
        am.addItemForPR("PR-1");
        // On this data PR-1 holds items A and B, and A comes in as 6 NOS.
        assertEquals(2, am.getMmRfqItm().getRowCount());
        Row line = am.getMmRfqItm().getFilteredRows("ItmId", "A")[0];
        assertEquals(List.of(new Number(6), "NOS", DOC), List.of(line.getAttribute("RfqQty"), line.getAttribute("ItmUom"),
                                                                line.getAttribute("DocId")));
        assertEquals(1, am.getMmRfqItm().getFilteredRows("ItmId", "B").length);
        assertEquals("PR-1", am.getMmRfq().getCurrentRow().getAttribute("PrDocId"));
        assertEquals("R", query("SELECT PR_STAT FROM MM_PR WHERE DOC_ID = 'PR-1' AND USR_ID_MOD = 7"));
        // The new lines are still only in the view, while MM_PR already shows R by user 7 on the
        // same connection.
        assertEquals(0L, query("SELECT COUNT(*) FROM MM_RFQ_ITM"));
        assertEquals("Y", am.updatePrStatusondelete());
        assertEquals("A", query("SELECT PR_STAT FROM MM_PR WHERE DOC_ID = 'PR-1'"));
        // Both a wrong org and an unknown PR give N.
        assertEquals("N", am.updatePrStatus("PR-1", "02", 0, "R", 7));
        assertEquals("N", am.updatePrStatus("PR-9", "01", 0, "R", 7));
    }

    @Test
    void newEoIdCountsPerTransactionType() throws Exception {
        // Counters are kept per TXN_NO: two calls with 13 give 1 and then 2, and 14 starts its own
        // count.
        assertEquals("0-01-1", am.getNewEoId(0, "01", "1", "01", 13, 0));
        assertEquals("0-01-2", am.getNewEoId(0, "01", "1", "01", 13, 0));
        assertEquals("5-02-1", am.getNewEoId(0, "01", "1", "02", 14, 5));
        assertEquals(2, query("SELECT LAST_NO FROM APP_DOC_NO WHERE TXN_NO = 13"));
    }

    @Test
    void searchFiltersRfqsAndResetDropsStatusAndDate() {
        header("A");
        am.getDBTransaction().commit();
        // Y only when every argument matches the header; changing any single one gives N.
        assertEquals("Y", am.SearchCriteria("A", 0, date("2026-12-01"), "01", 1));
        assertEquals("N", am.SearchCriteria("A", 1, date("2026-12-01"), "01", 1));
        assertEquals("N", am.SearchCriteria("A", 0, date("2026-12-02"), "01", 1));
        assertEquals("N", am.SearchCriteria("P", 0, date("2026-12-01"), "01", 1));
        // After the reset, the list holds the header again with no filter left on it.
        assertEquals("Y", am.rfqresetvalue());
        assertEquals(List.of(DOC), values(am.getMmRfq(), "DocId"));
    }

    @Test
    void criteriaViewAndBindVarSetDeclaredVariablesAndRunAgain() {
        // The instance is named BindVar so that rfqCriteriaView and setBindVar can find it by that
        // name.
        ViewObject vo = am.createViewObject("BindVar", "oblerel.model.services.BindVarVO");
        assertEquals("1", am.rfqCriteriaView("BindVar", 1, "PR-2", "01"));
        assertEquals(List.of("PR-2"), values(vo, "DocId"));
        // The same instance is re-run with the new value, so PR-1 now appears next to PR-2.
        am.setBindVar("PR-1", "BS", "P1", 1);
        assertEquals(List.of("PR-1", "PR-2"), values(vo, "DocId"));
        assertEquals("0", am.rfqCriteriaView("MmRfq", 1, "PR-2", "01"));
    }
}
