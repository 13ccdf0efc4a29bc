/*
 * Value object with five final fields describing how a Java type is being resolved: a usage code,
 * a flexibility code, an annotation-parameter flag, a set of already visited type parameters and a
 * default type. New instances come from the static copy, whose bit mask chooses, field by field,
 * between the source object's value and the value passed in; withFlexibility is built on it.
 * equals compares all five fields and hashCode mixes all five, so equal attributes hash alike and
 * can serve as map keys.
 */
package jvm.types;

import kotlin.jvm.internal.Intrinsics;


import util.DebugLog;

import descriptors.TypeParameterDescriptor;

import enums.EnumCodes;

import flexibility.FlexibilityNames;

import app.checks.Checks;

import java.util.Objects;
import java.util.Set;

import typesystem.SimpleType;

public final class JavaTypeAttributes {

	public final int howThisTypeIsUsed;

	public final int flexibility;

	public final boolean isForAnnotationParameter;

	public final Set<TypeParameterDescriptor> visitedTypeParameters;

	public final SimpleType defaultType;

	public JavaTypeAttributes(int howThisTypeIsUsed, int flexibility, boolean isForAnnotationParameter, Set visitedTypeParameters, SimpleType defaultType) {
		Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
		Intrinsics.checkNotNullParameter(flexibility, "flexibility");
		this.howThisTypeIsUsed = howThisTypeIsUsed;
		this.flexibility = flexibility;
		this.isForAnnotationParameter = isForAnnotationParameter;
		this.visitedTypeParameters = visitedTypeParameters;
		this.defaultType = defaultType;
	}

	@Override
	public final String toString() {
		return new StringBuilder("JavaTypeAttributes(howThisTypeIsUsed=").append(DebugLog.describeUsage(howThisTypeIsUsed))
				.append(", flexibility=").append(FlexibilityNames.describe(flexibility)).append(", isForAnnotationParameter=").append(isForAnnotationParameter)
				.append(", visitedTypeParameters=").append(visitedTypeParameters).append(", defaultType=").append(defaultType).append(')').toString();
	}

	// 按掩码使用默认值的构造函数
	public JavaTypeAttributes(int howThisTypeIsUsed, boolean isForAnnotationParameter, Set visitedTypeParameters, int mask) {
		// Mask bits pick defaults: bit 2 sets flexibility to 1 instead of 0, bit 4 forces the
		// annotation flag to false, and bit 8 drops the visited set to null. The default type is
		// always null here, e.g. mask 6 gives flexibility 1 and flag false.
		this(howThisTypeIsUsed, (mask & 2) != 0 ? 1 : 0, (mask & 4) != 0 ? false : isForAnnotationParameter, (mask & 8) != 0 ? null : visitedTypeParameters, null);
	}

	// 复制属性，掩码中置位的字段取自原对象
	public static JavaTypeAttributes copy(JavaTypeAttributes attributes, int flexibility, Set visitedTypeParameters, SimpleType defaultType, int mask) {
		// copy takes no usage or annotation-flag argument, so when their mask bits are clear it
		// uses 0 and this false.
		boolean isForAnnotationParameter = false;
		int newHowThisTypeIsUsed;
		// Each set bit keeps the source's field: 1 usage, 2 flexibility, 4 annotation flag, 8
		// visited set, 16 default type; a clear bit takes the argument or the default.
		if ((mask & 1) != 0) {
			newHowThisTypeIsUsed = attributes.howThisTypeIsUsed;
		} else {
			newHowThisTypeIsUsed = 0;
		}
		int newFlexibility = (mask & 2) != 0 ? attributes.flexibility : flexibility;
		boolean newIsForAnnotationParameter = (mask & 4) != 0 ? attributes.isForAnnotationParameter : isForAnnotationParameter;
		Set newVisitedTypeParameters = (mask & 8) != 0 ? attributes.visitedTypeParameters : visitedTypeParameters;
		SimpleType newDefaultType = (mask & 0x10) != 0 ? attributes.defaultType : defaultType;
		Objects.requireNonNull(attributes);
		Intrinsics.checkNotNullParameter(newHowThisTypeIsUsed, "howThisTypeIsUsed");
		Intrinsics.checkNotNullParameter(newFlexibility, "flexibility");
		return new JavaTypeAttributes(newHowThisTypeIsUsed, newFlexibility, newIsForAnnotationParameter, newVisitedTypeParameters, newDefaultType);
	}

	public final JavaTypeAttributes withFlexibility(int flexibility) {
		Intrinsics.checkNotNullParameter(flexibility, "flexibility");
		// 29 is 16+8+4+1, so every field is copied except flexibility (bit 2 clear), which takes
		// the argument; the null arguments are never used.
		return copy(this, flexibility, null, null, 29);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof JavaTypeAttributes)) {
			return false;
		}
		JavaTypeAttributes attributes = (JavaTypeAttributes) other;
		if (howThisTypeIsUsed != attributes.howThisTypeIsUsed) {
			return false;
		}
		if (flexibility != attributes.flexibility) {
			return false;
		}
		if (isForAnnotationParameter != attributes.isForAnnotationParameter) {
			return false;
		}
		if (!Checks.areEqual(visitedTypeParameters, attributes.visitedTypeParameters)) {
			return false;
		}
		return Checks.areEqual(defaultType, attributes.defaultType);
	}

	@Override
	public final int hashCode() {
		// Ordinals of the two codes and the other fields are folded in with the usual
		// multiply-by-31 pattern, null fields adding 0.
		int result = EnumCodes.ordinalOf(howThisTypeIsUsed) * 31;
		result = (EnumCodes.ordinalOf(flexibility) + result) * 31;
		int annotationFlag = isForAnnotationParameter ? 1 : 0;
		result = (result + (annotationFlag != 0 ? 1 : annotationFlag)) * 31;
		result = (result + (visitedTypeParameters == null ? 0 : visitedTypeParameters.hashCode())) * 31;
		return result + (defaultType != null ? defaultType.hashCode() : 0);
	}
}
