/*
 * Checks how RFQ item and T&C lines fill and stamp themselves from the page-flow map. Key parts
 * and the creating user are set on create, and a creation time appears on insert. A change stamps
 * the modifier and time on both the line and its header, and remove deletes the line. Lines are
 * also looked up by primary key from a second module, and a non-numeric user makes creation fail.
 * Each test puts a new GLBL_APP_USR between steps and reads the table after a commit.
 */
package oblerel.model.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import oblerel.RfqTestBase;

import oracle.jbo.NameValuePairs;
import oracle.jbo.Row;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Number;
import oracle.jbo.server.ApplicationModuleImpl;

import org.junit.jupiter.api.Test;

class RfqLinesTest extends RfqTestBase {
    /**
     * Takes the column first and the item id second. For example, String.format(ITM, "USR_ID_MOD",
     * "ITM-1").
     */
    private static final String ITM = "SELECT %s FROM MM_RFQ_ITM WHERE ITM_ID = '%s'";

    @Test
    void itemLineIsStampedFromPageFlowAndInsertedOnCommit() throws Exception {
        header("D");
        Row line = item("ITM-1", 10);
        // item() passes none of these four attributes; they match the page-flow values 7, 1, 01
        // and 0000.
        assertEquals(7, line.getAttribute("UsrIdCreate"));
        assertEquals(1, line.getAttribute("SlocId"));
        assertEquals("01", line.getAttribute("OrgId"));
        assertEquals("0000", line.getAttribute("CldId"));
        am.getDBTransaction().commit();
        assertNotNull(query(String.format(ITM, "USR_ID_CREATE_DT", "ITM-1")));
        // The line was inserted but never changed, so it has no modifier yet.
        assertNull(query(String.format(ITM, "USR_ID_MOD", "ITM-1")));
    }

    @Test
    void itemChangeStampsModifierOnLineAndHeaderAndRemoveDeletes() throws Exception {
        header("D");
        Row changed = item("ITM-1", 10);
        Row removed = item("ITM-2", 5);
        am.getDBTransaction().commit();
        // The user switches after the first commit, so the creator stays 7 while the modifier
        // becomes 8.
        pageFlowScope.put("GLBL_APP_USR", "8");
        changed.setAttribute("RfqQty", new Number(12));
        am.getDBTransaction().commit();
        assertEquals(8, query(String.format(ITM, "USR_ID_MOD", "ITM-1")));
        assertNotNull(query(String.format(ITM, "USR_ID_MOD_DT", "ITM-1")));
        assertEquals(8, query("SELECT USR_ID_MOD FROM MM_RFQ"));
        assertNotNull(query("SELECT USR_ID_MOD_DT FROM MM_RFQ"));
        // User 9 removes the line, yet the header keeps modifier 8, so a delete does not stamp the
        // header.
        pageFlowScope.put("GLBL_APP_USR", "9");
        removed.remove();
        am.getDBTransaction().commit();
        assertEquals(0L, query(String.format(ITM, "COUNT(*)", "ITM-2")));
        assertEquals(8, query("SELECT USR_ID_MOD FROM MM_RFQ"));
    }

    @Test
    void termsLineTakesKeyFromAttributeListAndChangeStampsModifier() throws Exception {
        header("D");
        Row tnc = am.getMmRfqTnc().createAndInitRow(new NameValuePairs(new String[] { "SlocId", "OrgId", "DocId" },
                                                                       new Object[] { 1, "01", DOC }));
        // Here TncId and EntityId are set after createAndInitRow, while the test below passes them
        // in the NameValuePairs.
        tnc.setAttribute("TncId", 3);
        tnc.setAttribute("EntityId", 2);
        assertEquals(7, tnc.getAttribute("UsrIdCreate"));
        assertEquals("0000", tnc.getAttribute("CldId"));
        am.getDBTransaction().commit();
        assertEquals(DOC, query("SELECT DOC_ID FROM MM_RFQ_TNC WHERE TNC_ID = 3 AND ENTITY_ID = 2"));
        pageFlowScope.put("GLBL_APP_USR", "8");
        // The value is the same 2, yet the assertions below expect it to save as a change by user
        // 8.
        tnc.setAttribute("EntityId", 2);
        am.getDBTransaction().commit();
        assertEquals(8, query("SELECT USR_ID_MOD FROM MM_RFQ_TNC"));
        assertEquals(8, query("SELECT USR_ID_MOD FROM MM_RFQ"));
    }

    @Test
    void createPrimaryKeyFindsSavedLinesFromAnotherModule() {
        header("D");
        item("ITM-1", 10);
        am.getMmRfqTnc().insertRow(am.getMmRfqTnc().createAndInitRow(new NameValuePairs(
            new String[] { "SlocId", "OrgId", "DocId", "TncId", "EntityId" }, new Object[] { 1, "01", DOC, 3, 2 })));
        am.getDBTransaction().commit();
        // A second root module has its own transaction, so it finds only rows the first module
        // committed. ITM-2 was never inserted, so looking it up gives null.
        ApplicationModuleImpl other = (ApplicationModuleImpl) Configuration.createRootApplicationModule(
            "oblerel.model.services.mmRfqAM", "mmRfqAMLocal");
        try {
            assertEquals(new Number(10), MmRfqItmEOImpl.getDefinitionObject().findByPrimaryKey(
                other.getDBTransaction(), MmRfqItmEOImpl.createPrimaryKey(1, "01", DOC, "ITM-1", "0000"))
                .getAttribute("RfqQty"));
            assertNull(MmRfqItmEOImpl.getDefinitionObject().findByPrimaryKey(
                other.getDBTransaction(), MmRfqItmEOImpl.createPrimaryKey(1, "01", DOC, "ITM-2", "0000")));
            assertEquals(7, MmRfqTncEOImpl.getDefinitionObject().findByPrimaryKey(
                other.getDBTransaction(), MmRfqTncEOImpl.createPrimaryKey(1, "01", DOC, 3, 2, "0000"))
                .getAttribute("UsrIdCreate"));
        } finally {
            // Released in finally so that a failed assertion does not leave the second module
            // open.
            Configuration.releaseRootApplicationModule(other, true);
        }
    }

    @Test
    void nonNumericUserFailsCreationAndNothingIsInserted() throws Exception {
        header("D");
        // The header is committed first so the count below measures only item lines.
        am.getDBTransaction().commit();
        pageFlowScope.put("GLBL_APP_USR", "admin");
        // The exception comes from createRow itself, before any row exists to insert.
        assertThrows(NumberFormatException.class, () -> am.getMmRfqItm().createRow());
        am.getDBTransaction().commit();
        assertEquals(0L, query("SELECT COUNT(*) FROM MM_RFQ_ITM"));
    }
}
