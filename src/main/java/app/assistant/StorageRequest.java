package app.assistant;

import android.os.Bundle;

/**
 * Storage request carrying a byte array; an instance also acts as its own creator.
 */
public final class StorageRequest implements ArgsSerializable, ArgsCreator<StorageRequest> {
  public final StorageRequest self;

  public final byte[] data;

  public StorageRequest() {
    data = null;
    self = this;
  }

  public StorageRequest(final byte[] data) {
    this.data = data;
    self = this;
  }

  @Override
  public final StorageRequest fromBundle(final Bundle bundle) {
    // A null bundle is allowed and yields a request with null data.
    if (bundle != null) {
      bundle.getInt("use_case");
    }
    byte[] data = null;
    if (bundle != null) {
      bundle.getString("method", "");
      bundle.getString("data_source", "");
      bundle.getString("key", "");
      // Of the keys read here, only the "value" byte array reaches the result.
      data = bundle.getByteArray("value");
    }
    return new StorageRequest(data);
  }

  @Override
  public final StorageRequest resolve() {
    return self;
  }
}
