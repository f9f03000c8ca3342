/*
 * Helpers that run one SQL statement, or raise an SQLException built from an error code and an
 * optional message.
 */
package app.assistant;

import android.database.SQLException;

public abstract class SqlUtils {
  public static final void executeStatement(SqlDatabase database, String statement) {
    Preconditions2.checkNotNull(database, statement);
    // try-with-resources closes the compiled statement even when execute throws.
    try (SqlStatement stmt = database.compileStatement(statement)) {
      stmt.execute();
    }
  }

  /**
   * Always throws. Code 5 with message "busy" gives "Error code: 5, message: busy", and a null
   * message gives only "Error code: 5".
   */
  public static final void throwSqlError(String message, int errorCode) {
    StringBuilder errorMessage = ValueHelpers.newStringBuilder();
    errorMessage.append("Error code: ");
    errorMessage.append(errorCode);
    if (message != null) {
      StringBuilder sb = ValueHelpers.newStringBuilder();
      sb.append(", message: ");
      sb.append(message);
      errorMessage.append(sb.toString());
    }
    throw new SQLException(errorMessage.toString());
  }
}
