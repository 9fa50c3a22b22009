// Stands in for a minified string and result helper of the ads SDK: string joins.
package com.applovin.impl;

public final class A_2 {
    private A_2() {
    }

    public static String o(String first, String second) {
        return first + second;
    }

    public static String p(String first, String second, String third) {
        return first + second + third;
    }
}
