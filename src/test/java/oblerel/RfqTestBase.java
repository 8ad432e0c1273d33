/*
 * Gives each test a fresh model. Before every test it loads the schema and /test-data.sql into a
 * new root module with a new page-flow map of user 7. After every test it releases the current
 * FacesContext and releases the module with remove set. header and item only insert rows under
 * DOC, so each test decides when to commit.
 */
package oblerel;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;

import javax.faces.context.FacesContext;

import oblerel.model.services.mmRfqAMImpl;

import oracle.jbo.Row;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the model as the example does, on the tests' own data, with one draft RFQ header in hand.
 */
public abstract class RfqTestBase {
    /**
     * Every header and line uses this one id, so lines attach to the header made by header().
     */
    protected static final String DOC = "0000-01-1";
    /**
     * JUnit Jupiter creates one instance per test method by default, so each test starts with a
     * new map in which the user is 7.
     */
    protected Map<String, Object> pageFlowScope = RfqExample.pageFlowScope();
    protected mmRfqAMImpl am;

    @BeforeEach
    void startModel() throws Exception {
        am = RfqExample.start("/test-data.sql", pageFlowScope);
    }

    @AfterEach
    void stopModel() {
        // The request made current by start is released so the next test can install its own.
        FacesContext.getCurrentInstance().release();
        Configuration.releaseRootApplicationModule(am, true);
    }

    protected Row header(String status) {
        return RfqExample.insert(am.getMmRfq(), am.getMmRfq().createRow(), "CldId", "0000", "SlocId", 1, "OrgId",
                                 "01", "DocId", DOC, "DocDt", new Date(java.sql.Date.valueOf("2026-12-01")),
                                 "RfqStat", status, "UsrIdCreate", 7);
    }

    protected Row item(String itmId, int qty) {
        return RfqExample.insert(am.getMmRfqItm(), am.getMmRfqItm().createRow(), "DocId", DOC, "ItmId", itmId,
                                 "RfqQty", new Number(qty), "ItmUom", "NOS");
    }

    /**
     * @return the first column of the first row of the query, or null
     */
    protected Object query(String sql) throws Exception {
        try (Statement st = am.getDBTransaction().createStatement(0)) {
            ResultSet rs = st.executeQuery(sql);
            // Only the first row and first column are read. A query with no rows gives null, which
            // the tests check with assertNull.
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
