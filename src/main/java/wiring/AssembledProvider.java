/*
 * Combines six providers into one value: get asks root, background, cached, shared, module and
 * linked in that order and returns their results together as one list.
 */
package wiring;

import inject.InstanceProvider;
import inject.LinkedProvider;
import inject.Provider;

import java.util.Arrays;

/** Provides the subcomponent's assembly: the values of all the providers it is wired from. */
public final class AssembledProvider implements Provider {
    private final InstanceProvider root;
    private final Provider background;
    private final Provider cached;
    private final Provider shared;
    private final InstanceProvider module;
    private final LinkedProvider linked;

    public AssembledProvider(InstanceProvider root, Provider background, Provider cached, Provider shared, InstanceProvider module, LinkedProvider linked) {
        this.root = root;
        this.background = background;
        this.cached = cached;
        this.shared = shared;
        this.module = module;
        this.linked = linked;
    }

    @Override
    public Object get() {
        // Each call builds a new fixed-size list, so callers index into this element order, and
        // any reuse of values across calls comes from the providers themselves.
        return Arrays.asList(root.get(), background.get(), cached.get(), shared.get(), module.get(), linked.get());
    }
}
