/*
 * Returns the JVM class name for a Kotlin class and keeps it in a shared concurrent map, so the
 * reflective lookup is usually done once per class.
 */
package app.reflect;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;

public final class ClassNamesKt {
    // JVM class name per KClass, filled on first lookup
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final String jvmName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        ConcurrentHashMap concurrentHashMap = cache;
        String className = (String) concurrentHashMap.get(kClass);
        // Two threads can both miss and compute the name; both store the same string, so the map
        // ends up with one value. For String::class the result is java.lang.String.
        if (className == null) {
            className = JvmClassMappingKt.getJavaClass(kClass).getName();
            concurrentHashMap.put(kClass, className);
        }
        return className;
    }
}
