/*
 * Abstract service-side base for the asset module interface, built with a null descriptor.
 */
package playcore.asset;

public abstract class AssetModuleStub extends BinderStub implements AssetModuleService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AssetModuleStub() {
        super(null);
    }
}
