/*
 * Parses an HTTP body into a Response wrapper whose data field has the requested type, for RxHttp.
 * Any non-zero code counts as a failure: the server message is toasted and the whole reply is
 * reported to Bugly. Code 4000 also posts a request-failure event and opens the login screen,
 * while 4001 only posts the event. This parser never throws on a failure code, so the caller gets
 * the wrapper either way and must check the code itself.
 */
package com.fenvatro.lanyue.http;

import com.alibaba.fastjson.JSON;
import com.tencent.bugly.crashreport.CrashReport;
import com.fenvatro.lanyue.event.CommonEvent;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponseBeanParser<T> extends AbstractParser<Response<T>> {

    protected ResponseBeanParser() {
        super();
    }

    public ResponseBeanParser(Type type) {
        super(type);
    }

    @Override
    public Response<T> onParse(okhttp3.Response response) throws IOException {
        // Wraps mType as Response<mType> so the generic data field deserialises to the caller's
        // type.
        final Response<T> data = convert(response, ParameterizedTypeImpl.get(Response.class, mType));
        if (data.getCode() != 0) {
            ToastUtils.makeTextLong(data.getMessage());
            if (data.getCode() == 4000) {
                EventBus.getDefault().post(new CommonEvent.REQ_FAIL_EVENT());
                IntentUtils.toLoginActivity();
            } else if (data.getCode() == 4001) {
                EventBus.getDefault().post(new CommonEvent.REQ_FAIL_EVENT());
            }

            CrashReport.postCatchedException(new Throwable(JSON.toJSONString(data)));
        }
        return data;
    }
}
