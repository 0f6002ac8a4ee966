package com.viterbi.common.base;

import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the binding that a screen names as the first type argument of its base classes, through
 * that binding's static bind(View).
 */
final class Bindings {

    private Bindings() {
    }

    @SuppressWarnings("unchecked")
    static <B> B bind(Class<?> screen, View root) {
        Type argument = null;
        for (Class<?> type = screen; !(argument instanceof Class); type = type.getSuperclass()) {
            Type superclass = type.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            }
        }
        try {
            return (B) ((Class<?>) argument).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for " + screen, e);
        }
    }
}
