/*
 * Checks the derived attributes of MmRfqItm rows through the application module am from
 * RfqTestBase. It covers name and unit-class lookups that replace the stored value once their key
 * is set, and the price, date and supplier values for items A and B. It also covers row-level
 * lists, the PR number list's binds, label keys, and a database error raised while a price is
 * read.
 */
package oblerel.model.views;

import static oblerel.RfqExample.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import oblerel.RfqTestBase;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;

import org.junit.jupiter.api.Test;

class ItemRowLookupsTest extends RfqTestBase {

    @Test
    void itemNameComesFromHeadOfficeItemsElseStoredValue() {
        Row row = am.getMmRfqItm().createRow();
        row.setAttribute("ItemNmTrans", "typed");
        assertEquals("typed", row.getAttribute("ItemNmTrans"));
        row.setAttribute("ItmId", "A");
        assertEquals("Item A", row.getAttribute("ItemNmTrans"));
        // B has no match, so the attribute reads null rather than falling back to the text typed
        // earlier.
        row.setAttribute("ItmId", "B");
        assertNull(row.getAttribute("ItemNmTrans"));
    }

    @Test
    void uomClassComesFromUnitsElseStoredValue() {
        Row row = am.getMmRfqItm().createRow();
        row.setAttribute("TransClass", 9);
        assertEquals(9, row.getAttribute("TransClass"));
        row.setAttribute("ItmUom", "KG");
        assertEquals(2, row.getAttribute("TransClass"));
        // BOX has no match, so the result is null, not the 9 stored before.
        row.setAttribute("ItmUom", "BOX");
        assertNull(row.getAttribute("TransClass"));
    }

    @Test
    void latestPriceIsNewestOrderOfRowsOrgAndZeroWithoutOrders() {
        Row row = item("A", 1);
        // assertEquals uses BigDecimal.equals, which compares scale too, so the price must carry
        // exactly six decimal places.
        assertEquals(new BigDecimal("7.000000"), row.getAttribute("TransLatestPrice"));
        assertEquals("2026-06-01", row.getAttribute("TransLatestDate"));
        assertEquals("New", row.getAttribute("TransLatestSupp"));
        // compareTo ignores scale, so any zero passes for item B.
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) item("B", 1).getAttribute("TransLatestPrice")));
    }

    @Test
    void bestPriceIsLowestOrderOfRowsOrg() {
        Row row = item("A", 1);
        assertEquals(new BigDecimal("5.000000"), row.getAttribute("TransBestPrice"));
        assertEquals("2026-01-01", row.getAttribute("TransBestDate"));
        assertEquals("Old", row.getAttribute("TransBestSupp"));
    }

    @Test
    void headOfficeOrgIsStoredValueElsePageFlow() {
        Row row = am.getMmRfqItm().createRow();
        assertEquals("01", row.getAttribute("TransHoOrgId"));
        row.setAttribute("TransHoOrgId", "02");
        assertEquals("02", row.getAttribute("TransHoOrgId"));
    }

    @Test
    void rowListsFollowTheRow() {
        Row row = item("A", 1);
        // Each list is reduced to one attribute's values and compared in order with the expected
        // list.
        assertEquals(List.of("A"), values((RowIterator) row.getAttribute("ItemLOV1"), "ItmId"));
        assertEquals(List.of("KG", "NOS"), values((RowIterator) row.getAttribute("uomLOV1"), "UomId"));
        assertEquals(List.of("SO-1"), values((RowIterator) row.getAttribute("sgstdOrdrLOV1"), "DocId"));
        assertEquals(List.of("PO-2", "PO-3"), values((RowIterator) row.getAttribute("MMPendOrdVw"), "DocId"));
    }

    @Test
    void prNumbersMatchAllFiveBinds() {
        LovPRDocNoVOImpl prs = am.getLovPRDocNo();
        prs.setCldIdBind("0000");
        prs.setOrgIdBind("01");
        prs.setSlocIdBind(1);
        prs.setPrStatBind("A");
        // No executeQuery precedes this first read; the later checks re-run the query after each
        // bind change so the new value takes effect.
        assertEquals(List.of("PR-1", "PR-2"), values(prs, "DocId"));
        prs.setPrNoBind("PR-2");
        prs.executeQuery();
        assertEquals(List.of("PR-2"), values(prs, "DocId"));
        prs.setOrgIdBind("02");
        prs.executeQuery();
        // Org 02 with PR-2 bound matches nothing, so every bind narrows the rows.
        assertEquals(0, prs.getRowCount());
    }

    @Test
    void labelsByKey() {
        // getString throws MissingResourceException for an absent key, so each line checks both
        // the key and its text.
        ResourceBundle labels = ResourceBundle.getBundle("oblerel.view.bundle.Resource");
        assertEquals("Mm Itm Tune Vo", labels.getString("oblerel.model.views.MMItmTuneVO_LABEL"));
        assertEquals("Itm Desc Tune Vo", labels.getString("oblerel.model.views.ItmDescTuneVO_LABEL"));
    }

    @Test
    void databaseErrorInPriceCallReachesCallerAsJboException() throws Exception {
        Row row = item("A", 1);
        // The row is made before the drop, so the failure shows the best price is fetched from the
        // procedure when read.
        am.getDBTransaction().createStatement(0).execute("DROP PROCEDURE PKG_MM_RFQ.GET_BEST_PRICE");
        JboException e = assertThrows(JboException.class, () -> row.getAttribute("TransBestPrice"));
        assertTrue(e.getMessage().contains("GET_BEST_PRICE"), e.getMessage());
    }
}
