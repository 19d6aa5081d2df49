/*
 * Groups the payload classes for user-related events, such as WeChat login, logout, payment and
 * the pay-amount lookup. UserService posts LOGOUT_EVENT on the default EventBus, and EventBus
 * matches subscribers by class, so each nested type acts as its own channel. Each class keeps the
 * values given to its constructor and returns them through getters. Only the pay-amount result can
 * be changed after the event is built.
 */
package com.fenvatro.lanyue.event;

import com.fenvatro.lanyue.bean.WXEventBean;
import com.fenvatro.lanyue.bean.req.PayBean;

import java.util.Map;

public class UserEvent {

    public static final class WX_LOGIN_EVENT {
        private WXEventBean wxEventBean;

        public WX_LOGIN_EVENT(WXEventBean wxEventBean) {
            this.wxEventBean = wxEventBean;
        }

        public WXEventBean getWxEventBean() {
            return wxEventBean;
        }
    }

    /**
     * Carries no data, so subscribers react to the event's type alone.
     */
    public static final class LOGOUT_EVENT {
        public LOGOUT_EVENT() {

        }
    }

    /**
     * The meaning of type is set by whoever posts the event. The params map is stored by
     * reference, so later changes made by the poster show through getParams.
     */
    public static final class PAY_RESULT_EVENT {
        private int type;
        private Map<String, String> params;

        public PAY_RESULT_EVENT(int type, Map<String, String> params) {
            this.type = type;
            this.params = params;
        }

        public int getType() {
            return type;
        }

        public Map<String, String> getParams() {
            return params;
        }
    }

    public static final class PAY_EVENT {
        private PayBean payBean;

        public PAY_EVENT(PayBean payBean) {
            this.payBean = payBean;
        }

        public PayBean getPayBean() {
            return payBean;
        }
    }


    public static final class GET_PAY_MONEY_RESULT_EVENT {
        private String result;

        public GET_PAY_MONEY_RESULT_EVENT(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }

        /**
         * This is the one mutable payload here, so a subscriber can replace the result on the
         * shared event instance.
         */
        public void setResult(String result) {
            this.result = result;
        }
    }

    public static final class GET_PAY_MONEY_EVENT {
        private PayBean payBean;

        public GET_PAY_MONEY_EVENT(PayBean payBean) {
            this.payBean = payBean;
        }

        public PayBean getPayBean() {
            return payBean;
        }
    }

}
