/*
 * Reads and clears the login state held on the application instance.
 */
package com.fenvatro.lanyue.service;

import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.event.UserEvent;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class UserService {

    /**
     * Returns 0 only when a token exists and the current user has a non-empty mobile phone,
     * otherwise -1. A token with no bound phone therefore counts as not logged in.
     */
    public static int isLogin() {
        if (StringUtils.isEmpty(MyApp.instance.getToken())) {
            return -1;
        } else if (!StringUtils.isEmpty(MyApp.instance.getCurrentUser().getMobilePhone())) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * User and token are cleared before the event is posted, so subscribers already see the
     * logged-out state when they react.
     */
    public static void logout() {
        MyApp.instance.setUser(null);
        MyApp.instance.setToken(null);
        EventBus.getDefault().post(new UserEvent.LOGOUT_EVENT());
        IntentUtils.toLoginActivity();
    }
}
