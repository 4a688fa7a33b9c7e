/*
 * Describes a named primitive serial type that has a kind but no elements: its element count is
 * zero, its boolean flags are false, and any element lookup throws IllegalStateException through
 * one shared helper.
 */
package serialization;

import java.lang.annotation.Annotation;
import java.util.List;

import is.v_2;

import app.serial.descriptor.d_2;
import app.serial.descriptor.g_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import textbuilder.StringBuilderFactory;
import textjoin.TextJoiner;

public final class PrimitiveDescriptor implements SerialDescriptor {
    /**
     * Returned by getSerialName and placed inside the toString text.
     */
    public final String serialName;
    public final d_2 kind;

    public PrimitiveDescriptor(String serialName, d_2 kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public List<Annotation> getAnnotations() {
        // The interface default is called, then v_2.a is returned in every case.
        SerialDescriptor.DefaultImpls.a(this);
        return v_2.a;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public int getElementsCount() {
        // Zero elements, so no index is valid for the element accessors below.
        return 0;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public boolean i() {
        // The interface default is called, yet the answer is always false; c() below follows the
        // same pattern.
        SerialDescriptor.DefaultImpls.b(this);
        return false;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public boolean c() {
        SerialDescriptor.DefaultImpls.c(this);
        return false;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public g_2 getKind() {
        return this.kind;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public String getSerialName() {
        return this.serialName;
    }

    // A primitive has no elements, so every element accessor ends up here.
    public final Void elementsUnsupported() {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public int getElementIndex(String name) {
        elementsUnsupported();
        // Never reached because the helper always throws; throw null only satisfies the compiler,
        // which needs a return or throw here.
        throw null;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public String getElementName(int index) {
        elementsUnsupported();
        throw null;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public List<Annotation> getElementAnnotations(int index) {
        elementsUnsupported();
        throw null;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public SerialDescriptor getElementDescriptor(int index) {
        elementsUnsupported();
        throw null;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public boolean isElementOptional(int index) {
        elementsUnsupported();
        throw null;
    }

    @Override
    public String toString() {
        // Joins the prefix builder, the serial name and a closing parenthesis through TextJoiner.
        return TextJoiner.joinWith(StringBuilderFactory.create("PrimitiveDescriptor("), this.serialName, ')');
    }
}
