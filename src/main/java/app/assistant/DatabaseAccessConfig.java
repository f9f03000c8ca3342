/*
 * Value holder for the connection manager, instrumentation and change manager that the transaction
 * executor reads. Equality, hash and text form are all built from those three fields and nothing
 * else.
 */
package app.assistant;

public final class DatabaseAccessConfig extends AccessConfigBase {
    public final DatabaseConnectionManager connectionManager;
    public final OperationInstrumentation operationInstrumentation;
    public final DatabaseAccess changeManager;

    public DatabaseAccessConfig(OperationInstrumentation operationInstrumentation, DatabaseAccess changeManager, DatabaseConnectionManager connectionManager) {
        super(0);
        this.connectionManager = connectionManager;
        this.operationInstrumentation = operationInstrumentation;
        this.changeManager = changeManager;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once; otherwise the other object must be a
        // DatabaseAccessConfig whose three fields each match through Preconditions2.areEqual.
        if (this != o) {
            if (o instanceof DatabaseAccessConfig) {
                DatabaseAccessConfig other = (DatabaseAccessConfig) o;
                if (Preconditions2.areEqual(this.connectionManager, other.connectionManager) && Preconditions2.areEqual(this.operationInstrumentation, other.operationInstrumentation) && Preconditions2.areEqual(this.changeManager, other.changeManager)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains the three fields in the order connection manager, instrumentation,
        // change manager through StringUtil.combineHash, then adds the fixed 1237; equal configs
        // therefore give equal hashes.
        int i = CommonHelpers.hashOf(this.connectionManager);
        int i2 = StringUtil.combineHash(this.operationInstrumentation, i);
        return StringUtil.combineHash(this.changeManager, i2) + 1237;
    }

    @Override
    public final String toString() {
        StringBuilder sb = ValueHelpers.newStringBuilder();
        sb.append("DatabaseAccessConfig(databaseConnectionManager=");
        sb.append(this.connectionManager);
        sb.append(", operationInstrumentation=");
        sb.append(this.operationInstrumentation);
        sb.append(", changeManager=");
        sb.append(this.changeManager);
        // printStatements is not a field; the text always reports it as false.
        sb.append(", printStatements=");
        return CommonUtils.appendBoolParen(sb, false);
    }
}
