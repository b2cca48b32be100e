/*
 * Zero-argument function that maps the stored Kotlin class to its Java class and returns that
 * class's fully qualified name, computed afresh on each call.
 */
package app.chat;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/**
 * Returns the Java class name of {@code kotlinClass}.
 */
public final class ClassNameProvider extends Lambda implements Function0 {

    public final KClass kotlinClass;

    public ClassNameProvider(KClass kClass) {
        super(0);
        this.kotlinClass = kClass;
    }

    @Override
    public final Object invoke() {
        return JvmClassMappingKt.getJavaClass(this.kotlinClass).getName();
    }
}
