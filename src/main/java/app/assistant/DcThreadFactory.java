/*
 * Builds each thread's name from "DC-" and the prefix of the ConfigExecutorCallable this factory
 * was created with, using CommonUtils.concatTwoToString.
 */
package app.assistant;

import java.util.concurrent.ThreadFactory;

public final class DcThreadFactory implements ThreadFactory {

  public final ConfigExecutorCallable callable;

  public DcThreadFactory(final ConfigExecutorCallable next) {
    this.callable = next;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    String concatTwoToString = CommonUtils.concatTwoToString("DC-", callable.threadNamePrefix, ValueHelpers.newStringBuilder());
    return new Thread(runnable, concatTwoToString);
  }
}
