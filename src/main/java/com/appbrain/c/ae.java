package com.appbrain.c;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Abstract one-shot background task. a() runs on the pool thread and its result goes to a(Object)
 * on the main thread. The state in h_2 only moves forward, d.a to d.b to d.c.
 */
public abstract class ae {
  private static final class b {
    final ae a;
    final Object[] b;

    b(ae task, Object... data) {
      this.a = task;
      this.b = data;
    }
  }

  public static final class d {
    /**
     * Indicates that the task has not been executed yet.
     */
    public static final int a = 1;
    /**
     * Indicates that the task is running.
     */
    public static final int b = 2;
    /**
     * Indicates that {@link ae#a(Object)} has finished.
     */
    public static final int c = 3;
    private static final int[] d = new int[] {
        a, b, c};

    /**
     * Returns a copy, so callers cannot change the shared state list.
     */
    public static int[] a() {
      return d.clone();
    }

    protected d() {
    }
  }

  private static abstract class e implements Callable {
    Object[] b;
  }

  private static final ThreadFactory a_4 = new ThreadFactory() {
    private final AtomicInteger a = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
      return new Thread(runnable, "_AsyncTask #" + a.getAndIncrement());
    }
  };

  /**
   * Thread pool for performing the work of this task.
   */
  public static final ExecutorService f_2 = Executors.newFixedThreadPool(Math.min(16,
      Math.max(4, 2 * com.appbrain.c.b.a().c())), a_4);

  /**
   * Executor with task serialization built in. But you have to submit Runnable s yourself
   */
  public static final Executor g_2 = new c();

  private static final class a extends Handler {
    public a() {
      super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message message) {
      b result = (b) message.obj;
      switch (message.what) {
        case 1:
          if (!result.a.i_2.get()) {
            result.a.a(result.b[0]);
          }
          // The finished state is set on the main thread, after the result callback.
          result.a.h_2 = d.c;
          break;
        case 2:
          ae.b();
          break;
        default:
          break;
      }
    }
  }

  private static a c_3;
  private static volatile ExecutorService b_3 = f_2;
  private volatile int h_2 = d.a;
  private final AtomicBoolean i_2 = new AtomicBoolean();
  private final AtomicBoolean j = new AtomicBoolean();

  private final e d_3 = new e() {
    @Override
    public final Object call() {
      // Marks the callable as having run. done() then skips posting, so only one result message is
      // sent. If the task is cancelled before call() starts, done() posts null instead.
      j.set(true);
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
      return b(a());
    }
  };
  private final FutureTask e = new FutureTask(d_3) {
    @Override
    protected final void done() {
      try {
        Object result = get();
        if (!j.get()) {
          b(result);
        }
      } catch (InterruptedException e) {
      } catch (ExecutionException e) {
        // A failure in a() is rethrown on the pool thread with its original cause.
        throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
      } catch (CancellationException e) {
        if (!j.get()) {
          b(null);
        }
      }
    }
  };

  /**
   * Runs the Runnable on the current default executor.
   */
  public static void a(Runnable runnable) {
    b_3.execute(runnable);
  }

  /**
   * Called on the main thread for messages of type 2; does nothing here.
   */
  protected static void b() {
  }

  /**
   * Creates the main-looper handler lazily under the class lock, so every task shares one
   * instance.
   */
  private static Handler d() {
    synchronized (ae.class) {
      if (c_3 == null) {
        c_3 = new a();
      }
      return c_3;
    }
  }

  /**
   * Starts the task on the default executor. Throws an IllegalStateException
   * if the task is already running or has already been executed.
   * 
   * @return The task itself
   */
  public final ae a(Object... params) {
    // Reads the volatile default executor once, so this call uses a single executor.
    Executor executor = b_3;
    if (h_2 != d.a) {
      switch (h_2) {
        case d.b:
          throw new IllegalStateException("Cannot execute task: the task is already running.");
        case d.c:
          throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
        default:
          break;
      }
    }
    // Marks the task as running before submitting it, so a second call throws instead of running
    // it twice.
    h_2 = d.b;
    d_3.b = params;
    executor.execute(e);
    return this;
  }

  /**
   * Does the work on a worker thread; the result is passed to
   * {@link #a(Object)} on the main thread.
   */
  protected abstract Object a();

  protected void a(Object object) {
  }

  private Object b(Object result) {
    // Pairs the result with its task so the shared handler can call back the right instance.
    // Returning the result keeps it as the FutureTask value.
    d().obtainMessage(1, new b(this, result)).sendToTarget();
    return result;
  }

  /**
   * Runs submitted Runnables one at a time, in submission order, on the current default executor.
   */
  private static final class c implements Executor {
    final LinkedList a = new LinkedList();
    Runnable b;

    protected final synchronized void a() {
      // b holds the wrapper being run; null means idle.
      if ((b = (Runnable) a.poll()) != null) {
        b_3.execute(b);
      }
    }

    @Override
    public final synchronized void execute(final Runnable command) {
      a.offer(new Runnable() {
        @Override
        public final void run() {
          try {
            command.run();
          } finally {
            // The finally block starts the next queued task even if this one throws.
            a();
          }
        }
      });
      // Only starts the queue when idle. Otherwise the running wrapper starts the next one when it
      // finishes.
      if (b == null) {
        a();
      }
    }
  }

}
