// Stand-in for the RxHttp request library: GET with query, POST as JSON or form, over OkHttp, as Observables.
package rxhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatro.lanyue.http.Response;
import com.fenvatro.lanyue.http.ResponseListParser;
import com.fenvatro.lanyue.http.ResponseParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.AbstractParser;

public class RxHttp {
    private final int kind; // 0 GET, 1 JSON, 2 form
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    private RxHttp(int kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    public static RxHttp get(String url) {
        return new RxHttp(0, url);
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(1, url);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(2, url);
    }

    // Adds the fields of a JSON object whose keys and string values may be unquoted
    public RxHttp addAll(String json) {
        params.putAll((JSONObject) new Lenient(json).value());
        return this;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<Response<List<T>>> asResponseList(Class<T> type) {
        return asParser(new ResponseListParser<T>(type));
    }

    public Observable<String> asString() {
        return run((r, e) -> e.onNext(r.body().string()));
    }

    // Streams the body into path, reports progress on scheduler, then emits path there
    public Observable<String> asDownload(String path, Consumer<Progress> progress, Scheduler scheduler) {
        return this.<Object>run((r, e) -> {
            long total = r.body().contentLength(), cur = 0;
            int last = -1;
            File f = new File(path);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    cur += n;
                    int p = total > 0 ? (int) Math.min(100, cur * 100 / total) : 0;
                    if (p != last) e.onNext(new Progress(last = p, cur, total));
                }
            }
            if (last != 100) e.onNext(new Progress(100, cur, total > 0 ? total : cur));
            e.onNext(path);
        }).observeOn(scheduler).filter(o -> {
            if (o instanceof Progress) progress.accept((Progress) o);
            return o instanceof String;
        }).cast(String.class);
    }

    private <T> Observable<T> asParser(AbstractParser<T> parser) {
        return run((r, e) -> e.onNext(parser.onParse(r)));
    }

    private interface Reader<T> {
        void read(okhttp3.Response r, ObservableEmitter<T> e) throws Exception;
    }

    // Runs the request on the io scheduler; a non-2xx status is an error
    private <T> Observable<T> run(Reader<T> reader) {
        return Observable.<T>create(e -> {
            Call call = RxHttpPlugins.client().newCall(request());
            e.setCancellable(call::cancel);
            try (okhttp3.Response r = call.execute()) {
                // A failed status ends here as a plain IOException whose message carries the code
                // and reason, unlike RxHttp, which throws its HttpStatusCodeException holding the
                // status code and response body.
                if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.message());
                reader.read(r, e);
                e.onComplete();
            } catch (Throwable t) {
                e.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Request request() {
        Request.Builder b = new Request.Builder();
        if (kind == 0) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            params.forEach((k, v) -> u.addQueryParameter(k, String.valueOf(v)));
            return b.url(u.build()).build();
        }
        RequestBody body;
        if (kind == 1) {
            body = RequestBody.create(JSON.toJSONString(params), MediaType.get("application/json; charset=utf-8"));
        } else if (files.isEmpty()) {
            FormBody.Builder f = new FormBody.Builder();
            params.forEach((k, v) -> f.add(k, String.valueOf(v)));
            body = f.build();
        } else {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.forEach((k, v) -> m.addFormDataPart(k, String.valueOf(v)));
            files.forEach((k, f) -> {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                m.addFormDataPart(k, f.getName(), RequestBody.create(f, MediaType.get(type != null ? type : "application/octet-stream")));
            });
            body = m.build();
        }
        return b.url(url).post(body).build();
    }

    // Lenient JSON: an unquoted key runs to ':', an unquoted value to the next ',', '}' or ']'
    private static final class Lenient {
        private final String s;
        private int i;

        Lenient(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                Object o = c == '{' ? new JSONObject(true) : new JSONArray();
                char end = c == '{' ? '}' : ']';
                i++;
                ws();
                if (s.charAt(i) == end) {
                    i++;
                    return o;
                }
                do {
                    if (o instanceof JSONArray) {
                        ((JSONArray) o).add(value());
                    } else {
                        ws();
                        String k = s.charAt(i) == '"' ? (String) quoted() : s.substring(i, s.indexOf(':', i)).trim();
                        i = s.indexOf(':', i) + 1;
                        ((JSONObject) o).put(k, value());
                    }
                    ws();
                } while (s.charAt(i++) == ',');
                return o;
            }
            if (c == '"') return quoted();
            int st = i;
            while (i < s.length() && ",}]".indexOf(s.charAt(i)) < 0) i++;
            String t = s.substring(st, i).trim();
            return t.matches("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?|true|false|null") ? JSON.parse(t) : t;
        }

        private Object quoted() {
            int st = i++;
            while (s.charAt(i) != '"') i += s.charAt(i) == '\\' ? 2 : 1;
            return JSON.parse(s.substring(st, ++i));
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
