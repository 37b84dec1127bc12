// Stand-in for the app's two servers, which cannot be had here: the community server (phone check
// as GET; registration and login as POST forms) and the MyDaily server (every other call; POST
// forms and multipart uploads). NanoHTTPD serves both on 127.0.0.1; all state is kept in memory and
// every reply is built from it. Industries and the posts a new company starts with come from industries.txt and
// posts.txt beside this file. Start: main(port), or new MyDailyServer(0).start() in a test.
package com.jalneria.mydaily.server;

import com.google.gson.Gson;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class MyDailyServer extends NanoHTTPD {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    public static class Player {
        public String id, phone, password, name = "", birthday = "", companyId = "", postId = "", joinCompanyTime = "", img1 = "";
        public int sex = -1;
    }

    public static class Company {
        public String id, name, area, industryId, register, creatTime, signTime = "", endWorkTime = "";
        public final Map<String, String> posts = new LinkedHashMap<>();       // PostID -> PostName
        public final List<String> members = new ArrayList<>();
        public final List<String> admins = new ArrayList<>();
        public final int[] workDays = new int[7];                            // Monday .. Sunday
    }

    public static class JoinRequest {
        public int id;
        public String playerId, companyId, postId, status = "REQ";
    }

    public static class Sign {
        public String playerId, date, start = "", end = "", out = "";
        public final Map<String, String> place = new HashMap<>();          // Lat, Lng, Wifi, IP, MAC, Device of the last sign
    }

    public static class Log {
        public String id, playerId, companyId, content, createTime;
        public final String[] imgs = {"", "", "", "", ""};
    }

    public static class Notice {
        public int id, type;
        public String companyId, content, createTime;
    }

    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, String> sessions = new HashMap<>();           // SessionID -> PlayerID
    public final Map<String, Company> companies = new LinkedHashMap<>();
    public final List<JoinRequest> requests = new ArrayList<>();
    public final List<Sign> signs = new ArrayList<>();
    public final List<Log> logs = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Map<String, String> pushBindings = new HashMap<>();       // PlayerID -> channel id
    public final List<Map<String, String>> pushStates = new ArrayList<>();
    final Map<String, byte[]> stored = new HashMap<>();
    final List<String> industries;
    final List<String> defaultPosts;
    final AtomicInteger ids = new AtomicInteger(1000);
    final Gson gson = new Gson();

    public MyDailyServer(int port) throws IOException {
        super("127.0.0.1", port);
        industries = lines("industries.txt");
        defaultPosts = lines("posts.txt");
    }

    static List<String> lines(String name) throws IOException {
        InputStream in = MyDailyServer.class.getResourceAsStream("/" + name);
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs/server", name));
        }
        List<String> out = new ArrayList<>();
        try (Scanner s = new Scanner(in, "UTF-8")) {
            while (s.hasNextLine()) {
                String line = s.nextLine().trim();
                if (!line.isEmpty()) out.add(line);
            }
        }
        return out;
    }

    public String base() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    public String communityUrl(String page) {
        return base() + "/Community/" + page;
    }

    public static void main(String[] args) throws IOException {
        MyDailyServer server = new MyDailyServer(Integer.parseInt(args[0]));
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("MyDaily server stand-in at " + server.base() + "; community login: "
                + server.communityUrl("CommunityMyDailyLogin.ashx"));
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        Map<String, String> upload = new HashMap<>();
        try {
            if (session.getMethod() == Method.POST) session.parseBody(upload);
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", e.getMessage());
        }
        Map<String, String> p = new HashMap<>();
        for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
            p.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        // A multipart text part (it carries a Content-Type) comes as a temp file with no file name:
        // read it back as a field. Real uploads are kept by their file names.
        Map<String, String> files = new TreeMap<>();
        for (Map.Entry<String, String> e : upload.entrySet()) {
            try {
                if (p.get(e.getKey()) == null) p.put(e.getKey(), new String(Files.readAllBytes(Paths.get(e.getValue())), StandardCharsets.UTF_8));
                else files.put(p.get(e.getKey()), e.getValue());
            } catch (IOException ex) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", ex.getMessage());
            }
        }
        String uri = session.getUri();
        if (uri.startsWith("/Community/") && session.getMethod() == Method.GET && p.containsKey("Password")) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "the password goes in the form body");
        }
        if (uri.startsWith("/files/") && stored.containsKey(uri.substring(7))) {
            byte[] data = stored.get(uri.substring(7));
            return newFixedLengthResponse(Response.Status.OK, "image/jpeg", new ByteArrayInputStream(data), data.length);
        }
        String page = uri.substring(uri.lastIndexOf('/') + 1).replace(".ashx", "");
        Map<String, Object> reply;
        try {
            reply = uri.startsWith("/Community/") ? community(page, p) : myDaily(page, p, files);
        } catch (IOException e) {
            reply = code(0, e.getMessage());
        }
        if (reply == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "no such page");
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", gson.toJson(reply));
    }

    static Map<String, Object> code(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", code);
        m.put("Message", message);
        return m;
    }

    static Map<String, Object> err(int id, String info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ErrID", id);
        m.put("ErrInfo", info);
        return m;
    }

    Player byPhone(String phone) {
        for (Player pl : players.values()) if (pl.phone.equals(phone)) return pl;
        return null;
    }

    Map<String, Object> community(String page, Map<String, String> p) {
        String phone = p.getOrDefault("Phone", "");
        Player pl = byPhone(phone);
        switch (page) {
            case "CommunityLiveWhetherRegister":
                return pl == null ? err(1, "") : err(2, "");
            case "CommunityMyDailyRegistration":
                if (pl != null) return err(6, "");
                if (phone.isEmpty() || p.getOrDefault("Password", "").isEmpty()) return err(0, "手机号和密码不能为空");
                pl = new Player();
                pl.id = String.valueOf(ids.incrementAndGet());
                pl.phone = phone;
                pl.password = p.get("Password");
                players.put(pl.id, pl);
                Map<String, Object> r = err(1, "注册成功");
                r.put("Phone", phone);
                r.put("PlayerID", pl.id);
                return r;
            case "CommunityMyDailyLogin":
                if (pl == null || !pl.password.equals(p.get("Password"))) return err(3, "");
                String sid = UUID.randomUUID().toString();
                sessions.put(sid, pl.id);
                Map<String, Object> l = err(1, "");
                l.put("Phone", phone);
                l.put("PlayerID", pl.id);
                l.put("SessionId", sid);
                l.put("MyDailyServerAddr", base() + "/MyDaily");
                return l;
            default:
                return null;
        }
    }

    static int num(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = Math.max(1, num(p, "PageSize", 20));
        int from = (Math.max(1, num(p, "PageIndex", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    boolean isAdmin(Player pl) {
        Company c = companies.get(pl.companyId);
        return c != null && c.admins.contains(pl.id);
    }

    String store(String path) throws IOException {
        String name = UUID.randomUUID() + ".jpg";
        stored.put(name, Files.readAllBytes(Paths.get(path)));
        return base() + "/files/" + name;
    }

    Sign today(String playerId) {
        String date = LocalDate.now().toString();
        for (Sign s : signs) if (s.playerId.equals(playerId) && s.date.equals(date)) return s;
        return null;
    }

    Map<String, Object> myDaily(String page, Map<String, String> p, Map<String, String> upload) throws IOException {
        Player me = players.get(sessions.get(p.getOrDefault("SessionID", "")));
        if (me == null || !me.id.equals(p.get("PlayerID"))) return code(-1, "登录已失效，请重新登录");
        Company co = companies.get(me.companyId);
        String now = LocalDateTime.now().format(TIME);
        String actions = p.getOrDefault("Actions", "");
        switch (page) {
            case "User_Information": {
                Map<String, Object> info = new LinkedHashMap<>();
                Sign s = today(me.id);
                String month = LocalDate.now().toString().substring(0, 7);
                int signed = 0;
                for (Sign x : signs) if (x.playerId.equals(me.id) && x.date.startsWith(month)) signed++;
                info.put("ID", me.id);
                info.put("Name", me.name);
                info.put("Sex", me.sex);
                info.put("CompanyID", me.companyId);
                info.put("CompanyName", co == null ? "" : co.name);
                info.put("PostID", me.postId);
                info.put("PostName", co == null ? "" : co.posts.getOrDefault(me.postId, ""));
                info.put("Img1", me.img1);
                info.put("Img2", "");
                info.put("Birthday", me.birthday);
                info.put("SignTime", co == null ? "" : co.signTime);
                info.put("EndWorkTime", co == null ? "" : co.endWorkTime);
                info.put("JoinCompanyTime", me.joinCompanyTime);
                info.put("IsCompanyAdmin", isAdmin(me) ? 1 : 0);
                info.put("IsToDaySign", s == null ? 0 : 1);
                info.put("NowMonthDay", LocalDate.now().lengthOfMonth());
                info.put("MonthSignDay", signed);
                info.put("StartWorkSignFlag", s != null && !s.start.isEmpty() ? 1 : 0);
                info.put("EndWorkSignFlag", s != null && !s.end.isEmpty() ? 1 : 0);
                info.put("OutWorkSignFlag", s != null && !s.out.isEmpty() ? 1 : 0);
                info.put("LastSignin", s == null ? 0 : 1);
                Map<String, Object> r = code(1, "");
                r.put("PlayerInfo", Collections.singletonList(info));
                return r;
            }
            case "UserInfoCompelete":
            case "User_Attribute": {
                if (p.getOrDefault("Name", "").trim().isEmpty()) return code(0, "姓名不能为空");
                if (page.equals("User_Attribute")) {
                    if (co == null || !co.id.equals(p.get("CompanyID")) || !co.posts.containsKey(p.get("PostID")))
                        return code(0, "公司或职位不正确");
                    me.postId = p.get("PostID");
                    me.joinCompanyTime = p.getOrDefault("JoinCompanyTime", "");
                }
                me.name = p.get("Name").trim();
                me.sex = num(p, "Sex", -1);
                me.birthday = p.getOrDefault("Birthday", "");
                return code(1, "保存成功");
            }
            case "User_SetHeadImg": {
                if (upload.isEmpty()) return code(0, "没有图片");
                me.img1 = store(upload.values().iterator().next());
                Map<String, Object> r = code(1, "上传成功");
                r.put("Img1", me.img1);
                return r;
            }
            case "Company_Add": {
                String name = p.getOrDefault("Name", "").trim();
                if (co != null) return code(0, "您已加入公司");
                if (name.isEmpty()) return code(0, "公司名称不能为空");
                for (Company c : companies.values()) if (c.name.equals(name)) return code(2, "公司名称已存在");
                Company c = new Company();
                c.id = String.valueOf(ids.incrementAndGet());
                c.name = name;
                c.area = p.getOrDefault("AreaID", "");
                c.industryId = p.getOrDefault("IndustryID", "");
                c.register = p.getOrDefault("Register", "");
                c.creatTime = now;
                for (String post : defaultPosts) c.posts.put(String.valueOf(ids.incrementAndGet()), post);
                companies.put(c.id, c);
                join(me, c, c.posts.keySet().iterator().next(), now);
                c.admins.add(me.id);
                return code(1, "创建成功");
            }
            case "Interactive": {
                if (actions.contains("User_Exit")) {
                    sessions.remove(p.get("SessionID"));
                    return code(1, "退出成功");
                }
                if (actions.contains("Company_Search")) {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Company c : companies.values()) {
                        if (!c.name.contains(p.getOrDefault("Name", ""))) continue;
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("ID", c.id);
                        m.put("Name", c.name);
                        m.put("Area", c.area);
                        m.put("Industry", c.industryId);
                        m.put("Register", c.register);
                        m.put("Scale", c.members.size());
                        m.put("UserState", c.members.contains(me.id) ? 1 : 0);
                        m.put("CreatTime", c.creatTime);
                        list.add(m);
                    }
                    Map<String, Object> r = code(1, "");
                    r.put("CompanyList", list);
                    return r;
                }
                return code(0, "未知操作");
            }
            case "Select_Industry": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < industries.size(); i++) {
                    if (!industries.get(i).contains(p.getOrDefault("Name", ""))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("IndustryID", String.valueOf(i + 1));
                    m.put("IndustryName", industries.get(i));
                    list.add(m);
                }
                Map<String, Object> r = code(1, "查询成功");
                r.put("IndustryList", page(list, p));
                return r;
            }
            case "Select_PostCP": {
                Company c = companies.get(p.getOrDefault("CompanyID", ""));
                if (c == null) return code(0, "公司不存在");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, String> e : c.posts.entrySet()) {
                    if (!e.getValue().contains(p.getOrDefault("Name", ""))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("PostID", e.getKey());
                    m.put("PostName", e.getValue());
                    list.add(m);
                }
                Map<String, Object> r = code(1, "");
                r.put("PostList", page(list, p));
                return r;
            }
            case "JoinCompanyRequest": {
                Company c = companies.get(p.getOrDefault("CompanyID", ""));
                if (c == null || !c.posts.containsKey(p.get("PostID"))) return code(0, "公司或职位不存在");
                if (co != null) return code(0, "您已加入公司");
                for (JoinRequest q : requests)
                    if (q.playerId.equals(me.id) && q.companyId.equals(c.id) && q.status.equals("REQ")) return code(2, "已申请，请等待审核");
                JoinRequest q = new JoinRequest();
                q.id = ids.incrementAndGet();
                q.playerId = me.id;
                q.companyId = c.id;
                q.postId = p.get("PostID");
                requests.add(q);
                return code(1, "申请已发送");
            }
            case "JoinCompanyRequestList": {
                if (!isAdmin(me) || !me.companyId.equals(p.get("CompanyID"))) return code(0, "您不是管理员");
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = requests.size() - 1; i >= 0; i--) {
                    JoinRequest q = requests.get(i);
                    if (!q.companyId.equals(co.id)) continue;
                    Player a = players.get(q.playerId);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("RequestID", q.id);
                    m.put("Player_ID", a.id);
                    m.put("Player_Img1", a.img1);
                    m.put("Player_Name", a.name);
                    m.put("Company_ID", co.id);
                    m.put("Industry_Name", co.posts.getOrDefault(q.postId, ""));
                    m.put("RequestStatus", q.status);
                    list.add(m);
                }
                int size = Math.max(1, num(p, "PageSize", 20));
                Map<String, Object> r = code(1, "");
                r.put("RequestPageIndex", num(p, "PageIndex", 1));
                r.put("RequestPageSize", size);
                r.put("RequestTotalCount", list.size());
                r.put("RequestTotalPageCount", (list.size() + size - 1) / size);
                r.put("ReuestList", page(list, p));
                return r;
            }
            case "JoinCompanyRequestManager": {
                JoinRequest q = null;
                for (JoinRequest x : requests) if (String.valueOf(x.id).equals(p.get("RequestID"))) q = x;
                if (q == null) return code(0, "申请不存在");
                if (!isAdmin(me) || !me.companyId.equals(q.companyId)) return code(0, "您不是管理员");
                if ("DEL".equals(p.get("RequestStatus"))) {
                    requests.remove(q);
                    return code(1, "已删除");
                }
                if (!"AGR".equals(p.get("RequestStatus")) || !q.status.equals("REQ")) return code(0, "无法处理该申请");
                Player a = players.get(q.playerId);
                if (!a.companyId.isEmpty()) return code(0, "该用户已加入公司");
                q.status = "AGR";
                join(a, co, q.postId, now);
                return code(1, "已同意");
            }
            case "Company_EmployeeList": {
                if (co == null || !co.id.equals(p.get("Company_ID"))) return code(0, "不是本公司成员");
                List<Map<String, Object>> list = new ArrayList<>();
                for (String id : co.members) {
                    Player e = players.get(id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("ID", list.size() + 1);
                    m.put("EmployeeID", e.id);
                    m.put("EmployeeName", e.name);
                    m.put("JoinTime", e.joinCompanyTime);
                    m.put("IsAdmin", co.admins.contains(e.id) ? 1 : 0);
                    list.add(m);
                }
                Map<String, Object> r = code(1, "");
                r.put("Company_EmployeeList", page(list, p));
                return r;
            }
            case "Company_AddAdministrator": {
                if (!isAdmin(me) || !me.companyId.equals(p.get("CompanyID"))) return code(0, "您不是管理员");
                if (!co.members.contains(p.get("AddPlayerID"))) return code(0, "请选择本公司成员");
                if (!co.admins.contains(p.get("AddPlayerID"))) co.admins.add(p.get("AddPlayerID"));
                return code(1, "添加成功");
            }
            case "Company_GetWorkDay": {
                if (co == null || !co.id.equals(p.get("CompanyID"))) return code(0, "不是本公司成员");
                Map<String, Object> r = code(1, "");
                r.put("Company_GetWorkDay", Collections.singletonList(workDays(co)));
                return r;
            }
            case "Company_SetWorkDay": {
                if (!isAdmin(me) || !me.companyId.equals(p.get("CompanyID"))) return code(0, "您不是管理员");
                for (int i = 0; i < 7; i++) co.workDays[i] = num(p, DAYS[i], 0) == 1 ? 1 : 0;
                return code(1, "设置成功");
            }
            case "Sign_SetSignTime": {
                if (!isAdmin(me) || !me.companyId.equals(p.get("CompanyID"))) return code(0, "您不是管理员");
                if (!p.getOrDefault("SignTime", "").matches("\\d\\d:\\d\\d") || !p.getOrDefault("EndWorkTime", "").matches("\\d\\d:\\d\\d"))
                    return code(0, "时间格式不正确");
                co.signTime = p.get("SignTime");
                co.endWorkTime = p.get("EndWorkTime");
                return code(1, "设置成功");
            }
            case "Sign_Record": {
                if (co == null) return code(0, "您还没有加入公司");
                Sign s = today(me.id);
                if (s == null) {
                    s = new Sign();
                    s.playerId = me.id;
                    s.date = LocalDate.now().toString();
                }
                int model = num(p, "Model", 0);
                if (!s.out.isEmpty()) return code(0, "今日已请假");
                String minute = now.substring(0, 16);
                if (model == 3 && s.start.isEmpty()) s.start = minute;
                else if (model == 4 && s.end.isEmpty()) s.end = minute;
                else if (model == 2 && s.start.isEmpty() && s.end.isEmpty()) s.out = minute;
                else return code(0, "今日已签到");
                for (String k : new String[]{"Lat", "Lng", "Wifi", "IP", "MAC", "Device"}) s.place.put(k, p.getOrDefault(k, ""));
                if (!signs.contains(s)) signs.add(s);
                return code(1, "签到成功");
            }
            case "Sign_SignList": {
                boolean company = num(p, "UserType", 1) == 0;
                String target = p.getOrDefault("TargetPlayerID", "");
                if ((company || !target.equals(me.id)) && !isAdmin(me)) return code(0, "您不是管理员");
                String from = p.getOrDefault("StartTime", ""), to = p.getOrDefault("EndTime", "");
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = signs.size() - 1; i >= 0; i--) {
                    Sign s = signs.get(i);
                    Player a = players.get(s.playerId);
                    if (company ? !me.companyId.equals(a.companyId) : !s.playerId.equals(target)) continue;
                    if (s.date.compareTo(from.split(" ")[0]) < 0 || s.date.compareTo(to.split(" ")[0]) > 0) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("Player_ID", a.id);
                    m.put("Player_Name", a.name);
                    m.put("RecordTime", s.date + " 00:00:00");
                    m.put("StartWorkTime", s.start);
                    m.put("EndWorkTime", s.end);
                    m.put("OutWorkTime", s.out);
                    list.add(m);
                }
                Map<String, Object> r = code(1, "");
                r.put("Sign_SignList", page(list, p));
                return r;
            }
            case "Log_Add": {
                if (co == null) return code(0, "您还没有加入公司");
                if (p.getOrDefault("TodayContent", "").trim().isEmpty()) return code(0, "日志内容不能为空");
                Log l = new Log();
                l.id = String.valueOf(ids.incrementAndGet());
                l.playerId = me.id;
                l.companyId = co.id;
                l.content = p.get("TodayContent");
                l.createTime = now;
                logs.add(l);
                Map<String, Object> r = code(1, "发布成功");
                r.put("LogID", l.id);
                return r;
            }
            case "Log_AddAnnexImg": {
                Log l = null;
                for (Log x : logs) if (x.id.equals(p.get("LogID")) && x.playerId.equals(me.id)) l = x;
                if (l == null) return code(0, "日志不存在");
                if (!upload.isEmpty() && p.getOrDefault("Type", "").split(",", -1).length != upload.size()) return code(0, "图片类型与图片数不符");
                int i = 0;
                for (String path : upload.values()) {
                    if (i < 5) l.imgs[i++] = store(path);
                }
                return code(1, "上传成功");
            }
            case "Log_LogList": {
                String target = p.getOrDefault("TargetPlayerID", "");
                if (!target.equals(me.id) && !isAdmin(me)) return code(0, "您不是管理员");
                boolean todayOnly = num(p, "Type", 1) == 0;
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = logs.size() - 1; i >= 0; i--) {
                    Log l = logs.get(i);
                    if (target.isEmpty() ? !l.companyId.equals(me.companyId) : !l.playerId.equals(target)) continue;
                    if (todayOnly && !l.createTime.startsWith(LocalDate.now().toString())) continue;
                    Player a = players.get(l.playerId);
                    Company c = companies.get(a.companyId);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("LogPlayer_ID", a.id);
                    m.put("LogPlayer_Name", a.name);
                    m.put("LogPlayer_Sex", String.valueOf(a.sex));
                    m.put("LogPlayer_HeadPic", a.img1);
                    m.put("LogPlayer_PostName", c == null ? "" : c.posts.getOrDefault(a.postId, ""));
                    m.put("CreateTime", l.createTime);
                    m.put("Log_ID", l.id);
                    m.put("Content", l.content);
                    for (int k = 0; k < 5; k++) m.put("Img" + (k + 1), l.imgs[k]);
                    list.add(m);
                }
                Map<String, Object> r = code(1, "");
                r.put("Log_LogList", page(list, p));
                return r;
            }
            case "Notice_MessList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = notices.size() - 1; i >= 0; i--) {
                    Notice n = notices.get(i);
                    if (!n.companyId.equals(me.companyId)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("NoticeID", n.id);
                    m.put("Type", n.type);
                    m.put("CreateTime", n.createTime);
                    m.put("Content", n.content);
                    list.add(m);
                }
                Map<String, Object> r = code(1, "");
                r.put("Notice_MessList", page(list, p));
                return r;
            }
            case "Notice_Add": {
                if (!isAdmin(me)) return code(0, "您不是管理员");
                if (p.getOrDefault("Content", "").trim().isEmpty()) return code(0, "公告内容不能为空");
                Notice n = new Notice();
                n.id = ids.incrementAndGet();
                n.type = num(p, "Type", 2);
                n.companyId = co.id;
                n.content = p.get("Content");
                n.createTime = now;
                notices.add(n);
                return code(1, "发布成功");
            }
            case "Company_Exit": {
                if (co == null) return code(0, "您还没有加入公司");
                co.members.remove(me.id);
                co.admins.remove(me.id);
                me.companyId = "";
                me.postId = "";
                me.joinCompanyTime = "";
                return code(1, "已退出公司");
            }
            case "PushBinding":
                if (p.getOrDefault("DeviceIdentity", "").isEmpty()) return code(0, "设备标识为空");
                pushBindings.put(me.id, p.get("DeviceIdentity"));
                return code(1, "绑定成功");
            case "PushUnbind":
                if (!p.getOrDefault("DeviceIdentity", "").equals(pushBindings.get(me.id))) return code(0, "设备未绑定");
                pushBindings.remove(me.id);
                return code(1, "解绑成功");
            case "PushRecordState": {
                Map<String, String> state = new LinkedHashMap<>();
                state.put("PlayerID", me.id);
                for (String k : new String[]{"DeviceType", "PushType", "JumpType", "WebUrl"}) state.put(k, p.getOrDefault(k, ""));
                pushStates.add(state);
                Map<String, Object> r = code(1, "");
                r.put("jump_type", state.get("JumpType"));
                r.put("web_info", Collections.singletonMap("web_url", state.get("WebUrl")));
                return r;
            }
            default:
                return null;
        }
    }

    static Map<String, Object> workDays(Company c) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < 7; i++) m.put(DAYS[i], c.workDays[i]);
        return m;
    }

    void join(Player a, Company c, String postId, String now) {
        a.companyId = c.id;
        a.postId = postId;
        a.joinCompanyTime = now;
        if (!c.members.contains(a.id)) c.members.add(a.id);
    }
}
