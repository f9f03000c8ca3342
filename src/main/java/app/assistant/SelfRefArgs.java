package app.assistant;

import android.os.Bundle;

/**
 * Argument that resolves to itself and cannot be built from a bundle: fromBundle always throws an
 * exception naming this class's simple name.
 */
public final class SelfRefArgs implements ArgsSerializable, ArgsCreator<SelfRefArgs> {
  public final SelfRefArgs self = this;

  @Override
  public final SelfRefArgs fromBundle(final Bundle bundle) {
    throw ObjectFactories.newException(
        CommonUtils.concatTwoToString(
            "fromBundle should not be used for ",
            ReflectionUtils.getClassSimpleName(this),
            ValueHelpers.newStringBuilder()));
  }

  @Override
  public final SelfRefArgs resolve() {
    return self;
  }
}
