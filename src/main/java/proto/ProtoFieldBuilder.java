/*
 * Makes ProtoField annotation instances at runtime: set tag, then build returns an anonymous
 * implementation of the annotation.
 */
package proto;

import java.lang.annotation.Annotation;

import annotations.ProtoField;

/**
 * Builds a ProtoField property with the tag set.
 */
public final class ProtoFieldBuilder {
    public int tag;

    public static ProtoFieldBuilder create() {
        return new ProtoFieldBuilder();
    }

    public ProtoField build() {
        // Copies the tag so later changes to the builder leave annotations already built
        // unchanged.
        final int builtTag = tag;
        return new ProtoField() {
            @Override
            public int tag() {
                return builtTag;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return ProtoField.class;
            }
        };
    }
}
