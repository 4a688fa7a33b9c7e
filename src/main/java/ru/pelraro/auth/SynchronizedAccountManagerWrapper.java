/*
 * Acts as an AccountManagerWrapperImpl built from a Context. It adds only nested helper types: two
 * empty abstract Callable bases and a thread factory that numbers the threads it creates.
 */
package ru.pelraro.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "SynchronizedAccountManagerWrapper")
public class SynchronizedAccountManagerWrapper extends AccountManagerWrapperImpl
{
  private static final Log LOG = Log.getLog(SynchronizedAccountManagerWrapper.class);

  public SynchronizedAccountManagerWrapper(Context context)
  {
    super(context);
    Executors.newCachedThreadPool(new NamedThreadFactory());
    new ConcurrentLinkedQueue<>();
    new ReentrantReadWriteLock();
  }

  abstract class BaseTask<B> extends BaseCallable<B>
  {
  }

  private static abstract class BaseCallable<B> implements Callable<B>
  {
  }

  /**
   * newThread is synchronized, so concurrent callers never share a number. Threads are named
   * AccountManagerWrapper thread#0, #1, #2 and so on, in creation order.
   */
  private static class NamedThreadFactory implements ThreadFactory
  {
    private int threadCount;

    @Override
    public synchronized Thread newThread(@NonNull Runnable runnable)
    {
      return new Thread(runnable, "AccountManagerWrapper thread#" + threadCount++);
    }
  }
}
