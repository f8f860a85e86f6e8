/*
 * Creates view models through their public no-argument constructor via reflection. Reflective
 * failures are rethrown unchanged.
 */
package app.base.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            return modelClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    // 原样抛出反射异常，不做包装
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased, so the checked exception escapes unwrapped. The RuntimeException
        // return type only lets callers write throw.
        throw (E) thrown;
    }
}
