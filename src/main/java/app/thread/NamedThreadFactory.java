package app.thread;

import java.util.concurrent.ThreadFactory;

/**
 * Creates threads that all share one name and one daemon flag. Each call wraps the runnable in a
 * new, unstarted Thread.
 */
public final class NamedThreadFactory implements ThreadFactory {
  public final boolean daemon;
  public final String name;

  public NamedThreadFactory(String name, boolean daemon) {
    this.name = name;
    this.daemon = daemon;
  }

  @Override 
  public Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, this.name);
    thread.setDaemon(this.daemon);
    return thread;
  }
}
