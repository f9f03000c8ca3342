/*
 * Value object describing a QPL marker with its per-million sampling rate, scenario name and
 * target process. scenarioName must be non-null; targetProcessName may be null. equals and
 * hashCode compare the same four fields.
 */
package app.assistant;

public final class QplSpec extends AccessConfigBase {

  public final int markerId;
  public final int samplingRatePerMillion;
  public final String scenarioName;
  public final String targetProcessName;

  public QplSpec(int markerId, int samplingRatePerMillion, String scenarioName, String targetProcessName) {
    super(0);
    // 2 is scenarioName's zero-based position in the parameter list; targetProcessName is not
    // checked.
    Preconditions2.checkParameterNotNull(scenarioName, 2);
    this.markerId = markerId;
    this.samplingRatePerMillion = samplingRatePerMillion;
    this.scenarioName = scenarioName;
    this.targetProcessName = targetProcessName;
  }

  @Override
  public boolean equals(Object obj) {
    // Two specs are equal when all four fields match, with null target names counting as equal to
    // each other.
    if (this != obj) {
      if (obj instanceof QplSpec) {
        QplSpec qplSpec = (QplSpec) obj;
        if (markerId == qplSpec.markerId
            && samplingRatePerMillion == qplSpec.samplingRatePerMillion
            && Preconditions2.areEqual(scenarioName, qplSpec.scenarioName)
            && Preconditions2.areEqual(targetProcessName, qplSpec.targetProcessName)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int h;
    // For markerId 2 and rate 5 this gives 2*31+5 = 67, then 2077 after the multiply below, which
    // seeds the scenario name's hash.
    h = markerId * 31 + samplingRatePerMillion;
    h = 31 * h;
    h = StringUtil.hashWithSeed(scenarioName, h);
    // A null target name adds zero to the hash.
    h += CommonUtils.stringHashOrZero(targetProcessName);
    return h;
  }

  @Override
  public String toString() {
    StringBuilder sb = ValueHelpers.newStringBuilder().append("QplSpec(qpl_marker_id=");
    sb.append(markerId);
    sb.append(", sampling_rate_per_million=");
    sb.append(samplingRatePerMillion);
    sb.append(", scenario_name=");
    sb.append(scenarioName);
    sb.append(", target_process_name=");
    // The last field and the builder go to CommonUtils.appendToParen, which produces the returned
    // string.
    return CommonUtils.appendToParen(targetProcessName, sb);
  }
}
