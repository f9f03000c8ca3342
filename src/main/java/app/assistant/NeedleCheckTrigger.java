/*
 * Each trigger pairs one NeedleCheck suite with a job delay in milliseconds: ON_INIT uses
 * localSuite with 0, and AFTER_FETCH uses serverSuite with 10000.
 */
package app.assistant;

import java.util.List;

public enum NeedleCheckTrigger {
	/**
	 * Building these constants reads NeedleCheck's static fields, which makes NeedleCheck's static
	 * block run first.
	 */
	ON_INIT(NeedleCheck.localSuite, 0),
	AFTER_FETCH(NeedleCheck.serverSuite, 10000);

	public final List<ConfigLookup> mTestSuite;
	public final int mJobDelayMs;

	private NeedleCheckTrigger(List<ConfigLookup> testSuite, int jobDelayMs) {
		mTestSuite = testSuite;
		mJobDelayMs = jobDelayMs;
	}

	public int getJobDelayMs() {
		return mJobDelayMs;
	}

	public List<ConfigLookup> getTestSuite() {
		return mTestSuite;
	}

}
