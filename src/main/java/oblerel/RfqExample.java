/*
 * Runs the RFQ model outside its host. start loads the schema and a data script through the root
 * module's own transaction, commits them, and makes a request current that carries the page-flow
 * map and the data control. main then works on that one module the way the screen would: it
 * creates and commits a header with its lines, changes them as another user, reads lookups and
 * lists of values, and calls the client-interface actions, printing table contents after each
 * step. The page-flow map is shared state. main changes the active user by putting a new
 * GLBL_APP_USR into that same map between calls, so the order of puts, changes and commits
 * matters.
 */
package oblerel;

import host.FacesRequest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oblerel.model.entities.MmRfqItmEOImpl;
import oblerel.model.entities.MmRfqTncEOImpl;
import oblerel.model.services.common.mmRfqAM;
import oblerel.model.services.mmRfqAMImpl;
import oblerel.model.views.LovPRDocNoVOImpl;

import oracle.jbo.NameValuePairs;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;

/**
 * Starts the RFQ model as its host does (database, root application module, request with page-flow scope
 * and data control), then acts once as the RFQ screen would on each job and prints what comes back.
 */
public class RfqExample {

    /**
     * @return page-flow values of user 7 at location 1 of org 01 in cloud 0000, head office 01
     */
    public static Map<String, Object> pageFlowScope() {
        // The Map.of values are copied into a HashMap because callers later put a different
        // GLBL_APP_USR into the map, and Map.of alone would throw UnsupportedOperationException on
        // put.
        return new HashMap<>(Map.of("GLBL_APP_USR", "7", "GLBL_APP_SERV_LOC", "1", "GLBL_APP_USR_ORG", "01",
                                    "GLBL_APP_CLD_ID", "0000", "GLBL_HO_ORG_ID", "01"));
    }

    /**
     * Builds the database from the schema and the data script, creates the root application module and
     * makes a request current with the page-flow scope and the data control mmRfqAMDataControl.
     */
    public static mmRfqAMImpl start(String dataScript, Map<String, Object> pageFlowScope)
        throws IOException, SQLException {
        // The module is created before the scripts run because the scripts execute through its own
        // DB transaction, so the schema and data sit on the connection the model later queries.
        mmRfqAMImpl am = (mmRfqAMImpl) Configuration.createRootApplicationModule("oblerel.model.services.mmRfqAM",
                                                                                 "mmRfqAMLocal");
        // The schema always runs before the caller's script, so the data script can rely on the
        // tables existing.
        for (String script : new String[] { "/db/schema.sql", dataScript }) {
            // getResourceAsStream returns null for a path that is not on the classpath, so a wrong
            // script name fails here with a NullPointerException.
            String text = new String(RfqExample.class.getResourceAsStream(script).readAllBytes(),
                                     StandardCharsets.UTF_8);
            try (Statement st = am.getDBTransaction().createStatement(0)) {
                // The multiline flag lets ^ and $ match at every line, so the text is cut only at
                // lines holding just a slash and optional whitespace. For example, "CREATE ...;"
                // then "/" then "INSERT ..." gives two statements, and semicolons inside a piece
                // stay in it.
                for (String sql : text.split("(?m)^/\\s*$")) {
                    // Pieces that are only whitespace, such as the text after the last slash, are
                    // skipped so execute never gets an empty statement.
                    if (!sql.isBlank()) {
                        st.execute(sql);
                    }
                }
            }
        }
        // The loaded data is committed before any row work, so the later commits in main and in
        // the tests start from it.
        am.getDBTransaction().commit();
        // The request is built only so that it becomes current; nothing keeps a reference to it
        // here.
        new FacesRequest(pageFlowScope, "mmRfqAMDataControl", am);
        return am;
    }

    /**
     * Creates a row of the view object with the attribute values and inserts it.
     */
    public static Row insert(ViewObject vo, Row row, Object... namesAndValues) {
        // The arguments alternate name and value. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name, and a name that is not a String throws
        // ClassCastException. For example, "ItmId", "ITM-1", "RfqQty", 10 sets two attributes.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.setAttribute((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        // All attributes are set before the row is inserted. Every caller passes a row made by the
        // same view object's createRow or createAndInitRow.
        vo.insertRow(row);
        return row;
    }

    /**
     * @return the attribute's value in each row, from the first on; the first row is left current
     */
    public static List<Object> values(RowIterator rows, String attr) {
        List<Object> values = new ArrayList<>();
        // first returns null on an empty iterator, so no rows give an empty list. next returns
        // null after the last row, which ends the loop.
        for (Row row = rows.first(); row != null; row = rows.next()) {
            values.add(row.getAttribute(attr));
        }
        // The iterator is rewound so that the page or test reading it next finds the first row
        // current rather than none.
        rows.first();
        return values;
    }

    /**
     * Prints each result row as NAME=value pairs in select order, with JDBC's 1-based column
     * numbers. Closing the statement also closes its ResultSet.
     */
    private static void print(mmRfqAMImpl am, String sql) throws SQLException {
        try (Statement st = am.getDBTransaction().createStatement(0)) {
            ResultSet rs = st.executeQuery(sql);
            while (rs.next()) {
                StringBuilder line = new StringBuilder("  ");
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    line.append(rs.getMetaData().getColumnName(i)).append('=').append(rs.getObject(i)).append(' ');
                }
                System.out.println(line);
            }
        }
    }

    /**
     * Each section builds on the one before it: it reuses docId, the rows first, second and tnc,
     * and whatever the earlier commits left in the tables.
     */
    public static void main(String[] args) throws Exception {
        Map<String, Object> pageFlowScope = pageFlowScope();
        mmRfqAMImpl am = start("/db/sample-data.sql", pageFlowScope);
        // The next document id comes from a counter. In mmRfqAMImplTest the same arguments give
        // 0-01-1 and then 0-01-2, and LAST_NO under TXN_NO 13 in APP_DOC_NO ends at 2.
        String docId = am.getNewEoId(0, "01", "1", "01", 13, 0);

        System.out.println("== RFQ header, two item lines and a T&C line created as user 7, committed");
        // The header carries CldId, SlocId, OrgId and DocId. The lines below pass only DocId, and
        // per RfqLinesTest they take SlocId, OrgId, CldId and UsrIdCreate from the page-flow map.
        insert(am.getMmRfq(), am.getMmRfq().createRow(), "CldId", "0000", "SlocId", 1, "OrgId", "01", "DocId", docId,
               "DocDt", new Date(java.sql.Date.valueOf("2026-12-16")), "RfqStat", "D", "UsrIdCreate", 7);
        Row first = insert(am.getMmRfqItm(), am.getMmRfqItm().createRow(), "DocId", docId, "ItmId", "ITM-1",
                           "RfqQty", new Number(10), "ItmUom", "NOS");
        Row second = insert(am.getMmRfqItm(), am.getMmRfqItm().createRow(), "DocId", docId, "ItmId", "ITM-2",
                            "RfqQty", new Number(4), "ItmUom", "KG");
        // SlocId, OrgId and DocId are given to createAndInitRow, and TncId and EntityId are then
        // set by insert. This matches the order used in RfqLinesTest.
        Row tnc = insert(am.getMmRfqTnc(), am.getMmRfqTnc().createAndInitRow(new NameValuePairs(
            new String[] { "SlocId", "OrgId", "DocId" }, new Object[] { 1, "01", docId })), "TncId", 1, "EntityId", 1);
        // One commit posts the header and all three lines together.
        am.getDBTransaction().commit();

        System.out.println("== ITM-1 and the T&C line saved again as user 8, ITM-2 removed, each committed");
        // Only the map changes here. Per RfqLinesTest, the saves below are stamped USR_ID_MOD 8 on
        // each changed line and on the header.
        pageFlowScope.put("GLBL_APP_USR", "8");
        first.setAttribute("RfqQty", new Number(12));
        // EntityId is set to the value it already holds. RfqLinesTest expects this alone to save
        // the T&C line with modifier 8.
        tnc.setAttribute("EntityId", 1);
        am.getDBTransaction().commit();
        // The removal gets its own commit. Per RfqLinesTest, a delete leaves the header's modifier
        // as the last change set it.
        second.remove();
        am.getDBTransaction().commit();
        print(am, "SELECT * FROM MM_RFQ");
        print(am, "SELECT * FROM MM_RFQ_ITM");
        print(am, "SELECT * FROM MM_RFQ_TNC");
        // The key values follow the order SlocId, OrgId, DocId, ItmId, CldId for items and SlocId,
        // OrgId, DocId, TncId, EntityId, CldId for T&C lines. The expected output is RfqQty 12 and
        // UsrIdCreate 7.
        System.out.println("  found by createPrimaryKey: ITM-1 RfqQty = " + MmRfqItmEOImpl.getDefinitionObject()
            .findByPrimaryKey(am.getDBTransaction(), MmRfqItmEOImpl.createPrimaryKey(1, "01", docId, "ITM-1", "0000"))
            .getAttribute("RfqQty") + ", T&C 1 UsrIdCreate = " + MmRfqTncEOImpl.getDefinitionObject()
            .findByPrimaryKey(am.getDBTransaction(), MmRfqTncEOImpl.createPrimaryKey(1, "01", docId, 1, 1, "0000"))
            .getAttribute("UsrIdCreate"));
        // A user id that is not a number makes line creation throw NumberFormatException, as
        // RfqLinesTest also expects. The commit and count that follow show that only ITM-1 is left
        // in the table.
        pageFlowScope.put("GLBL_APP_USR", "guest");
        try {
            am.getMmRfqItm().createRow();
        } catch (NumberFormatException e) {
            am.getDBTransaction().commit();
            System.out.println("  item line as user 'guest': " + e + "; committed, item lines in the table:");
            print(am, "SELECT COUNT(*) FROM MM_RFQ_ITM");
        }
        // User 7 is restored so the later sections create, query and stamp as 7.
        pageFlowScope.put("GLBL_APP_USR", "7");

        System.out.println("== Lookups and lists of values of item line ITM-1, read as the page does");
        // Each attribute is read with getAttribute on the saved line, the same call a page binding
        // makes, and printed as returned, null included.
        for (String name : new String[] { "ItemNmTrans", "TransClass", "TransLatestPrice", "TransLatestDate",
                                          "TransLatestSupp", "TransBestPrice", "TransBestDate", "TransBestSupp",
                                          "TransHoOrgId" }) {
            System.out.println("  " + name + " = " + first.getAttribute(name));
        }
        // List-of-values attributes return a RowIterator of candidate rows. values walks the
        // iterator and leaves its first row current.
        System.out.println("  ItemLOV1 = " + values((RowIterator) first.getAttribute("ItemLOV1"), "ItmId"));
        System.out.println("  uomLOV1 = " + values((RowIterator) first.getAttribute("uomLOV1"), "UomId"));
        System.out.println("  sgstdOrdrLOV1 = " + values((RowIterator) first.getAttribute("sgstdOrdrLOV1"), "DocId"));
        System.out.println("  MMPendOrdVw = " + values((RowIterator) first.getAttribute("MMPendOrdVw"), "DocId"));
        LovPRDocNoVOImpl prs = am.getLovPRDocNo();
        // All four bind variables are set before executeQuery, since the query runs with whatever
        // values they hold at that moment.
        prs.setCldIdBind("0000");
        prs.setOrgIdBind("01");
        prs.setSlocIdBind(1);
        prs.setPrStatBind("A");
        prs.executeQuery();
        System.out.println("  LovPRDocNo (approved PRs) = " + values(prs, "DocId"));
        // getString throws MissingResourceException if either key is missing from the view-layer
        // bundle.
        ResourceBundle labels = ResourceBundle.getBundle("oblerel.view.bundle.Resource");
        System.out.println("  labels = " + labels.getString("oblerel.model.views.MMItmTuneVO_LABEL") + ", "
                           + labels.getString("oblerel.model.views.ItmDescTuneVO_LABEL"));

        System.out.println("== Main flow of the RFQ screen through the client interface");
        // From here on, calls go through the mmRfqAM client interface that the screen binds to.
        mmRfqAM rfqAM = am;
        Date today = new Date(java.sql.Date.valueOf("2026-12-16"));
        // On the test data, mmRfqAMImplTest expects 26 from getFYid for this date, 2 from
        // getUsrLvl for MMRFQ/RFQ and WF-7 from getWfNo for user 7.
        String newDoc = rfqAM.getNewEoId(0, "01", "1", "01", 13, 0);
        System.out.println("  getNewEoId = " + newDoc + ", getFYid = " + rfqAM.getFYid("0000", "01", today)
                           + ", getUsrLvl = " + rfqAM.getUsrLvl(0, "01", "1", 7, "MMRFQ", "RFQ") + ", getWfNo = "
                           + rfqAM.getWfNo(0, "01", "1", 7));
        // A second header is inserted under the new id and becomes the current MmRfq row, which is
        // the row the actions below work on.
        insert(am.getMmRfq(), am.getMmRfq().createRow(), "CldId", "0000", "SlocId", 1, "OrgId", "01", "DocId", newDoc,
               "DocDt", today, "RfqStat", "D", "UsrIdCreate", 7);
        // Per mmRfqAMImplTest, this adds one line per item of PR-1 and sets the header's PrDocId.
        // It marks the PR with status R by user 7 but leaves the new lines unposted, so this
        // commit saves them.
        rfqAM.addItemForPR("PR-1");
        am.getDBTransaction().commit();
        System.out.println("  addItemForPR(PR-1), committed:");
        print(am, "SELECT DOC_ID, ITM_ID, RFQ_QTY, ITM_UOM FROM MM_RFQ_ITM");
        print(am, "SELECT DOC_ID, PR_STAT, USR_ID_MOD FROM MM_PR ORDER BY DOC_ID");
        // Per mmRfqAMImplTest, sendAction sets the header to P and records a WF_TXN row with the
        // next transaction number and DOC_STAT P.
        rfqAM.sendAction();
        System.out.println("  sendAction: pendingRfqCheck = " + rfqAM.pendingRfqCheck(0, "01", "1", 7)
                           + ", isRFQApproved = " + rfqAM.isRFQApproved());
        // Per mmRfqAMImplTest, the status becomes A only after WF_TXN holds a DOC_STAT A row for
        // the document; otherwise it is left as it is.
        rfqAM.updateRFQStatus();
        System.out.println("  updateRFQStatus: RfqStat = " + am.getMmRfq().getCurrentRow().getAttribute("RfqStat"));
        // This sets the current header to A directly, after which isRFQApproved returns true.
        // insIntoTxn returns 1 for the one row it inserts.
        rfqAM.updateRfqStatus();
        System.out.println("  updateRfqStatus: isRFQApproved = " + rfqAM.isRFQApproved() + ", insIntoTxn = "
                           + rfqAM.insIntoTxn(0, "01", "1", 8, newDoc, "A", 2, 1, 1, 1, "2026-12-16", "approved",
                                              new Number(0)));
        print(am, "SELECT * FROM WF_TXN");
        // Each call replaces the report rows rather than adding to them. An item without a
        // description gets a null ITM_DESC.
        rfqAM.callRfqReport();
        System.out.println("  callRfqReport:");
        print(am, "SELECT * FROM MM_RFQ_RPT");
        // updatePrStatusondelete returns Y and puts the PR back to A. updatePrStatus returns N for
        // a PR it cannot find, such as PR-9.
        System.out.println("  updatePrStatusondelete = " + rfqAM.updatePrStatusondelete()
                           + ", updatePrStatus(PR-9) = " + rfqAM.updatePrStatus("PR-9", "01", 0, "A", 7));
        // Returns Y when at least one RFQ matches every argument and N otherwise. The list printed
        // next shows the rows the filter left.
        System.out.println("  SearchCriteria(A) = " + rfqAM.SearchCriteria("A", 0, today, "01", 1) + " "
                           + values(am.getMmRfq(), "DocId"));
        // Per mmRfqAMImplTest, the current header goes back to D.
        rfqAM.ResetAction();
        System.out.println("  ResetAction: RfqStat = " + am.getMmRfq().getCurrentRow().getAttribute("RfqStat"));
        // Returns Y and drops the search filter, so the list holds every header again.
        System.out.println("  rfqresetvalue = " + rfqAM.rfqresetvalue() + " " + values(am.getMmRfq(), "DocId"));
        // On a view that declares these variables this returns 1 after setting them and re-running
        // the query; for MmRfq, mmRfqAMImplTest expects 0.
        System.out.println("  rfqCriteriaView(MmRfq) = " + rfqAM.rfqCriteriaView("MmRfq", 1, "MMRFQ", "01"));
        rfqAM.setBindVar("COA", "BS", "P1", 1);
        System.out.println("  setBindVar: no instance of this module declares coa, bsType, xxjmiPrdIdBind, page");
    }
}
