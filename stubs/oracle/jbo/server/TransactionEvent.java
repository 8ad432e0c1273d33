// Stand-in for ADF Business Components' oracle.jbo.server.TransactionEvent: the event doDML receives.
package oracle.jbo.server;

/**
 * The post or commit an entity's doDML runs in.
 */
public class TransactionEvent {
}
