/*
 * Three outcomes of the cache schema hash check, with state codes 0 to 2.
 */
package app.assistant;

public enum SchemaHashState {
  NoCacheSchema(0),
  SchemaHashMatch(1),
  SchemaHashMisMatch(2);

  public int mState;

  private SchemaHashState(int state) {
    mState = state;
  }

  public int getState() {
    return mState;
  }

  public boolean isMisMatch() {
      // Compares this constant's code with SchemaHashMatch's code using StringUtil.isNotEqual.
      return StringUtil.isNotEqual(mState, SchemaHashMatch.mState);
  }
}
