// Stand-in for the request library's parse error: a response the parser refused, with its message.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {
    public ParseException(String code, String message, okhttp3.Response response) {
        super(message);
    }
}
