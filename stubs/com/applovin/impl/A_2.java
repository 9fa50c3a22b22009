// Stands in for a minified string and result helper of the ads SDK: string joins and success delivery.
package com.applovin.impl;

import factory.ResultFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class A_2 {
    private A_2() {
    }

    public static String o(String first, String second) {
        return first + second;
    }

    public static String p(String first, String second, String third) {
        return first + second + third;
    }

    public static void w(Object value, Function1<Object, Unit> callback) {
        callback.invoke(ResultFactory.success(value));
    }
}
