/*
 * Application singleton that keeps login state and sets up the shared HTTP client. onCreate
 * publishes the instance, restores token and user from the "user" preferences, tracks the current
 * activity and installs an OkHttp interceptor into RxHttp. The interceptor reads the token field
 * on each request, so setToken takes effect on the next call without rebuilding the client.
 * setUser and setToken update memory and preferences together, while the account bean lives only
 * in memory.
 */
package com.fenvatro.lanyue;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.fenvatro.lanyue.bean.AccountBean;
import com.fenvatro.lanyue.model.User;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rxhttp.RxHttpPlugins;

public class MyApp extends Application {
    /**
     * Set in onCreate, so it is null until the application object has been created.
     */
    public static MyApp instance;

    /**
     * The last activity that was created or resumed.
     */
    private Activity currentActivity;
    private SharedPreferences sp;
    private User user;
    private String token;
    /**
     * Held only in memory. Unlike user and token it is not written to preferences, so it is gone
     * after a restart.
     */
    private AccountBean accountBean;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sp = getSharedPreferences("user", MODE_PRIVATE);
        token = sp.getString("token", null);
        user = JSON.parseObject(sp.getString("user", null), User.class);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        RxHttpPlugins.init(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // When logged out, no token header is sent at all, rather than an empty one.
            if (token != null) {
                request.header("token", token);
            }
            // Setting "lanyue.backend" (e.g. http://127.0.0.1:8080) sends every request there in
            // place of the host written in its URL; unset, URLs go out as written.
            String backend = System.getProperty("lanyue.backend");
            if (backend != null) {
                // Path and query are kept and only scheme, host and port are swapped. A backend
                // without a port takes its scheme's default, e.g. 80 for http.
                HttpUrl to = HttpUrl.get(backend);
                request.url(chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build());
            }
            return chain.proceed(request.build());
        }).build());
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Never null: an empty user stands in while nobody is logged in. (A getUser() here would clash
     * with the platform's hidden Context.getUser().)
     */
    public User getCurrentUser() {
        // Returns a fresh placeholder on each call, so changes made to it are not kept.
        return user == null ? new User() : user;
    }

    public void setUser(User user) {
        this.user = user;
        // A null user stores null, which removes the key, so the next launch reads no user. apply
        // updates memory at once and writes to disk in the background.
        sp.edit().putString("user", user == null ? null : JSON.toJSONString(user)).apply();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        sp.edit().putString("token", token).apply();
    }

    public AccountBean getAccountBean() {
        return accountBean;
    }

    public void setAccountBean(AccountBean accountBean) {
        this.accountBean = accountBean;
    }
}
