/*
 * The root model type. Implementing Cloneable lets Object.clone copy instances instead of
 * throwing, and the override makes clone public.
 */
package app.model4;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable, Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
