// Stand-in for ADF Business Components' oracle.jbo.domain.Date: wraps java.sql.Date.
package oracle.jbo.domain;

/**
 * Calendar date domain.
 */
public class Date {
    private final java.sql.Date value;

    public Date(java.sql.Date value) {
        this.value = value;
    }

    public java.sql.Date dateValue() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
