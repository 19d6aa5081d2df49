// Stand-in for the app's backend server: a small in-memory HTTP server on loopback for tests and local runs.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final String[][] ROLES = {
            {"关于我们", "<p>一款帮助您保存社交平台图片和视频的工具。</p>"},
            {"用户协议", "<p>请仅下载您有权保存的内容，并遵守各平台的使用条款。</p>"},
            {"隐私政策", "<p>我们只保存提供服务所必需的账号信息，不会向第三方出售您的数据。</p>"},
            {"会员规则", "<p>包月会员有效期内不限次数下载；加油包按次数计算，长期有效。</p>"}};
    private static final String[][] HOSTS = {{}, {"youtube.com", "youtu.be"}, {"facebook.com", "fb.watch"},
            {"twitter.com", "x.com"}, {"instagram.com"}};
    private static final String[] PLATFORMS = {"", "YouTube", "Facebook", "Twitter", "Instagram"};
    // resolutions the download accepts per platform (1 YouTube, 3 Twitter)
    private static final String[] RES = {"", "137\\+140|22|18", "", "720|480|360"};
    private static final List<String> SMS = Arrays.asList("register", "message/login", "forgot/password",
            "change/password", "bind/mobile");
    private static final List<String> LISTS = Arrays.asList("uc/member/message/record/page", "uc/member/invitation/page",
            "uc/member/promotion/record/page", "uc/member/withdraw/record/page", "uc/member/transaction/record/page",
            "uc/member/recharge/record/page", "uc/member/download/record/page");

    private static class Member {
        JSONObject p;
        String pwd, openId;
        double balance;
        int avail = 10, giving;
        JSONObject claim;
        final Map<String, List<JSONObject>> lists = new HashMap<>();

        List<JSONObject> list(String k) {
            return lists.computeIfAbsent(k, x -> new ArrayList<>());
        }
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final String url;
    private final Random rnd = new Random();
    private final List<Member> members = new ArrayList<>();
    private final Map<String, Member> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCode = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JSONObject> notices = new ArrayList<>(), banners = new ArrayList<>(), plans = new ArrayList<>(),
            feeds = new ArrayList<>(), orders = new ArrayList<>();
    private final JSONObject offer;
    private final byte[] video = new byte[200 * 1024], photo;
    private String version = "1.0.0";
    private int seq = 100;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        String[] titles = {"新版本上线，下载更快更稳定", "邀请好友注册，双方各得奖励", "会员限时优惠进行中"};
        for (int i = 0; i < 3; i++) {
            notices.add(obj("id", i + 1, "title", titles[i], "content", "<h3>" + titles[i] + "</h3><p>详情请见活动页面。</p>",
                    "createTime", now(-i)));
        }
        int[] colors = {0xC13584, 0x1DA1F2, 0x3C589A, 0xE33040};
        for (int i = 0; i < 4; i++) {
            banners.add(obj("id", i + 1, "title", PLATFORMS[4 - i] + "下载", "picUrl", url + "/media/banner" + (i + 1) + ".png"));
            // half-tinted toward white, so it stands out on the page of the same colour
            files.put("media/banner" + (i + 1) + ".png", image((colors[i] >> 1 & 0x7F7F7F) + 0x808080, 640, 240, "png"));
        }
        String[][] names = {{"1个月会员", "3个月会员", "12个月会员"}, {"10次下载", "30次下载", "100次下载"}};
        double[][] prices = {{15, 40, 128, 30, 90, 360}, {5, 12, 30, 10, 30, 100}};
        for (int t = 0; t < 2; t++) {
            for (int i = 0; i < 3; i++) {
                plans.add(obj("id", t * 3 + i + 1, "type", t, "name", names[t][i], "remark", t == 0 ? "有效期内不限次数下载" : "次数长期有效",
                        "sellPrice", prices[t][i], "originalPrice", prices[t][i + 3]));
            }
        }
        offer = obj("id", 1, "lines", "8.8", "expireTime", now(7), "discountPicture", url + "/media/discount.png");
        files.put("media/discount.png", image(0xFF4444, 600, 300, "png"));
        files.put("app.apk", new byte[64 * 1024]);
        byte[] ftyp = "\0\0\0\u0018ftypisom\0\0\u0002\0isommp41".getBytes(ISO_8859_1);
        System.arraycopy(ftyp, 0, video, 0, ftyp.length);
        photo = image(0x44AA88, 320, 320, "jpg");
        server.start();
    }

    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return url;
    }

    public synchronized String codeFor(String phone) {
        return lastCode.get(phone);
    }

    public synchronized void setVersion(String version) {
        this.version = version;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // the raw text: a doubled slash ("//uc/...") would otherwise parse as a host
            String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/+", "/").replaceFirst("^/", "");
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bo.write(buf, 0, n);
            }
            byte[] file;
            String json = null;
            synchronized (this) {
                file = files.get(path);
                if (file == null) {
                    try {
                        String tok = ex.getRequestHeaders().getFirst("token");
                        Object data = api(path, tok == null ? null : tokens.get(tok),
                                parse(ex.getRequestHeaders().getFirst("Content-Type"), bo.toByteArray()));
                        json = data == null ? null : envelope(0, "成功", data);
                    } catch (Fail f) {
                        json = envelope(f.code, f.getMessage(), null);
                    } catch (JSONException | NumberFormatException e) {
                        json = envelope(1, "参数格式错误", null);
                    }
                }
            }
            if (file != null) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, file);
            } else if (json != null) {
                send(ex, 200, "application/json;charset=utf-8", json.getBytes(UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
            }
        } catch (IOException e) {
            // the client went away mid-answer
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    // Answers one API call; null means unknown path
    private Object api(String path, Member m, JSONObject b) throws IOException {
        if (path.startsWith("uc/sms/code/") && SMS.contains(path.substring(12))) {
            return sms(path.substring(12), b.getString("mobilePhone"), m);
        }
        if (path.matches("uc/role/info/[0-3]")) {
            String[] r = ROLES[path.charAt(13) - '0'];
            return obj("id", path.charAt(13) - '0', "title", r[0], "content", r[1]);
        }
        if (path.matches("uc/[^/]+/auth")) {
            return obj("openid", "wx_" + path.substring(3, path.length() - 5));
        }
        if (path.startsWith("uc/download/address/")) {
            return obj("version", version, "remark", "修复已知问题，提升下载速度", "downloadUrl", url + "/app.apk");
        }
        if (path.matches("uc/recharge/setting/query/\\d+")) {
            String t = path.substring(26);
            return plans.stream().filter(p -> p.getString("type").equals(t)).collect(Collectors.toList());
        }
        if (LISTS.contains(path)) {
            String k = path.split("/")[2];
            List<JSONObject> l = need(m).list(k);
            if (k.equals("download")) {
                int t = b.getIntValue("downloadType");
                l = l.stream().filter(o -> o.getIntValue("downloadType") == t).collect(Collectors.toList());
            }
            int size = b.getIntValue("pageSize") > 0 ? b.getIntValue("pageSize") : 10;
            int from = Math.max(0, (b.getIntValue("pageNum") - 1) * size);
            return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())));
        }
        String phone = b.getString("mobilePhone");
        Member me;
        switch (path) {
            case "uc/register/phone":
                String name = b.getString("username");
                check(!blank(name), "请输入用户名");
                check(!blank(phone), "请输入手机号");
                check(!blank(b.getString("password")), "请输入密码");
                check(byPhone(phone) == null, "该手机号已注册");
                code("register", b);
                Member inv = find(x -> x.p.getString("recommendCode").equals(b.getString("recommendCode")));
                me = create(name, phone, null, null);
                me.pwd = b.getString("password");
                if (inv != null) {
                    invite(inv, me);
                }
                return "注册成功";
            case "uc/password/login":
                me = byPhone(phone);
                check(me != null, "该手机号未注册");
                check(me.pwd != null && me.pwd.equals(b.getString("password")), "密码错误");
                return login(me);
            case "uc/phone/login":
                me = byPhone(phone);
                check(me != null, "该手机号未注册");
                code("message/login", b);
                return login(me);
            case "uc/forgot/password":
                me = byPhone(phone);
                check(me != null, "该手机号未注册");
                check(!blank(b.getString("password")), "请输入密码");
                code("forgot/password", b);
                me.pwd = b.getString("password");
                return "找回成功";
            case "uc/member/change/password":
                me = need(m);
                check(me == byPhone(phone), "手机号与当前账号不符");
                check(!blank(b.getString("password")), "请输入密码");
                code("change/password", b);
                me.pwd = b.getString("password");
                return "修改成功";
            case "uc/member/info":
                return need(m).p;
            case "uc/member/info/change":
                me = need(m);
                for (String k : new String[]{"nickname", "avatarUrl", "realName", "aliAccount"}) {
                    if (b.get(k) != null) {
                        me.p.put(k, b.getString(k));
                    }
                }
                return "修改成功";
            case "uc/common/upload/oss/image":
                need(m);
                check(b.get("file") instanceof byte[], "请选择文件");
                String fn = b.getString("filename");
                String f = "files/" + (++seq) + "."
                        + (fn != null && fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase().replaceAll("[^a-z0-9]", "") : "jpg");
                files.put(f, (byte[]) b.get("file"));
                return url + "/" + f;
            case "uc/we/chat/login":
                String oid = b.getString("openId");
                check(!blank(oid), "缺少openId");
                me = find(x -> oid.equals(x.openId));
                if (me == null) {
                    me = create(blank(b.getString("username")) ? "微信用户" : b.getString("username"), null, oid, b.getString("avatarUrl"));
                }
                return login(me);
            case "uc/bind/mobile":
                me = find(x -> x.openId != null && x.openId.equals(b.getString("openId")));
                check(me != null, "请先使用微信登录");
                check(!blank(phone), "请输入手机号");
                Member owner = byPhone(phone);
                check(owner == null || owner == me, "该手机号已绑定其他账号");
                code("bind/mobile", b);
                me.p.put("mobilePhone", phone);
                return login(me);
            case "uc/notice/page":
                return notices;
            case "uc/banner/all":
                return banners;
            case "uc/add/feed":
                check(!blank(b.getString("feedback")), "请输入反馈内容");
                b.put("memberId", m == null ? null : m.p.get("id"));
                b.put("createTime", now(0));
                feeds.add(b);
                return "感谢您的反馈";
            case "uc/file/analysis/you":
                need(m);
                check(link(b) == 1, "链接与平台不符");
                return obj("video", Arrays.asList(format("137", "1080", true), format("22", "720", false), format("18", "360", false)),
                        "audio", Arrays.asList(obj("format", "140", "simpleExtension", "m4a")));
            case "uc/file/analysis":
                need(m);
                check(link(b) == 3, "链接与平台不符");
                return Arrays.asList(format("720", "720", false), format("480", "480", false), format("360", "360", false));
            case "uc/file/download":
                me = need(m);
                int t = link(b);
                String res = b.getString("resolution");
                if (t == 1 || t == 3) {
                    check(res != null && res.matches(RES[t]), "清晰度不可用");
                }
                check(me.avail > 0, "下载次数不足");
                me.avail--;
                JSONArray out = new JSONArray();
                if (t == 4) {
                    out.add(media(me, t, b.getString("url"), 0));
                }
                out.add(media(me, t, b.getString("url"), 1));
                return t == 1 || t == 3 ? out.get(0) : out;
            case "uc/member/download/record/delete":
                JSONArray ids = b.getJSONArray("ids");
                need(m).list("download").removeIf(o -> ids != null && ids.contains(o.getInteger("id")));
                return "删除成功";
            case "uc/member/account":
                me = need(m);
                return obj("status", 0, "expireTime", null, "availableDownCount", me.avail, "givingDownCount", me.giving,
                        "invitationCount", me.list("invitation").size(), "balance", me.balance);
            case "uc/withdraw/limit":
                need(m);
                return obj("minAmount", 1.0, "maxAmount", 200.0, "maxCount", 3);
            case "uc/member/withdraw":
                me = need(m);
                double a = b.getDoubleValue("withdrawAmount");
                String today = now(0).substring(0, 10);
                check(!blank(me.p.getString("aliAccount")) && !blank(me.p.getString("realName")), "请先完善支付宝账号和真实姓名");
                check(a >= 1, "提现金额不能低于1元");
                check(a <= 200, "单次提现金额不能超过200元");
                check(me.list("withdraw").stream().filter(c -> c.getString("createTime").startsWith(today)).count() < 3, "今日提现次数已达上限");
                check(a <= me.balance, "余额不足");
                me.balance = Math.round((me.balance - a) * 100) / 100.0;
                add(me, "withdraw", "withdrawAmount", a, "status", 0);
                add(me, "transaction", "amount", a, "type", 1, "remark", "提现");
                msg(me, "提现申请已提交", "您申请提现" + a + "元，我们会尽快处理。");
                return "提现申请已提交";
            case "uc/pay/discount/info":
                need(m);
                return offer;
            case "uc/pay/receive/discount":
                me = need(m);
                if (me.claim == null) {
                    me.claim = offer.clone();
                    me.claim.put("id", ++seq);
                }
                return me.claim;
            case "uc/pay/discount/record":
                me = need(m);
                check(me.claim != null, "暂无优惠");
                return me.claim;
            case "uc/pay/calculate/discount":
                return money(price(need(m), b));
            case "uc/pay/order":
                me = need(m);
                String amount = money(price(me, b)), pt = b.getString("payType"), no = "LY" + System.currentTimeMillis() + (++seq);
                check("0".equals(pt) || "1".equals(pt), "请选择支付方式");
                String plan = plan(b.getIntValue("settingId")).getString("name");
                orders.add(obj("outTradeNo", no, "memberId", me.p.get("id"), "settingId", b.getIntValue("settingId"),
                        "amount", amount, "payType", pt, "status", 0));
                add(me, "recharge", "rechargeName", plan, "amount", Double.parseDouble(amount), "status", 0);
                msg(me, "订单已创建", "订单" + no + "（" + plan + "，" + amount + "元）待支付。");
                if (pt.equals("1")) {
                    String biz = JSON.toJSONString(obj("out_trade_no", no, "total_amount", amount, "subject", plan, "product_code", "QUICK_MSECURITY_PAY"));
                    return JSON.toJSONString(obj("body", "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                            + "&charset=utf-8&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + amount + "&version=1.0"));
                }
                JSONObject w = obj("appid", "YOUR_WX_APP_ID", "noncestr", Long.toHexString(rnd.nextLong()), "package", "Sign=WXPay",
                        "partnerid", "1900000000", "prepayid", "wx" + no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                String sign = w.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=stub";
                try {
                    w.put("sign", String.format("%032X", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(sign.getBytes(UTF_8)))));
                } catch (java.security.NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
                return w.toJSONString();
            default:
                return null;
        }
    }

    private String sms(String purpose, String phone, Member m) {
        Member me = purpose.equals("change/password") ? need(m) : null;
        check(!blank(phone), "请输入手机号");
        Member owner = byPhone(phone);
        if (purpose.equals("register")) {
            check(owner == null, "该手机号已注册");
        } else if (me != null) {
            check(owner == me, "手机号与当前账号不符");
        } else if (!purpose.equals("bind/mobile")) {
            check(owner != null, "该手机号未注册");
        }
        String c = String.valueOf(100000 + rnd.nextInt(900000));
        codes.put(purpose + "|" + phone, c);
        lastCode.put(phone, c);
        System.out.println("SMS code for " + phone + " (" + purpose + "): " + c);
        return "发送成功";
    }

    // Checks and uses up the SMS code for (purpose, phone)
    private void code(String purpose, JSONObject b) {
        String k = purpose + "|" + b.getString("mobilePhone"), c = codes.get(k);
        check(c != null && c.equals(b.getString("verifyCode")), "验证码错误");
        codes.remove(k);
    }

    private Member create(String name, String phone, String openId, String avatar) {
        Member n = new Member();
        n.openId = openId;
        // 7919 is prime to 900000, so distinct ids give distinct codes
        n.p = obj("id", ++seq, "username", name, "nickname", name, "mobilePhone", phone, "token", null, "avatarUrl", avatar,
                "aliAccount", null, "realName", null, "recommendCode", String.valueOf(100000 + seq * 7919 % 900000), "promotionPrefix", url + "/promote");
        members.add(n);
        msg(n, "欢迎加入", "注册成功，已赠送您10次免费下载。");
        return n;
    }

    private void invite(Member inv, Member n) {
        String name = n.p.getString("nickname");
        add(inv, "invitation", "memberId", inv.p.get("id"), "subordinateId", n.p.get("id"), "subordinateName", name,
                "subordinateAvatar", n.p.get("avatarUrl"), "downCount", 5, "remark", "邀请好友注册奖励5次下载");
        inv.giving += 5;
        inv.avail += 5;
        add(inv, "promotion", "amount", 5.0, "remark", "邀请好友" + name + "注册返现");
        inv.balance += 5;
        add(inv, "transaction", "amount", 5.0, "type", 0, "remark", "邀请返现");
        msg(inv, "邀请奖励", "好友" + name + "已通过您的邀请码注册，您获得5次下载和5元返现。");
    }

    private JSONObject login(Member me) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, me);
        me.p.put("token", t);
        return me.p;
    }

    // Checks the link against its platform; returns downloadType
    private static int link(JSONObject b) {
        String u = b.getString("url");
        int t = b.getIntValue("downloadType");
        check(!blank(u), "请输入链接");
        String h = null;
        try {
            h = new URI(u.contains("://") ? u.trim() : "http://" + u.trim()).getHost();
        } catch (Exception ignored) {
        }
        boolean ok = false;
        for (String d : h != null && t >= 1 && t <= 4 ? HOSTS[t] : HOSTS[0]) {
            ok |= h.equalsIgnoreCase(d) || h.toLowerCase().endsWith("." + d);
        }
        check(ok, "链接与平台不符");
        return t;
    }

    // One downloaded file (kind 0 picture, 1 video) and its record
    private JSONObject media(Member me, int t, String src, int kind) {
        String f = "media/" + (++seq) + (kind == 0 ? ".jpg" : ".mp4");
        files.put(f, kind == 0 ? photo : video);
        return add(me, "download", "downloadType", kind, "title", PLATFORMS[t] + (kind == 0 ? "图片" : "视频"), "url", src,
                "downloadAddress", url + "/" + f);
    }

    private JSONObject plan(int id) {
        JSONObject p = plans.stream().filter(x -> x.getIntValue("id") == id).findFirst().orElse(null);
        check(p != null, "套餐不存在");
        return p;
    }

    private double price(Member me, JSONObject b) {
        double p = plan(b.getIntValue("settingId")).getDoubleValue("sellPrice");
        if (b.getBooleanValue("useDiscountRecord") && me.claim != null) {
            p = p * me.claim.getDoubleValue("lines") / 10;
        }
        if (b.getBooleanValue("useDiscount")) {
            p -= me.balance;
        }
        return Math.max(0.01, p);
    }

    private Member byPhone(String phone) {
        return phone == null ? null : find(x -> phone.equals(x.p.getString("mobilePhone")));
    }

    private Member find(Predicate<Member> f) {
        return members.stream().filter(f).findFirst().orElse(null);
    }

    // Adds an item with id and createTime to the front (newest first) of one of the member's lists
    private JSONObject add(Member me, String list, Object... kv) {
        JSONObject o = obj(kv);
        o.put("id", ++seq);
        o.put("createTime", now(0));
        me.list(list).add(0, o);
        return o;
    }

    private void msg(Member me, String title, String content) {
        add(me, "message", "title", title, "content", content);
    }

    private static JSONObject format(String f, String ext, boolean videoOnly) {
        return obj("format", f, "simpleExtension", ext, "videoOnly", videoOnly);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static Member need(Member m) {
        if (m == null) {
            throw new Fail(4000, "请先登录");
        }
        return m;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(1, msg);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static String now(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    private static String envelope(int code, String msg, Object data) {
        return JSON.toJSONString(obj("code", code, "message", msg, "data", data),
                SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    // Request body as an object: JSON, url-encoded form, or multipart (a file part gives byte[] plus "filename")
    private static JSONObject parse(String ct, byte[] in) throws IOException {
        JSONObject o = new JSONObject();
        ct = ct == null ? "" : ct;
        if (ct.startsWith("multipart/")) {
            String s = new String(in, ISO_8859_1);
            for (String part : s.split(Pattern.quote("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
                int h = part.indexOf("\r\n\r\n");
                String name = h < 0 ? null : attr(part.substring(0, h), "name"), fn = name == null ? null : attr(part.substring(0, h), "filename");
                if (name == null) {
                    continue;
                }
                byte[] v = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
                if (fn != null) {
                    o.put("filename", fn);
                }
                o.put(name, fn != null ? v : new String(v, UTF_8));
            }
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : new String(in, UTF_8).split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) {
                    o.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
                }
            }
        } else if (in.length > 0) {
            o = JSON.parseObject(new String(in, UTF_8));
        }
        return o == null ? new JSONObject() : o;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] image(int rgb, int w, int h, String fmt) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[w * h];
        Arrays.fill(px, rgb);
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, fmt, out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        // paced like a real download, so a client's progress can be seen moving
        for (int at = 0; at < body.length; at += 32 * 1024) {
            ex.getResponseBody().write(body, at, Math.min(32 * 1024, body.length - at));
            ex.getResponseBody().flush();
            if (at + 32 * 1024 < body.length) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
    }
}
