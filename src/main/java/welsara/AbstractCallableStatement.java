/*
 * Base for callable-statement wrappers; its constructor passes the owning connection wrapper and
 * the wrapped CallableStatement up to the statement wrapper superclass.
 */
package welsara;

import java.sql.CallableStatement;

abstract class AbstractCallableStatement
        extends AbstractStatementWrapper
        implements CallableStatement {
    protected AbstractCallableStatement(ConnectionWrapper connection, CallableStatement statement) {
        super(connection, statement);
    }
}
