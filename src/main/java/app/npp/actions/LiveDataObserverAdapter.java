/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, with an integer kind choosing
 * which concrete handler type the stored delegate is cast to. onChanged forwards each emitted
 * value to that handler's invoke, and getFunctionDelegate hands back the same delegate. Equality
 * and hashing depend only on the delegate, so two adapters wrapping the same function match
 * whatever their kinds.
 */
package app.npp.actions;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
  /**
   * Kind 0 casts to NppAddActionHandler, 1 to NppBeneListResponseHandler, 2 to
   * ReportResultCallback, and any other value to NppSendActionHandler; a delegate of another type
   * fails with ClassCastException when first used.
   */
  public final int kind;
  public final Function1 delegate;

  public LiveDataObserverAdapter(Function1 function, int i) {
    this.kind = i;
    this.delegate = function;
  }

  @Override
  public final Function1 getFunctionDelegate() {
    int i = this.kind;
    Function1 function = this.delegate;
    switch (i) {
      case 0:
        return (NppAddActionHandler) function;
      case 1:
        return (NppBeneListResponseHandler) function;
      case 2:
        return (ReportResultCallback) function;
      default:
        return (NppSendActionHandler) function;
    }
  }

  @Override
  public final void onChanged(Object obj) {
    int i = this.kind;
    Function1 function = this.delegate;
    switch (i) {
      case 0:
        ((NppAddActionHandler) function).invoke(obj);
        return;
      case 1:
        ((NppBeneListResponseHandler) function).invoke(obj);
        return;
      case 2:
        ((ReportResultCallback) function).invoke(obj);
        return;
      default:
        ((NppSendActionHandler) function).invoke(obj);
        return;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    boolean equals;
    int i = this.kind;
    Function1 function = this.delegate;
    switch (i) {
      case 0:
        // Matches any object that is both an Observer and a FunctionAdapter whose delegate equals
        // this one, so the other side need not be a LiveDataObserverAdapter.
        equals = (obj instanceof Observer) && (obj instanceof FunctionAdapter) && function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        return equals;
      case 1:
        equals = (obj instanceof Observer) && (obj instanceof FunctionAdapter) && function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        return equals;
      case 2:
        equals = (obj instanceof Observer) && (obj instanceof FunctionAdapter) && function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        return equals;
      default:
        equals = (obj instanceof Observer) && (obj instanceof FunctionAdapter) && function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        return equals;
    }
  }

  @Override
  public final int hashCode() {
    int i = this.kind;
    Function1 function = this.delegate;
    // Every branch returns the delegate's hash, which keeps hashCode consistent with equals since
    // both read only the delegate.
    switch (i) {
      case 0:
        return function.hashCode();
      case 1:
        return function.hashCode();
      case 2:
        return function.hashCode();
      default:
        return function.hashCode();
    }
  }
}
