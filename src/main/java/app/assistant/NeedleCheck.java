/*
 * Worker holding a DeviceConfigClient and a NeedleCheckTrigger, whose getTestSuite returns one of
 * the two fixed lookup suites built in the static block. Each ConfigLookup pairs an optional get
 * policy, a ConfigKey, a value whose type matches the named getter, the getter's name and a config
 * name. Together the two suites use keys 0 through 17, each exactly once.
 */
package app.assistant;

import android.content.Context;

import com.lorletix.deviceconfigclient.MDCGetPolicy;

import java.util.Arrays;
import java.util.List;

public final class NeedleCheck extends AsyncWorker {

	/**
	 * Used only by the four getServer* lookups; every other lookup passes null as its policy.
	 */
	public static final MDCGetPolicy serverPolicy;
	/**
	 * Five lookups: boolean true, boolean false, long, double and string.
	 */
	public static final List<ConfigLookup> localSuite;
	/**
	 * Thirteen lookups: five plain getters, four getDevice* getters and four getServer* getters,
	 * in that order.
	 */
	public static final List<ConfigLookup> serverSuite;
	public final DeviceConfigClient configStore;
	public final NeedleCheckTrigger trigger;

	/**
	 * Passes context to AsyncWorker and stores the client and trigger; no lookup runs here.
	 */
	public NeedleCheck(Context context, DeviceConfigClient deviceconfigclient, NeedleCheckTrigger needlechecktrigger) {
		super(context);
		configStore = deviceconfigclient;
		trigger = needlechecktrigger;
	}

	static {
		// Built first because the server lookups below reference it.
		MDCGetPolicy mdcgetpolicy = new MDCGetPolicy(ServerValueMode.ANY_SERVER_VALUE_OK, 1000);
		serverPolicy = mdcgetpolicy;
		// Boxed once and reused by every boolean lookup in both suites.
		Boolean true1 = Boolean.valueOf(true);
		Boolean false1 = Boolean.valueOf(false);
		ConfigLookup configlookup = new ConfigLookup(null, new ConfigKey(0), true1, "getBoolean", "mdcc_needle_check:boolean_1");
		// Key 17 is the highest key, yet it sits second in the local suite, so key numbers do not
		// follow list order.
		ConfigLookup configlookup1 = new ConfigLookup(null, new ConfigKey(17), false1, "getBoolean", "mdcc_needle_check:boolean_1_false");
		ConfigLookup configlookup2 = new ConfigLookup(null, new ConfigKey(1), Long.valueOf(1L), "getLong", "mdcc_needle_check:long_1");
		ConfigLookup configlookup3 = new ConfigLookup(null, new ConfigKey(2), Double.valueOf(0.1D), "getDouble", "mdcc_needle_check:double_1");
		ConfigLookup configlookup4 = new ConfigLookup(null, new ConfigKey(3), "some string 1", "getString", "mdcc_needle_check:string_1");
		// Arrays.asList gives a fixed-size list: replacing an element works, but adding or
		// removing one throws UnsupportedOperationException.
		localSuite = Arrays.asList(new ConfigLookup[] {configlookup, configlookup1, configlookup2, configlookup3, configlookup4});
		ConfigLookup configlookup5 = new ConfigLookup(null, new ConfigKey(4), true1, "getBoolean", "mdcc_needle_check:boolean_2");
		ConfigLookup configlookup6 = new ConfigLookup(null, new ConfigKey(5), false1, "getBoolean", "mdcc_needle_check:boolean_2_false");
		ConfigLookup configlookup7 = new ConfigLookup(null, new ConfigKey(6), Long.valueOf(2L), "getLong", "mdcc_needle_check:long_2");
		ConfigLookup configlookup8 = new ConfigLookup(null, new ConfigKey(7), Double.valueOf(0.2D), "getDouble", "mdcc_needle_check:double_2");
		ConfigLookup configlookup9 = new ConfigLookup(null, new ConfigKey(8), "some string 2", "getString", "mdcc_needle_check:string_2");
		// The device variants carry no policy, the same as the plain getters above.
		ConfigLookup configlookup10 = new ConfigLookup(null, new ConfigKey(9), true1, "getDeviceBoolean", "mdcc_needle_check:boolean_3");
		ConfigLookup configlookup11 = new ConfigLookup(null, new ConfigKey(10), Long.valueOf(3L), "getDeviceLong", "mdcc_needle_check:long_3");
		ConfigLookup configlookup12 = new ConfigLookup(null, new ConfigKey(11), Double.valueOf(0.3D), "getDeviceDouble", "mdcc_needle_check:double_3");
		ConfigLookup configlookup13 = new ConfigLookup(null, new ConfigKey(12), "some string 3", "getDeviceString", "mdcc_needle_check:string_3");
		// These four lookups share one policy instance, built with
		// ServerValueMode.ANY_SERVER_VALUE_OK and 1000.
		ConfigLookup configlookup14 = new ConfigLookup(mdcgetpolicy, new ConfigKey(13), true1, "getServerBoolean", "mdcc_needle_check:boolean_4");
		ConfigLookup configlookup15 = new ConfigLookup(mdcgetpolicy, new ConfigKey(14), Long.valueOf(4L), "getServerLong", "mdcc_needle_check:long_4");
		ConfigLookup configlookup16 = new ConfigLookup(mdcgetpolicy, new ConfigKey(15), Double.valueOf(0.4D), "getServerDouble", "mdcc_needle_check:double_4");
		ConfigLookup configlookup17 = new ConfigLookup(mdcgetpolicy, new ConfigKey(16), "some string 4", "getServerString", "mdcc_needle_check:string_4");
		serverSuite = Arrays.asList(new ConfigLookup[] {configlookup5, configlookup6, configlookup7, configlookup8, configlookup9, configlookup10, configlookup11, configlookup12, configlookup13, configlookup14, configlookup15, configlookup16, configlookup17});
	}
}
