package com.selveto.hapay.uikit.widget.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the ViewBinding class that an adapter subclass names as a type argument.
 */
final class BindingInflater {
    private final Method inflateMethod;

    /**
     * @param adapterClass the concrete adapter class
     * @param index        index of the binding class among the type arguments of the first
     *                     parameterized superclass
     */
    BindingInflater(Class<?> adapterClass, int index) {
        Class<?> clazz = adapterClass;
        Type type = clazz.getGenericSuperclass();
        while (clazz != null && !(type instanceof ParameterizedType)) {
            clazz = clazz.getSuperclass();
            type = clazz == null ? null : clazz.getGenericSuperclass();
        }
        if (type == null) {
            throw new IllegalStateException(adapterClass + " names no binding class");
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[index];
        try {
            inflateMethod = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(bindingClass + " has no inflate method", e);
        }
    }

    ViewBinding inflate(ViewGroup parent) {
        try {
            return (ViewBinding) inflateMethod.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
