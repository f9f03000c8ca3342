/*
 * Implements EventWriter by writing values into PersistableBundles that are passed around as
 * opaque Object handles and cast back to PersistableBundle or ArrayList inside each method. The
 * root handle comes from getExtras or getExtrasFor, both of which return the wrapped event's
 * extras. putNestedBundle and appendNewBundle return new child bundles that the caller writes into
 * next. Lists are started with newListFor, filled with appendNewBundle, then attached with
 * putBundleList, which re-keys the list by index. Every writer checks its handle and key through
 * Preconditions2 before touching the bundle.
 */
package app.assistant;

import android.os.PersistableBundle;

import com.lorletix.os.AnalyticsEvent;

import java.util.ArrayList;

public final class BundleEventWriter implements EventWriter {
  public final AnalyticsEvent event;

  public BundleEventWriter(AnalyticsEvent event) {
    this.event = event;
  }

  @Override
  public Object appendNewBundle(Object bundleListOpaque) {
    ArrayList<PersistableBundle> bundleList = (ArrayList) bundleListOpaque;
    Preconditions2.checkParameterNotNull(bundleList, 0);
    PersistableBundle bundle = new PersistableBundle();
    // The bundle is added to the list before it is returned, so later writes through the returned
    // handle land in the same object the list holds.
    bundleList.add(bundle);
    return bundle;
  }

  @Override
  public void putBundleList(Object parentBundleOpaque, Object bundleListOpaque, String str) {
    PersistableBundle parentBundle = (PersistableBundle) parentBundleOpaque;
    ArrayList<PersistableBundle> bundleList = (ArrayList) bundleListOpaque;
    Preconditions2.checkAllNotNull(parentBundle, str, bundleList);
    PersistableBundle arrayBundle = new PersistableBundle();
    // Each list element is stored under its decimal index, so a list of three bundles becomes a
    // child bundle with keys "0", "1" and "2" under str. Unlike JsonBundleConverter's arrays, no
    // array marker key is written.
    int listSize = bundleList.size();
    for (int i = 0; i < listSize; i++) {
      arrayBundle.putPersistableBundle(String.valueOf(i), bundleList.get(i));
    }
    parentBundle.putPersistableBundle(str, arrayBundle);
  }

  @Override
  public Object getExtrasFor(Object obj) {
    PersistableBundle extras = event.getExtras();
    Preconditions2.checkResultNotNull(extras);
    return extras;
  }

  @Override
  public void putBoolean(Object tmpResourceManagerOpaque, String key, boolean value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkBothNotNull(tmpBundle, key);
    tmpBundle.putBoolean(key, value);
  }

  /**
   * The boolean-, double- and mixed-array writers all take String arrays and store them with
   * putStringArray, just as putStringArray does.
   */
  @Override
  public void putBooleanArray(Object tmpResourceManagerOpaque, String key, String[] value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkAllNotNull(tmpBundle, key, value);
    tmpBundle.putStringArray(key, value);
  }

  @Override
  public void putDouble(Object tmpResourceManagerOpaque, String str, double value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkBothNotNull(tmpBundle, str);
    tmpBundle.putDouble(str, value);
  }

  @Override
  public void putDoubleArray(Object tmpResourceManagerOpaque, String key, String[] value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkAllNotNull(tmpBundle, key, value);
    tmpBundle.putStringArray(key, value);
  }

  @Override
  public void putInt(Object tmpResourceManagerOpaque, String key, int value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkBothNotNull(tmpBundle, key);
    tmpBundle.putInt(key, value);
  }

  @Override
  public void putIntArray(Object tmpResourceManagerOpaque, String key, int[] value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkAllNotNull(tmpBundle, key, value);
    tmpBundle.putIntArray(key, value);
  }

  @Override
  public void putLong(Object tmpResourceManagerOpaque, String key, long value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkBothNotNull(tmpBundle, key);
    tmpBundle.putLong(key, value);
  }

  @Override
  public void putLongArray(Object tmpResourceManagerOpaque, String key, long[] value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkAllNotNull(tmpBundle, key, value);
    tmpBundle.putLongArray(key, value);
  }

  @Override
  public void putMixedArray(Object tmpResourceManagerOpaque, String key, String[] value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkAllNotNull(tmpBundle, key, value);
    tmpBundle.putStringArray(key, value);
  }

  @Override
  public Object putNestedBundle(Object tmpResourceManagerOpaque, String key) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkBothNotNull(tmpBundle, key);
    // The child bundle is attached before it is returned, so values written to it later show up
    // under key in the parent.
    PersistableBundle nestedBundle = new PersistableBundle();
    tmpBundle.putPersistableBundle(key, nestedBundle);
    return nestedBundle;
  }

  @Override
  public void putString(Object tmpResourceManagerOpaque, String key, String value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    // Only the bundle and key are checked, so a null value is passed through to putString.
    Preconditions2.checkBothNotNull(tmpBundle, key);
    tmpBundle.putString(key, value);
  }

  @Override
  public void putStringArray(Object tmpResourceManagerOpaque, String key, String[] value) {
    PersistableBundle tmpBundle = (PersistableBundle) tmpResourceManagerOpaque;
    Preconditions2.checkAllNotNull(tmpBundle, key, value);
    tmpBundle.putStringArray(key, value);
  }

  @Override
  public void putEventTimestamp(Object bundleOpaque, long value) {
    PersistableBundle bundle = (PersistableBundle) bundleOpaque;
    Preconditions2.checkParameterNotNull(bundle, 0);
    // The key is fixed, so a second call on the same bundle overwrites the earlier timestamp.
    bundle.putLong("perf_event_timestamp", value);
  }

  @Override
  public Object getExtras() {
    PersistableBundle persistableBundle = event.getExtras();
    Preconditions2.checkResultNotNull(persistableBundle);
    return persistableBundle;
  }

  @Override
  public Object newListFor(Object listOpaque, String name) {
    // Both arguments are ignored; the fresh list is what appendNewBundle and putBundleList later
    // cast to ArrayList.
    return ValueHelpers.newArrayList();
  }
}
