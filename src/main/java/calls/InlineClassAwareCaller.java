/*
 * Adapts calls to a wrapped caller so that inline-class values cross it in their underlying form.
 * The call method builds a list of declared types aligned with the argument array, unboxes
 * matching arguments, delegates to the wrapped caller, then boxes an inline-class result. Missing
 * unbox or box methods end in ReflectionInternalError.
 */
package calls;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import descriptors.CallableDescriptor;
import descriptors.ParameterDescriptor;
import reflection.ReflectionInternalError;
import reflection.ReflectionUtils;
import descriptors.ClassDescriptor;
import resolve.InlineClassesUtils;
import typesystem.KotlinType;

/**
 * Wraps a caller whose parameters or result are inline classes: boxed arguments are unboxed
 * (unbox-impl) before the call and an inline-class result is boxed (box-impl) after it. With
 * isDefault the trailing mask and marker arguments pass unchanged.
 */
public final class InlineClassAwareCaller<M> implements Caller<M> {
    private final CallableDescriptor descriptor;
    private final Caller<M> caller;
    private final boolean isDefault;

    public InlineClassAwareCaller(CallableDescriptor descriptor, Caller<M> caller, boolean isDefault) {
        this.descriptor = descriptor;
        this.caller = caller;
        this.isDefault = isDefault;
    }

    @Override
    public M getMember() {
        return caller.getMember();
    }

    @Override
    public Object call(Object[] args) throws Exception {
        // Types must line up with args by index: the receiver comes first unless the caller is
        // already bound, then the value parameters. An extension receiver takes precedence over a
        // dispatch receiver.
        List<KotlinType> types = new ArrayList<>();
        if (!(caller instanceof BoundCaller)) {
            ParameterDescriptor receiver = descriptor.getExtensionReceiverParameter() != null
                    ? descriptor.getExtensionReceiverParameter() : descriptor.getDispatchReceiverParameter();
            if (receiver != null) {
                types.add(receiver.getType());
            }
        }
        for (ParameterDescriptor parameter : descriptor.getValueParameters()) {
            types.add(parameter.getType());
        }
        // Unboxing works on a clone, so the caller's own array is left unchanged.
        Object[] unboxed = args.clone();
        // Arguments past the known types are left as they are. For example, 3 types and 5 args
        // leaves the default mask and marker at indexes 3 and 4 untouched.
        int count = Math.min(types.size(), unboxed.length);
        for (int i = 0; i < count; i++) {
            Class<?> inlineClass = inlineClassOf(types.get(i));
            // Null arguments are passed on as null rather than unboxed.
            if (inlineClass != null && unboxed[i] != null) {
                unboxed[i] = method(inlineClass, "unbox-impl").invoke(unboxed[i]);
            }
        }
        Object result = caller.call(unboxed);
        KotlinType returnType = descriptor.getReturnType();
        Class<?> resultClass = returnType == null ? null : inlineClassOf(returnType);
        // A result that is already an instance of the inline class is returned without boxing it a
        // second time.
        if (resultClass != null && result != null && !resultClass.isInstance(result)) {
            for (Method m : resultClass.getDeclaredMethods()) {
                if (m.getName().equals("box-impl")) {
                    m.setAccessible(true);
                    // The box-impl method is static, so it is invoked with a null receiver.
                    return m.invoke(null, result);
                }
            }
            throw new ReflectionInternalError("No box method found in inline class: " + resultClass);
        }
        return result;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Returns null for any type that is not an inline class, which callers treat as "leave the
     * value alone".
     */
    private static Class<?> inlineClassOf(KotlinType type) {
        if (!InlineClassesUtils.isInlineClassType(type)) {
            return null;
        }
        return ReflectionUtils.toJavaClass((ClassDescriptor) type.getConstructor().getDeclarationDescriptor());
    }

    private Method method(Class<?> inlineClass, String name) {
        try {
            Method m = inlineClass.getDeclaredMethod(name);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            throw new ReflectionInternalError("No " + name + " method found in inline class: " + inlineClass
                    + " (calling " + descriptor + ")");
        }
    }
}
