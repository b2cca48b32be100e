/*
 * Holder whose final value is always null; the constructor's int is ignored.
 */
package app.remote;

public abstract class ValueHolder<T> {
   public final T value = null;

   public ValueHolder(int marker) {
   }

   public static final class EmptyValueHolder<T> extends ValueHolder<T> {
      public EmptyValueHolder() {
         super(0);
      }
   }
}
