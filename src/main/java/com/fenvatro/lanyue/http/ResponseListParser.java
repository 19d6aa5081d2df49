/*
 * Parses an HTTP body as a Response whose data is a list of the requested element type. A body
 * that converts to null throws a ParseException with code -1. Code 401 only toasts the server
 * message and still returns the wrapper. Every other non-zero code may open login (4000) or post
 * an extra failure event (4001), then posts a request-failure event, reports to Bugly and throws a
 * ParseException carrying the code and message. Throwing sends RxHttp down the caller's error path
 * instead of the success path.
 */
package com.fenvatro.lanyue.http;

import com.alibaba.fastjson.JSON;
import com.tencent.bugly.crashreport.CrashReport;
import com.fenvatro.lanyue.event.CommonEvent;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponseListParser<T> extends AbstractParser<Response<List<T>>> {

    protected ResponseListParser() {
        super();
    }

    public ResponseListParser(Type type) {
        super(type);
    }

    @Override
    public Response<List<T>> onParse(okhttp3.Response response) throws IOException {
        // Builds the nested type, so an mType of Foo gives Response<List<Foo>>.
        final Response<List<T>> data = convert(response, ParameterizedTypeImpl.get(Response.class, List.class, mType));
        if (data == null || data.getCode() != 0) {
            if (data != null) {
                // 401 is the one failure code that is returned rather than thrown, and it posts no
                // event and sends no report.
                if (data.getCode() == 401) {
                    ToastUtils.makeTextLong(data.getMessage());
                } else {
                    if (data.getCode() == 4000) {
                        IntentUtils.toLoginActivity();
                    } else if (data.getCode() == 4001) {
                        EventBus.getDefault().post(new CommonEvent.REQ_FAIL_EVENT());
                    }
                    // Posted for every thrown failure, after any step specific to the code.
                    EventBus.getDefault().post(new CommonEvent.REQ_FAIL_EVENT());
                    CrashReport.postCatchedException(new Throwable(JSON.toJSONString(data)));
                    // The code travels as a string, so 4000 becomes "4000".
                    throw new ParseException(String.valueOf(data.getCode()), data.getMessage(), response);
                }
            } else {
                // A body that converts to nothing has no code or message: it fails as unparsed.
                throw new ParseException("-1", "解析失败", response);
            }
        }
        return data;
    }
}
