/*
 * On construction, creates a StartupTracker for the context and subscribes an InitCallback bound
 * to this object to ErrorLogger's shared Completable. Through CallbackCompletableObserver, the
 * callback runs when that Completable completes.
 */
package app.startup;

import android.content.Context;

import app.logging.ErrorLogger;

import callbacks.InitCallback;
import holders.SingletonHolder;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;
import startuptracking.StartupTracker;

public final class StartupInitializer implements StartupTask {
   @NotNull
   public static final SingletonHolder FACTORY;
   @NotNull
   public final StartupTracker tracker;

   static {
      // The factory holder is created once, when the class is loaded.
      FACTORY = new SingletonHolder(9, 0);
   }

   public StartupInitializer(@NotNull Context context) {
      this.tracker = new StartupTracker(context);
      Completable handler = ErrorLogger.handler;
      InitCallback callback = new InitCallback(this, 14);
      handler.subscribe(new CallbackCompletableObserver(callback));
   }
}
