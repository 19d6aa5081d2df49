// Stand-in for the request library's generic type: get(A, B, C) is A<B<C>>, get(A, B) is A<B>.
package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type raw, arg;

    private ParameterizedTypeImpl(Type raw, Type arg) {
        this.raw = raw;
        this.arg = arg;
    }

    public static ParameterizedTypeImpl get(Type raw, Type... args) {
        return new ParameterizedTypeImpl(raw, args.length == 1 ? args[0] : get(args[0], Arrays.copyOfRange(args, 1, args.length)));
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{arg};
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterizedType && ((ParameterizedType) o).getOwnerType() == null
                && raw.equals(((ParameterizedType) o).getRawType())
                && Arrays.equals(getActualTypeArguments(), ((ParameterizedType) o).getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return raw.hashCode() ^ Arrays.hashCode(getActualTypeArguments());
    }
}
