// Stand-in for ADF Business Components' oracle.jbo.server.DBTransaction: one JDBC connection, the entities
// read or created in it, and the posting of changed entities on commit.
package oracle.jbo.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.JboException;

/**
 * The transaction of an application module.
 */
public class DBTransaction {
    final Connection connection;
    final List<EntityImpl> entities = new ArrayList<>();
    final List<EntityImpl> pending = new ArrayList<>();

    DBTransaction(Connection connection) {
        this.connection = connection;
    }

    /**
     * noRowsPrefetch is ignored in this stub; ADF applies it as the row prefetch.
     */
    public Statement createStatement(int noRowsPrefetch) throws SQLException {
        return connection.createStatement();
    }

    public PreparedStatement createPreparedStatement(String sql, int noRowsPrefetch) throws SQLException {
        return connection.prepareStatement(sql);
    }

    /**
     * Prepares a call; an anonymous block "begin X;end;" runs as the JDBC call "{call X}".
     */
    public CallableStatement createCallableStatement(String sql, int noRowsPrefetch) throws SQLException {
        // ADF sends the block as written; this stub rewrites it, so begin P(?,?);end; is run as
        // {call P(?,?)}.
        return connection.prepareCall(sql.replaceAll("(?is)^\\s*begin\\s+(.*?);\\s*end;\\s*$", "{call $1}"));
    }

    /**
     * Posts every new, changed and removed entity through its doDML until none is left, then commits.
     */
    public void commit() {
        while (!pending.isEmpty()) {
            EntityImpl e = pending.get(0);
            e.doDML(e.state == EntityImpl.STATUS_NEW ? EntityImpl.DML_INSERT
                    : e.state == EntityImpl.STATUS_DELETED ? EntityImpl.DML_DELETE : EntityImpl.DML_UPDATE,
                    new TransactionEvent());
            pending.remove(e);
            if (e.state == EntityImpl.STATUS_DELETED) {
                entities.remove(e);
                e.state = EntityImpl.STATUS_DEAD;
            } else {
                e.state = EntityImpl.STATUS_UNMODIFIED;
            }
        }
        try {
            connection.commit();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }
}
