package com.fenvatro.lanyue.utils;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {
    /**
     * The ViewModel type argument of the nearest generic superclass (BaseActivity2 / BaseFragment),
     * or null when there is none.
     */
    public static Class getViewModel(Object obj) {
        for (Class c = obj.getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                    if (a instanceof Class && ViewModel.class.isAssignableFrom((Class) a)) {
                        return (Class) a;
                    }
                }
            }
        }
        return null;
    }
}
