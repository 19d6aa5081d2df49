/*
 * Parses an HTTP body as a Response wrapper and returns only its data field, for calls that want
 * the payload directly. When the data is null and the requested type is String, the server message
 * is used as the result, so replies that carry only a message still succeed. A non-zero code, or a
 * result that is still null, posts a request-failure event, reports to Bugly and throws a
 * ParseException. Code 4000 also logs the user out through UserService before the throw.
 */
package com.fenvatro.lanyue.http;

import com.alibaba.fastjson.JSON;
import com.tencent.bugly.crashreport.CrashReport;
import com.fenvatro.lanyue.event.CommonEvent;
import com.fenvatro.lanyue.service.UserService;

import java.io.IOException;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * @Desc 解析data是对象
 */
public class ResponseParser<T> extends AbstractParser<T> {

    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        final Response<T> data = convert(response, ParameterizedTypeImpl.get(Response.class, mType));
        T result = data.getData();
        // For example, {code:0, message:"ok", data:null} parsed as String returns "ok", while the
        // same reply parsed as any other type throws.
        if (result == null && mType == String.class) {
            result = (T) data.getMessage();
        }
        //noinspection ConstantConditions
        if (data.getCode() != 0 || result == null) {
            // On 4000, logout clears the session and opens login before the exception is thrown.
            // On 4001, an extra failure event is posted.
            if (data.getCode() == 4000) {
                EventBus.getDefault().post(new CommonEvent.REQ_FAIL_EVENT());
                UserService.logout();
            } else if (data.getCode() == 4001) {
                EventBus.getDefault().post(new CommonEvent.REQ_FAIL_EVENT());
            }
            EventBus.getDefault().post(new CommonEvent.REQ_FAIL_EVENT());
            CrashReport.postCatchedException(new Throwable(JSON.toJSONString(data)));
            // A zero code with null data also ends up here, so success needs both a zero code and
            // a result.
            throw new ParseException(String.valueOf(data.getCode()), data.getMessage(), response);
        }
        return result;
    }
}
