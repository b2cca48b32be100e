/*
 * Wraps a Function0<String> as a zero-arity Kotlin Lambda whose invoke forwards to the delegate.
 */
package app.fragment2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringSupplierWrapper extends Lambda<String> implements Function0<String> {
  public final Function0<String> delegate;

  public StringSupplierWrapper(Function0<String> delegate) {
    super(0);
    this.delegate = delegate;
  }

  @Override
  public String invoke() {
    return this.delegate.invoke();
  }
}
