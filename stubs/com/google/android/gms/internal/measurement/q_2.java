// Stands in for the measurement library's call node: a command name and its argument nodes.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class q_2 implements n_2 {
    public final String a;
    public final ArrayList<n_2> b;

    public q_2(String name, List<n_2> arguments) {
        this.a = name;
        this.b = new ArrayList<>(arguments);
    }

    @Override
    public String i() {
        return a;
    }
}
