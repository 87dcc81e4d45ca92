/*
 * A closeable, disposable lifecycle observer whose close runs on ON_DESTROY once it is registered
 * with a Lifecycle.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import feature.Disposable;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, Disposable {
   @Override
   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   void close();
}
