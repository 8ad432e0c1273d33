// Stand-in for ADF Business Components' oracle.jbo.domain.Timestamp: wraps java.sql.Timestamp.
package oracle.jbo.domain;

/**
 * Date and time domain.
 */
public class Timestamp {
    private final java.sql.Timestamp value;

    public Timestamp(java.sql.Timestamp value) {
        this.value = value;
    }

    public java.sql.Timestamp timestampValue() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
