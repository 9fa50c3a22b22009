package messaging;

import app.core2.ValueHolder;

import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;
import java.util.Map;

// A scope of the script interpreter: names declared here, a parent for names declared outside,
// and the interpreter (a kind-29 ValueHolder) that evaluates call nodes.
public final class Scope {
    private final Scope parent;
    private final ValueHolder interpreter;
    private final Map<String, n_2> values = new HashMap<>();
    // Names declared here by CONST (or a const loop variable); they cannot be assigned again.
    public final Map<String, Boolean> constants = new HashMap<>();

    public Scope(ValueHolder interpreter) {
        this(null, interpreter);
    }

    private Scope(Scope parent, ValueHolder interpreter) {
        this.parent = parent;
        this.interpreter = interpreter;
    }

    public Scope newChild() {
        return new Scope(this, interpreter);
    }

    // Declares the name in this scope, hiding any outer one.
    public void declare(String name, n_2 value) {
        values.put(name, value);
    }

    // Updates the name in the nearest scope that declares it, or declares it here when none does.
    public void assign(String name, n_2 value) {
        Scope owner = this;
        while (owner != null && !owner.values.containsKey(name)) {
            owner = owner.parent;
        }
        if (owner == null) {
            values.put(name, value);
            return;
        }
        if (owner.constants.containsKey(name)) {
            throw new IllegalStateException("Attempting to assign a constant: " + name);
        }
        owner.values.put(name, value);
    }

    public boolean isDefined(String name) {
        return values.containsKey(name) || (parent != null && parent.isDefined(name));
    }

    // The value of the name in the nearest scope that declares it, or undefined.
    public n_2 lookup(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        return parent == null ? n_2.i8 : parent.lookup(name);
    }

    public n_2 evaluate(n_2 node) {
        return interpreter.evaluateCall(this, node);
    }

    // Evaluates each statement in order; the first control value ends the block and is returned,
    // otherwise the last statement's value (undefined for an empty block).
    public n_2 evaluateBlock(e_2 block) {
        n_2 result = n_2.i8;
        for (int index = 0; index < block.n(); index++) {
            result = evaluate(block.k(index));
            if (result instanceof h_2) {
                return result;
            }
        }
        return result;
    }
}
