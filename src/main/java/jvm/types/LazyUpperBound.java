/*
 * Deferred computation (a Function0) of the erased upper bound of one type parameter: it captures
 * a resolver, the parameter, the containing Java type node, the current attributes and a type
 * constructor, and does the work only when invoked. invoke passes the node's raw flag and adjusted
 * attributes to the resolver's upperBoundEraser.
 */
package jvm.types;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import kotlin.jvm.functions.Function0;

import javamodel.JavaTypeNode;

import app.checks.Checks;
import kotlin.jvm.internal.Lambda;

import typesystem.KotlinType;
import typesystem.TypeConstructor;

public final class LazyUpperBound extends Lambda implements Function0 {

	public final TypeResolver typeResolver;

	public final TypeParameterDescriptor typeParameter;

	public final JavaTypeNode containingClass;

	public final JavaTypeAttributes typeAttributes;

	public final TypeConstructor defaultTypeProvider;

	@Override
	public final Object invoke() {
		UpperBoundEraser eraser = typeResolver.upperBoundEraser;
		TypeParameterDescriptor parameter = this.typeParameter;
		boolean isRaw = containingClass.isRaw();
		JavaTypeAttributes attributes = typeAttributes;
		ClassifierDescriptor classifier = defaultTypeProvider.getClassifier();
		// Mask 15 (bits 1, 2, 4 and 8) keeps usage, flexibility, annotation flag and visited set
		// from the attributes, so the 0 is ignored; bit 16 is clear, so the default type becomes
		// the classifier's default type, or null without a classifier.
		KotlinType upperBound = eraser.getErasedUpperBound(parameter, isRaw,
				JavaTypeAttributes.copy(attributes, 0, null, classifier == null ? null : classifier.getDefaultType(), 15));
		Checks.checkNotNullExpressionValue(upperBound, "typeParameterUpperBoundE\u2026efaultType)\n            )");
		return upperBound;
	}

	public LazyUpperBound(TypeResolver typeResolver, TypeParameterDescriptor typeParameter, JavaTypeNode containingClass, JavaTypeAttributes typeAttributes, TypeConstructor defaultTypeProvider) {
		super(0);
		this.typeResolver = typeResolver;
		this.typeParameter = typeParameter;
		this.containingClass = containingClass;
		this.typeAttributes = typeAttributes;
		this.defaultTypeProvider = defaultTypeProvider;
	}
}
