/*
 * Parses each HTTP exchange into a Req, dispatches on its path in route (or admin under /admin/)
 * and sends the result: an M as JSON with every quoted "/ddsw/ path made absolute, a Raw as is,
 * null as a 404 failure, and any exception as success=false (a Fail carrying its own message).
 * State is lists and maps of M records: seeded lists read once in the constructor plus users,
 * calls and others built by requests, with login tokens mapping to the user records themselves.
 * Calls go queued, assigned, answered, then ended or hungup; assign hands free online seats to
 * queued calls in application order.
 */
package ddsw.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's back end: every NetDataService path under /ddsw/, answered from state in
 * memory seeded from stubs/server/seed.json (or -Dddsw.server.seed=FILE). SMS codes are printed on
 * the console in place of the SMS gateway. /admin/ paths are the tax office's side (codes, leave
 * message replies, seats, calls). Run: java ddsw.server.StandInServer [port]; the app is pointed at
 * the printed URL with -Dddsw.api.host=URL.
 */
public class StandInServer implements HttpHandler {

    private static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();
    private static final String ACTIVE = "queued assigned answered";
    private static StandInServer running;

    private final HttpServer http;
    private final String base;
    private final Path dir;
    private final JsonObject seed;
    private final List<M> jobTypes, territories, enterprises, notices, banners, news, fileTypes, taxTypes,
            documents, questions, seats;
    private final List<M> users = new ArrayList<>(), bindings = new ArrayList<>(), posts = new ArrayList<>(),
            leaves = new ArrayList<>(), calls = new ArrayList<>(), appraisals = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>(), captchas = new HashMap<>(),
            identified = new HashMap<>();
    private final Map<String, M> tokens = new HashMap<>();
    private int seq;

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        running = new StandInServer(port, new File(System.getProperty("ddsw.server.seed", "stubs/server/seed.json")));
        return running.base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in server listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private StandInServer(int port, File seedFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (Reader in = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = G.fromJson(in, JsonObject.class);
        }
        jobTypes = list("jobTypes");
        territories = list("territories");
        enterprises = list("enterprises");
        notices = list("notices");
        banners = list("banners");
        news = list("news");
        fileTypes = list("fileTypes");
        taxTypes = list("taxTypes");
        documents = list("documents");
        questions = list("questions");
        seats = list("seats");
        for (M q : questions) q.put("hitcount", ((Number) q.get("hitcount")).intValue());
        for (M e : enterprises) {
            for (Object s : (List<?>) e.get("staff")) {
                Map<?, ?> st = (Map<?, ?>) s;
                bindings.add(m("id", id("b"), "idCard", st.get("idNumber"), "identifier", e.s("identifier"), "type", st.get("jobType")));
            }
        }
        dir = Files.createTempDirectory("ddsw-files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this);
        http.start();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        Object res;
        try {
            res = route(r);
        } catch (Fail f) {
            res = fail(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            res = fail("服务器错误：" + e);
        }
        int code = 200;
        byte[] out;
        String type = "application/json;charset=utf-8", note;
        if (res instanceof Raw) {
            Raw w = (Raw) res;
            code = w.code;
            type = w.type;
            out = w.data;
            note = type + " " + out.length + " bytes";
        } else {
            if (res == null) {
                code = 404;
                res = fail("接口不存在");
            }
            out = G.toJson(res).replace("\"/ddsw/", "\"" + base + "/ddsw/").getBytes(StandardCharsets.UTF_8);
            note = "success=" + ((M) res).get("success") + " " + ((M) res).s("msg");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
        System.out.println(r.method + " " + ex.getRequestURI() + " -> " + code + " " + note);
    }

    private Object route(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("/ddsw/sys/randomImage/")) {
            String c = random(4, "abcdefghjkmnpqrstuvwxyz23456789");
            captchas.put(p.substring(22), c);
            return ok("").p("result", Base64.getEncoder().encodeToString(png(c, 105, 35, 0xEEF3FA)));
        }
        if (p.startsWith("/ddsw/files/")) {
            Path f = dir.resolve(p.substring(12)).normalize();
            if (!f.startsWith(dir) || !Files.isRegularFile(f)) return new Raw(404, "text/plain", new byte[0]);
            String t = Files.probeContentType(f);
            return new Raw(200, t == null ? "application/octet-stream" : t, Files.readAllBytes(f));
        }
        if (p.startsWith("/ddsw/static/")) {
            String n = p.substring(13);
            if (!n.endsWith(".png")) return new Raw(404, "text/plain", new byte[0]);
            return new Raw(200, "image/png", png(n.substring(0, n.length() - 4), 320, 180, 0x3A6FD8 ^ n.hashCode() & 0x7F7F7F));
        }
        if (p.startsWith("/admin/")) return admin(r, p.substring(7));
        switch (p) {
            // ---- accounts ----
            case "/ddsw/tax/register":
                return login(account(r.q("mobile")), r.q("password"));
            case "/ddsw/authentication/accountLogin": {
                String c = captchas.remove(r.q("checkKey"));
                if (c == null || !c.equalsIgnoreCase(r.q("captcha"))) throw new Fail("图形验证码错误");
                return login(account(r.q("userName")), r.q("password"));
            }
            case "/ddsw/authentication/mobileLogin": {
                checkSms(r.q("mobile"), r.q("code"));
                M res = login(find(users, "mobile", r.q("mobile")), null);
                smsCodes.remove(r.q("mobile"));
                return res;
            }
            case "/ddsw/authentication/forgetpwdSendCode":
                if (find(users, "mobile", r.q("mobile")) == null) throw new Fail("该手机号未注册");
                // fall through: send the code
            case "/ddsw/authentication/sendCode": {
                String mobile = r.q("mobile");
                if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
                String code = random(6, "0123456789");
                smsCodes.put(mobile, code);
                System.out.println("[SMS] " + mobile + " 验证码 " + code);
                return ok("验证码已发送");
            }
            case "/ddsw/authentication/getUserType": {
                String name = r.q("personalName"), idn = r.q("idNumber").toUpperCase();
                if (name.isEmpty() || idn.isEmpty()) throw new Fail("请填写姓名和身份证号");
                if (r.files.stream().filter(f -> f.data.length > 0).count() < 2) throw new Fail("请上传身份证正反面照片");
                if (find(users, "idNumber", idn) != null) throw new Fail("该身份证号已注册，请直接登录");
                M res = ok("认证成功").p("is_personal", "1").p("idNumber", idn).p("personalName", name);
                for (M e : enterprises) {
                    Map<?, ?> s = staffOf(e, idn);
                    if (s == null) continue;
                    if (!name.equals(s.get("name"))) throw new Fail("姓名与身份证号不匹配");
                    res.p("is_personal", "0").p("personalPhone", s.get("phone")).p("nsrsbh", e.s("identifier"))
                            .p("nsrmc", e.s("businessName")).p("duty", name(jobTypes, "id", s.get("jobType"), "name"));
                    break;
                }
                identified.put(idn, name);
                return res;
            }
            case "/ddsw/authentication/bindUser": {
                String mobile = r.q("mobile"), userName = r.q("userName"), idn = r.q("idNumber").toUpperCase();
                checkSms(mobile, r.q("code"));
                if (!identified.containsKey(idn)) throw new Fail("请先完成身份认证");
                if (userName.isEmpty() || r.q("userPassword").isEmpty()) throw new Fail("请填写账号和密码");
                if (account(userName) != null) throw new Fail("该账号已存在");
                if (find(users, "mobile", mobile) != null) throw new Fail("该手机号已注册");
                if (find(users, "idNumber", idn) != null) throw new Fail("该身份证号已注册");
                smsCodes.remove(mobile);
                users.add(m("user_id", id("u"), "userName", userName, "password", r.q("userPassword"), "mobile", mobile,
                        "idNumber", idn, "name", identified.remove(idn)));
                return ok("注册成功");
            }
            case "/ddsw/authentication/forgetPassword": {
                String mobile = r.q("mobile");
                checkSms(mobile, r.q("code"));
                M u = find(users, "mobile", mobile);
                if (u == null) throw new Fail("该手机号未注册");
                if (r.q("newPassword").isEmpty()) throw new Fail("请填写新密码");
                u.put("password", r.q("newPassword"));
                smsCodes.remove(mobile);
                return ok("密码修改成功");
            }
            case "/ddsw/authentication/logOffUser": {
                user(r);
                M u = find(users, "user_id", r.q("userId"));
                if (u == null) throw new Fail("用户不存在");
                users.remove(u);
                tokens.values().removeIf(x -> x == u);
                return ok("注销成功");
            }
            case "/ddsw/agora/getAgoraId":
                user(r);
                return ok("").p("data", m("appId", seed.get("agoraAppId").getAsString()));
            case "/ddsw/faceset/addUser":
            case "/ddsw/faceset/matchUser": {
                String who = r.q("userName").isEmpty() ? r.q("mobile") : r.q("userName");
                M u = who.isEmpty() ? user(r) : account(who);
                if (u == null) throw new Fail("用户不存在");
                Part f = r.files.stream().filter(x -> x.data.length > 0).findFirst().orElse(null);
                if (f == null) throw new Fail("未检测到人脸图片");
                if (p.endsWith("addUser")) {
                    u.put("face", save(f));
                    return ok("人脸录入成功");
                }
                if (!u.containsKey("face")) throw new Fail("未录入人脸，请先采集人脸");
                return ok("人脸比对成功");
            }
            // ---- video calls ----
            case "/ddsw/process/applyForVideoCall": {
                user(r);
                String idn = r.q("idNumber");
                if (idn.isEmpty()) throw new Fail("缺少身份证号");
                M c = active(idn);
                if (c == null) {
                    String rc = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ++seq;
                    calls.add(c = m("recordCode", rc, "channelID", "ch" + rc, "idNumber", idn, "identifier", r.q("identifier"),
                            "serviceCategory", r.q("serviceCategory"), "seatNumber", "", "status", "queued", "applyTime", now(),
                            "files", new ArrayList<String>(), "notes", new ArrayList<String>()));
                }
                assign();
                int pos = 0;
                for (M x : calls) {
                    if ("queued".equals(x.get("status"))) pos++;
                    if (x == c) break;
                }
                boolean queued = "queued".equals(c.get("status"));
                return ok(queued ? "坐席忙，排队中" : "已分配坐席").p("recordCode", c.s("recordCode")).p("channelID", c.s("channelID"))
                        .p("seatNumber", c.s("seatNumber")).p("queueNum", queued ? "" + pos : "0");
            }
            case "/ddsw/process/hangUp": {
                user(r);
                M c = active(r.q("idNumber"));
                if (c == null || "answered".equals(c.get("status"))) throw new Fail("没有排队中的通话");
                release(c, "hungup");
                return ok("已挂断");
            }
            case "/ddsw/process/appNotifyServer": {
                user(r);
                M c = call(r);
                if (!c.s("seatNumber").equals(r.q("seatNumber"))) throw new Fail("坐席与通话记录不符");
                c.p("status", "answered").p("channelUid", r.q("channelUid")).p("successFlg", r.q("successFlg"));
                return ok("").p("data", seat(r.q("seatNumber")));
            }
            case "/ddsw/process/getSeatInfo":
                user(r);
                return ok("").p("data", seat(r.q("seatNumber")));
            case "/ddsw/process/appReleaseConversation": {
                user(r);
                M c = call(r);
                release(c, "ended");
                c.put("endTime", now());
                return ok("通话已结束");
            }
            case "/ddsw/process/rateCustomer": {
                user(r);
                M c = call(r);
                int score = r.q("score").matches("[1-5]") ? Integer.parseInt(r.q("score")) : 0;
                if (score == 0) throw new Fail("评分无效");
                c.put("score", score);
                double sum = 0;
                int n = 0;
                for (M x : calls) {
                    if (x.containsKey("score") && x.s("seatNumber").equals(c.s("seatNumber"))) {
                        sum += (Integer) x.get("score");
                        n++;
                    }
                }
                M s = find(seats, "seatNumber", c.s("seatNumber"));
                if (s != null) s.put("score", String.format(java.util.Locale.ROOT, "%.1f", sum / n));
                return ok("评价成功");
            }
            case "/ddsw/process/notifyServerStatus": {
                user(r);
                M c = null;
                for (M x : calls) {
                    if (x.s("seatNumber").equals(r.q("seatNumber")) && ACTIVE.contains(x.s("status"))) c = x;
                }
                if (c == null) throw new Fail("该坐席当前没有通话");
                note(c, "文件状态 " + r.q("status"));
                return ok("已通知坐席");
            }
            case "/ddsw/process/getBackupSeat": {
                user(r);
                M c = call(r), s = freeSeat(c.s("seatNumber"));
                if (s == null) throw new Fail("暂无空闲坐席");
                free(c);
                occupy(s, c);
                note(c, "转接坐席 " + s.s("seatNumber"));
                assign();
                return ok(s.s("seatNumber"));
            }
            case "/ddsw/process/clientOnlineProcess": {
                user(r);
                M c = call(r);
                note(c, "客户端在线");
                return ok(c.s("status"));
            }
            case "/ddsw/process/transferHangup": {
                user(r);
                M c = call(r);
                note(c, "转移会话，挂断坐席 " + r.q("seatNumber"));
                if (c.s("seatNumber").equals(r.q("seatNumber"))) {
                    M s = freeSeat(c.s("seatNumber"));
                    free(c);
                    if (s != null) occupy(s, c);
                    else c.put("status", "queued");
                }
                return ok("已转移");
            }
            case "/ddsw/process/multipleFileUpload": {
                user(r);
                M c = call(r);
                if (r.files.isEmpty()) throw new Fail("没有上传的文件");
                for (Part f : r.files) ((List<Object>) c.get("files")).add(save(f));
                return ok("上传成功");
            }
            case "/ddsw/process/unionPayFlashoverQRCode":
                user(r);
                if (r.q("nsrsbh").isEmpty() || r.q("dzsp").isEmpty()) throw new Fail("缴款信息不完整");
                return ok("").p("url", base + "/ddsw/pay/qr?nsrsbh=" + enc(r.q("nsrsbh")) + "&dzsp=" + enc(r.q("dzsp"))
                        + "&skswjgdm=" + enc(r.q("skswjgdm")) + "&type=" + enc(r.q("type")));
            // ---- home, news, hhss ----
            case "/ddsw/banner/queryEffective":
                return ok("").p("data", banners);
            case "/ddsw/information/getTheFirstAlert": {
                user(r);
                List<M> l = filter(notices, x -> x.s("taxpayerNum").isEmpty() || x.s("taxpayerNum").equals(r.q("taxpayerNum")));
                return ok("").p("data", sortDesc(l, "createTime"));
            }
            case "/ddsw/taxPrefaceHotspot/hotSpotGetSpotList":
            case "/ddsw/taxPrefaceHotspot/hotSpotFuzzySearch": {
                boolean search = p.endsWith("Search");
                List<M> l = sortDesc(filter(news, x -> !search || matches(r.q("content"), x.s("title"), x.s("content"))), "releaseTime");
                M res = ok("").p("list", page(l, r.n("pageIndex"), r.n("pageSize")));
                if (!search && r.n("pageIndex") == 1) {
                    List<M> labels = new ArrayList<>();
                    for (M x : filter(l, x -> Boolean.TRUE.equals(x.get("label")))) {
                        List<?> img = (List<?>) x.get("imageUrl");
                        labels.add(m("id", x.s("id"), "title", x.s("title"), "imageUrl", img.isEmpty() ? "" : img.get(0)));
                    }
                    res.p("labelList", labels);
                }
                return res;
            }
            case "/ddsw/taxPrefaceHotspot/hotSpotQueryById":
                return ok("").p("result", found(find(news, "id", r.q("id")), "新闻不存在"));
            case "/ddsw/haiHongSearchTax/getFileType":
                return ok("").p("param", fileTypes);
            case "/ddsw/haiHongSearchTax/getTaxType":
                return ok("").p("param", taxTypes);
            case "/ddsw/haiHongSearchTax/haiHongGetSpotList":
                return ok("").p("list", page(docs(r, x -> r.q("cat").isEmpty() || r.q("cat").equals(x.s("cat"))), r.n("pageIndex"), r.n("pageSize")));
            case "/ddsw/haiHongSearchTax/haiHongFuzzySearch":
                return ok("").p("param", page(docs(r, x -> matches(r.q("content"), x.s("documentName"), x.s("documentNumber"), x.s("content"))),
                        r.n("pageIndex"), r.n("pageSize")));
            case "/ddsw/haiHongSearchTax/haiHongQueryById": {
                M d = new M();
                d.putAll(found(find(documents, "id", r.q("id")), "文件不存在"));
                return ok("").p("param", d.p("catName", name(taxTypes, "id", d.get("cat"), "name")));
            }
            // ---- enterprises ----
            case "/ddsw/sys/dictItem/getDistTextByCode":
                if (!"territory".equals(r.q("dictCode"))) throw new Fail("字典不存在");
                return ok("").p("result", territories);
            case "/ddsw/enterpriseInfo/getJobType":
                return ok("").p("param", jobTypes);
            case "/ddsw/enterpriseInfo/judgeBusiness": {
                user(r);
                M e = found(find(enterprises, "identifier", r.q("identifier")), "未查询到该纳税人信息");
                return ok("").p("param", m("id", e.s("id"), "identifier", e.s("identifier"), "businessName", e.s("businessName"),
                        "address", e.s("address"), "territory", e.s("territory")));
            }
            case "/ddsw/enterpriseInfo/unbind":
                user(r);
                bindings.remove(found(find(bindings, "id", r.q("id")), "绑定记录不存在"));
                return ok("解绑成功");
            case "/ddsw/enterpriseInfo/getEnterpriseList": {
                user(r);
                List<M> l = new ArrayList<>();
                for (M b : filter(bindings, x -> x.s("idCard").equalsIgnoreCase(r.q("idCard")))) {
                    M e = find(enterprises, "identifier", b.s("identifier"));
                    l.add(m("id", b.s("id"), "identifier", e.s("identifier"), "name", e.s("businessName"),
                            "jobType", name(jobTypes, "id", b.get("type"), "name"),
                            "territoryDictText", name(territories, "itemValue", e.get("territory"), "itemText"),
                            "status", staffOf(e, b.s("idCard")) != null ? "1" : "0"));
                }
                return ok("").p("param", page(l, r.n("pageIndex"), r.n("pageSize")));
            }
            case "/ddsw/enterpriseInfo/saveBusinessInfor": {
                user(r);
                String body = new String(r.body, StandardCharsets.UTF_8).trim();
                M f = new M();
                if (body.startsWith("{")) f = G.fromJson(body, M.class);
                else f.putAll(r.q);
                String idf = f.s("identifier"), idCard = f.s("idCard").toUpperCase();
                if (idf.isEmpty() || f.s("businessName").isEmpty() || f.s("address").isEmpty() || idCard.isEmpty()) {
                    throw new Fail("企业信息不完整");
                }
                if (find(jobTypes, "id", f.s("type")) == null) throw new Fail("请选择职务");
                if (find(territories, "itemValue", f.s("territory")) == null) throw new Fail("请选择所属地");
                M e = find(enterprises, "identifier", idf);
                if (e == null) {
                    enterprises.add(e = m("id", id("e"), "identifier", idf, "businessName", f.s("businessName"),
                            "address", f.s("address"), "territory", f.s("territory"), "staff", new ArrayList<>()));
                } else if (!f.s("id").isEmpty() && !f.s("id").equals(e.s("id"))) {
                    throw new Fail("纳税人信息不一致");
                }
                M b = null;
                for (M x : bindings) if (x.s("idCard").equals(idCard) && x.s("identifier").equals(idf)) b = x;
                if (b == null) bindings.add(b = m("id", id("b"), "idCard", idCard, "identifier", idf));
                b.put("type", f.s("type"));
                return ok(staffOf(e, idCard) != null ? "绑定成功" : "已提交，待税务机关确认");
            }
            // ---- circle ----
            case "/ddsw/taxpayerCircle/uploadTaxpayerIcon": {
                M u = user(r);
                Part f = r.files.stream().filter(x -> x.data.length > 0).findFirst().orElse(null);
                if (f == null) throw new Fail("请选择头像图片");
                M t = find(users, "idNumber", r.q("idNumber"));
                (t == null ? u : t).put("avatar", save(f));
                return ok("上传成功");
            }
            case "/ddsw/taxpayerCircle/publishTaxpayerBlogs": {
                M u = user(r), t = find(users, "idNumber", r.q("idNumber"));
                if (r.q("title").trim().isEmpty()) throw new Fail("发布内容不能为空");
                if (r.files.size() > 9) throw new Fail("最多上传9张图片");
                M post = m("id", id("c"), "idNumber", (t == null ? u : t).s("idNumber"), "title", r.q("title"),
                        "publishTimestamp", "" + System.currentTimeMillis());
                for (int i = 0; i < r.files.size(); i++) post.put("photograph" + (i + 1), save(r.files.get(i)));
                posts.add(0, post);
                return ok("发布成功");
            }
            case "/ddsw/taxpayerCircle/appGetTaxpayerBlogsList": {
                user(r);
                List<M> l = new ArrayList<>();
                for (M c : page(posts, r.n("page"), r.n("pageSize"))) {
                    M u = find(users, "idNumber", c.s("idNumber")), o = new M();
                    o.putAll(c);
                    l.add(o.p("publisher", u == null ? "已注销用户" : u.s("name")).p("icon", u == null ? "" : u.s("avatar")));
                }
                return ok("").p("data", l);
            }
            // ---- policy consultation ----
            case "/ddsw/taxIntelligencestatistics/findHotIntelligenceResult": {
                List<M> l = new ArrayList<>(questions);
                l.sort((a, b) -> (Integer) b.get("hitcount") - (Integer) a.get("hitcount"));
                return ok("").p("data", l.subList(0, Math.min(10, l.size())));
            }
            case "/ddsw/taxIntelligencestatistics/findIntelligenceResult": {
                String q = r.q("question").replaceAll("[\\p{P}\\s]", "");
                List<M> direct = new ArrayList<>(), similar = new ArrayList<>();
                for (M x : questions) {
                    String t = x.s("question").replaceAll("[\\p{P}\\s]", "");
                    if (!q.isEmpty() && (t.contains(q) || q.contains(t))) direct.add(x);
                    else if (((List<?>) x.get("keywords")).stream().anyMatch(k -> !q.isEmpty() && q.contains(k.toString()))) similar.add(x);
                }
                if (!direct.isEmpty()) return ok("SUCCESS").p("data", direct);
                return (similar.isEmpty() ? fail("未找到相关政策") : ok("SIMILAR")).p("data", similar);
            }
            case "/ddsw/taxIntelligencestatistics/addQuestionHit": {
                M x = found(find(questions, "question", r.q("question")), "问题不存在");
                x.put("hitcount", (Integer) x.get("hitcount") + 1);
                return ok("已记录");
            }
            case "/ddsw/taxIntelligenceappraise/addswaxIntelligenceappraise":
                user(r);
                if (r.q("appraise").isEmpty()) throw new Fail("请选择评价");
                appraisals.add(m("userName", r.q("userName"), "userId", r.q("userId"), "questions", r.q("questions"),
                        "appraise", r.q("appraise"), "createDate", now()));
                return ok("评价成功");
            case "/ddsw/taxLeaveMessage/addswaxLeaveMessage":
                user(r);
                if (r.q("message").trim().isEmpty()) throw new Fail("留言内容不能为空");
                leaves.add(m("id", id("m"), "userName", r.q("userName"), "userId", r.q("userId"), "message", r.q("message"),
                        "status", 0, "createDate", now()));
                return ok("留言成功");
            case "/ddsw/taxLeaveMessage/list": {
                user(r);
                List<M> l = new ArrayList<>();
                for (M x : leaves) if (x.s("userId").equalsIgnoreCase(r.q("userId"))) l.add(0, x);
                return ok("").p("result", m("records", page(l, r.n("pageNo"), r.n("pageSize")), "total", l.size(),
                        "current", r.n("pageNo"), "size", r.n("pageSize")));
            }
            default:
                return null;
        }
    }

    /** The tax office's side: sms?mobile=, captcha?key= (code in msg), leave, leave/reply?id=&response=, calls, seat?seatNumber=&action=offline|online|release, upload. */
    private Object admin(Req r, String a) throws IOException {
        switch (a) {
            case "sms":
            case "captcha": {
                String c = "sms".equals(a) ? smsCodes.get(r.q("mobile")) : captchas.get(r.q("key"));
                if (c == null) throw new Fail("没有待用的验证码");
                return ok(c);
            }
            case "leave":
                return ok("").p("data", leaves);
            case "leave/reply": {
                M x = found(find(leaves, "id", r.q("id")), "留言不存在");
                if (r.q("response").isEmpty()) throw new Fail("回复内容不能为空");
                x.p("response", r.q("response")).p("status", 1).p("updateDate", now());
                return ok("回复成功");
            }
            case "calls":
                return ok("").p("data", calls).p("seats", seats);
            case "seat": {
                M s = seat(r.q("seatNumber"));
                switch (r.q("action")) {
                    case "offline":
                        s.put("offline", true);
                        break;
                    case "online":
                        s.remove("offline");
                        assign();
                        break;
                    case "release":
                        for (M c : filter(calls, x -> x.s("seatNumber").equals(s.s("seatNumber")) && ACTIVE.contains(x.s("status")))) {
                            release(c, "ended");
                        }
                        break;
                    default:
                        throw new Fail("未知操作");
                }
                return ok("").p("data", s);
            }
            case "upload": {
                List<String> urls = new ArrayList<>();
                for (Part f : r.files) urls.add(save(f));
                if (urls.isEmpty()) throw new Fail("没有上传的文件");
                return ok("").p("data", urls);
            }
            case "document": {
                if (r.q("documentName").isEmpty()) throw new Fail("文件名称不能为空");
                M d = m("id", id("doc"), "fileType", r.q("fileType"), "cat", r.q("cat"), "documentName", r.q("documentName"),
                        "documentNumber", r.q("documentNumber"), "releaseAt", "" + System.currentTimeMillis(), "status", "全文有效",
                        "content", r.q("content"));
                documents.add(d);
                return ok("发布成功").p("data", d);
            }
            default:
                return null;
        }
    }

    // ---- helpers ----

    private M login(M u, String password) {
        if (u == null) throw new Fail("账号不存在，请先注册");
        if (password != null && !password.equalsIgnoreCase(u.s("password"))) throw new Fail("账号或密码错误");
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return ok("登录成功").p("user_id", u.s("user_id")).p("idNumber", u.s("idNumber")).p("name", u.s("name"))
                .p("token", t).p("is_user_faceset", u.containsKey("face") ? "1" : "0").p("data", u.s("mobile"));
    }

    private M user(Req r) {
        M u = tokens.get(r.token);
        if (u == null || !users.contains(u)) throw new Fail("登录已失效，请重新登录");
        return u;
    }

    private M account(String name) {
        M u = find(users, "userName", name);
        return u != null ? u : find(users, "mobile", name);
    }

    private void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new Fail("短信验证码错误");
    }

    private Map<?, ?> staffOf(M e, String idNumber) {
        for (Object s : (List<?>) e.get("staff")) if (idNumber.equalsIgnoreCase("" + ((Map<?, ?>) s).get("idNumber"))) return (Map<?, ?>) s;
        return null;
    }

    private M active(String idNumber) {
        for (M c : calls) if (c.s("idNumber").equalsIgnoreCase(idNumber) && ACTIVE.contains(c.s("status"))) return c;
        return null;
    }

    private M call(Req r) {
        return found(find(calls, "recordCode", r.q("recordCode")), "通话记录不存在");
    }

    private M seat(String number) {
        return found(find(seats, "seatNumber", number), "坐席不存在");
    }

    private M freeSeat(String not) {
        for (M s : seats) if (!s.containsKey("offline") && !"1".equals(s.get("occupy")) && !s.s("seatNumber").equals(not)) return s;
        return null;
    }

    private void occupy(M s, M c) {
        M u = find(users, "idNumber", c.s("idNumber"));
        s.p("occupy", "1").p("occupier", u == null ? c.s("idNumber") : u.s("name")).p("occupierMobile", u == null ? "" : u.s("mobile"))
                .p("occuoyTime", now()).p("recordCode", c.s("recordCode"));
        c.p("seatNumber", s.s("seatNumber")).p("status", "assigned");
    }

    private void free(M c) {
        M s = find(seats, "seatNumber", c.s("seatNumber"));
        if (s != null && s.s("recordCode").equals(c.s("recordCode"))) {
            s.p("occupy", "0").p("occupier", "").p("occupierMobile", "").p("occuoyTime", "").p("recordCode", "");
        }
    }

    /** Frees the call's seat, gives the call its new status and hands free seats to the queue. */
    private void release(M c, String status) {
        free(c);
        c.put("status", status);
        assign();
    }

    private void assign() {
        for (M c : calls) {
            if (!"queued".equals(c.get("status"))) continue;
            M s = freeSeat(null);
            if (s == null) return;
            occupy(s, c);
        }
    }

    private void note(M c, String text) {
        ((List<Object>) c.get("notes")).add(now() + " " + text);
    }

    private List<M> docs(Req r, Predicate<M> p) {
        return sortDesc(filter(documents, x -> (r.q("isArea").isEmpty() || r.q("isArea").equals(x.s("fileType"))) && p.test(x)), "releaseAt");
    }

    private static boolean matches(String query, String... fields) {
        for (String k : query.trim().split("\\s+")) for (String f : fields) if (f.contains(k)) return true;
        return false;
    }

    private String save(Part f) throws IOException {
        String name = id("f") + "_" + (f.filename.isEmpty() ? f.name : f.filename).replaceAll("[^\\w.-]", "_");
        Files.write(dir.resolve(name), f.data);
        return "/ddsw/files/" + name;
    }

    private static byte[] png(String text, int w, int h, int bg) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(bg));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(bg).getRed() > 160 ? new Color(0x1F4E9A) : Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.min(h * 2 / 3, w * 3 / 2 / Math.max(4, text.length()))));
        g.drawString(text, 8, h * 3 / 4);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    private List<M> list(String key) {
        return G.fromJson(seed.get(key), new TypeToken<List<M>>() { }.getType());
    }

    private static M find(List<M> l, String key, Object value) {
        String v = value == null ? "" : value.toString();
        if (v.isEmpty()) return null;
        for (M x : l) if (x.s(key).equalsIgnoreCase(v)) return x;
        return null;
    }

    private static String name(List<M> l, String key, Object value, String field) {
        M x = find(l, key, value);
        return x == null ? "" : x.s(field);
    }

    private static M found(M x, String msg) {
        if (x == null) throw new Fail(msg);
        return x;
    }

    private static List<M> filter(List<M> l, Predicate<M> p) {
        List<M> r = new ArrayList<>();
        for (M x : l) if (p.test(x)) r.add(x);
        return r;
    }

    private static List<M> sortDesc(List<M> l, String key) {
        l.sort((a, b) -> b.s(key).compareTo(a.s(key)));
        return l;
    }

    private static List<M> page(List<M> l, int index, int size) {
        int from = Math.max(0, (index - 1) * size);
        return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())));
    }

    private String id(String prefix) {
        return prefix + ++seq;
    }

    private static String random(int n, String chars) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(RND.nextInt(chars.length())));
        return b.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String enc(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static M m(Object... kv) {
        M r = new M();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static M ok(String msg) {
        return m("success", true, "msg", msg);
    }

    private static M fail(String msg) {
        return m("success", false, "msg", msg);
    }

    /** A JSON object. */
    static class M extends LinkedHashMap<String, Object> {
        M p(String k, Object v) {
            put(k, v);
            return this;
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static class Raw {
        final int code;
        final String type;
        final byte[] data;

        Raw(int code, String type, byte[] data) {
            this.code = code;
            this.type = type;
            this.data = data;
        }
    }

    static class Part {
        String name, filename;
        byte[] data;
    }

    /** A request: query, urlencoded and multipart text fields in q, multipart files in files. */
    static class Req {
        final String method, path, token;
        final Map<String, String> q = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            token = ex.getRequestHeaders().getFirst("X-Access-Token");
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
            body = o.toByteArray();
            form(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (ct != null && ct.contains("x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
        }

        String q(String k) {
            String v = q.get(k);
            return v == null ? "" : v;
        }

        int n(String k) {
            try {
                return Integer.parseInt(q(k));
            } catch (NumberFormatException e) {
                return "pageSize".equals(k) ? 10 : 1;
            }
        }

        private void form(String s) throws UnsupportedEncodingException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        }

        /** Splits the body at each "--boundary"; a part's head ends at the first blank line. */
        private void multipart(String boundary) {
            byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int i = indexOf(body, d, 0);
            while (i >= 0) {
                int s = i + d.length;
                if (s + 1 >= body.length || body[s] == '-' && body[s + 1] == '-') return;
                int next = indexOf(body, d, s), h = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), s);
                if (next < 0 || h < 0 || h > next) return;
                String head = new String(body, s, h - s, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, h + 4, next - 2);
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (filename == null) {
                    q.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    Part p = new Part();
                    p.name = name;
                    p.filename = filename;
                    p.data = data;
                    files.add(p);
                }
                i = next;
            }
        }

        private static String attr(String head, String a) {
            Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] b, byte[] d, int from) {
            outer:
            for (int i = from; i <= b.length - d.length; i++) {
                for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
