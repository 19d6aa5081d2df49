/*
 * Builds every server endpoint as a constant by appending a relative path to the one base URL, so
 * changing URL retargets all of them together. Each value is a constant expression, so the
 * compiler inlines the finished strings into the classes that use them, and those classes must be
 * recompiled after a change here.
 */
package com.fenvatro.lanyue.config;

/**
 * 放置接口地址的地方
 */
public class UrlContainer {

    /**
     * The base must end with a slash, because the paths are appended without a leading one.
     */
    public static final String URL = "https://app-server.example/";

    //登录注册
    public static final String LOGIN = URL + "uc/password/login"; //账户密码登陆
    /**
     * Each SMS-code endpoint has its own path for the action it precedes: registration, phone
     * login, forgotten password, password change and mobile binding.
     */
    public static final String SEND_CODE_REGISTER = URL + "uc/sms/code/register";  //发送注册验证码
    public static final String REGISTER = URL + "uc/register/phone"; //注册
    public static final String SEND_CODE_LOGIN = URL + "uc/sms/code/message/login"; //发送手机登录验证码
    public static final String LOGIN_PHONE = URL + "uc/phone/login"; //手机登录
    public static final String SEND_CODE_FORGET = URL + "uc/sms/code/forgot/password"; //发送忘记密码验证码
    public static final String FORGET = URL + "uc/forgot/password"; //忘记密码
    public static final String VERSION = URL + "uc/download/address"; //获取最新版本
    public static final String BANNER = URL + "uc/banner/all"; //首页轮播广告,查询所有
    public static final String NOTICE = URL + "uc/notice/page"; //分页查询公告
    /**
     * Ends with a slash, so callers append a further segment to complete the path.
     */
    public static final String ROLE_INFO = URL + "uc/role/info/";//下载说明、充值说明、提成说明
    //MINE我的
    public static final String MINFO = URL + "uc/member/info"; //会员信息
    public static final String ACCOUNT = URL + "uc/member/account"; //会员账户信息
    //任务列表
    public static final String RECORD_LIST = URL + "uc/member/promotion/record/page";
    //个人中心
    public static final String ALTER_PWD = URL + "uc/member/change/password"; //修改会员密码
    public static final String SEND_CODE_ALTER_PWD = URL + "/uc/sms/code/change/password"; //修改密码手机验证码
    public static final String INFO = URL + "uc/member/info/change"; //修改会员信息
    public static final String CASH_LIMIT = URL + "/uc/withdraw/limit"; //获取提现金额限制
    public static final String WITHDRAW = URL + "uc/member/withdraw"; //会员提现
    public static final String CASH_LIST = URL + "uc/member/withdraw/record/page"; //提现记录
    public static final String WX_LOGIN = URL + "uc/we/chat/login"; //微信登录
    public static final String BIND_MOBILE = URL + "uc/bind/mobile"; //绑定手机
    public static final String SEND_CODE_WX_BIND_MOBILE = URL + "uc/sms/code/bind/mobile"; //发送绑定手机验证码
    //下载
    public static final String DOWNLOAD_LIST = URL + "uc/member/download/record/page";
    public static final String DELETE_DOWNLOAD = URL + "uc/member/download/record/delete";
    public static final String DOWNLOAD = URL + "uc/file/download";
    public static final String DOWNLOAD2 = URL + "uc/file/analysis";
    public static final String DOWNLOAD_YOU = URL + "uc/file/analysis/you";//油管
    //消息
    public static final String MESSAGE_LIST = URL + "uc/member/message/record/page"; // 个人消息
    //设置
    public static final String FEEDBACK = URL + "uc/add/feed"; //意见反馈
    //推荐
    public static final String RECOMMEND_LIST = URL + "uc/member/invitation/page"; //我的推荐列表
    //充值管理
    public static final String RE_LOG = URL + "uc/member/recharge/record/page"; //充值记录列表
    //交易管理
    public static final String TRANSACTION_RECORD = URL + "uc/member/transaction/record/page"; //交易记录列表

    /**
     * Also ends with a slash, so callers append the type to query before sending the request.
     */
    public static final String RECHARGE_TYPE = URL + "uc/recharge/setting/query/"; //充值模块 查询充值类型

    public static final String PAY = URL + "uc/pay/order"; //充值支付
    public static final String DISCOUNT_INFO = URL + "uc/pay/discount/info"; //充值优惠信息
    public static final String GET_PAY_MONEY = URL + "uc/pay/calculate/discount"; //充值时计算优惠金额
    public static final String DISCOUNT_RECORD = URL + "uc/pay/discount/record";//获取优惠
    public static final String DISCOUNT_GET = URL + "uc/pay/receive/discount";//领取优惠
    //上传
    public static final String UPLOAD = URL + "uc/common/upload/oss/image";


}
