/*
 * Creates view models in one of three fixed ways chosen by variant, returning null for any other
 * value. createWithExtras checks the class and then calls create; createForOwner, for variants 0
 * and 2, checks the owner and goes through createWithExtras with the owner's Java class. Variant 1
 * runs the other way round: create always throws, while createForOwner returns a new
 * PlainViewModel without any check.
 */
package app.assistant;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelFactory implements ModelFactory {
    public final int variant;

    public ViewModelFactory(int i) {
        this.variant = i;
    }

    @Override // app.assistant.ModelFactory
    public final ViewModelBase create(Class cls) {
        switch (this.variant) {
            case 0:
                return new FlagViewModel(true);
            case 1:
                throw ClassRefs.unsupportedWith("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            case 2:
                return new DefaultViewModel();
            default:
                return null;
        }
    }

    @Override // app.assistant.ModelFactory
    public final ViewModelBase createWithExtras(CreationExtras extras, Class cls) {
        Preconditions2.checkArgument(cls, 1);
        return create(cls);
    }

    @Override // app.assistant.ModelFactory
    public final ViewModelBase createForOwner(CreationExtras extras, KClass owner) {
        switch (this.variant) {
            case 0:
            case 2:
                Preconditions2.checkOwner(owner, extras);
                return createWithExtras(extras, JvmClassMappingKt.getJavaClass(owner));
            case 1:
                return new PlainViewModel();
            default:
                return null;
        }
    }
}
