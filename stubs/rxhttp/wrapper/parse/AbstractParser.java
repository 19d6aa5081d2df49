// Stand-in for the request library's parser base: turns an OkHttp response into T.
package rxhttp.wrapper.parse;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractParser<T> {
    protected final Type mType;

    protected AbstractParser() {
        Type s = getClass().getGenericSuperclass();
        if (!(s instanceof ParameterizedType)) throw new IllegalStateException("type parameter missing");
        mType = ((ParameterizedType) s).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(okhttp3.Response response) throws IOException;

    // Reads the JSON body into the given type
    protected <R> R convert(okhttp3.Response response, Type type) throws IOException {
        R r = JSON.parseObject(response.body().string(), type);
        if (r == null) throw new IOException("empty response");
        return r;
    }
}
