// Stand-in for ADF Business Components' oracle.jbo.JboException: only the members this project calls.
package oracle.jbo;

/**
 * Unchecked error of the business components layer.
 */
public class JboException extends RuntimeException {
    public JboException(String message) {
        super(message);
    }

    public JboException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
