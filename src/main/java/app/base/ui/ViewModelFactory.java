package app.base.ui;

import c.q.x;
import c.q.z;

public final class ViewModelFactory extends z.c_2 {
    @Override
    public <T extends x> T a(Class<T> modelClass) {
        try {
            // Requires an accessible no-argument constructor.
            return modelClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    // 原样抛出反射异常，不做包装
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The erased cast rethrows the checked exception unwrapped without declaring it.
        throw (E) thrown;
    }
}
