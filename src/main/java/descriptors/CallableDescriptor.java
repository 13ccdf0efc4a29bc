package descriptors;

import java.util.List;

import typesystem.KotlinType;

/**
 * A function, constructor or property: its receivers, value parameters and return type.
 */
public interface CallableDescriptor extends DeclarationDescriptor {

    ParameterDescriptor getExtensionReceiverParameter();

    ParameterDescriptor getDispatchReceiverParameter();

    List<? extends ParameterDescriptor> getValueParameters();

    KotlinType getReturnType();
}
