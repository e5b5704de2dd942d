// Stand-in for the app's server, which can't be had here: the in-memory state and the answers of the JSON API.
package com.telsatra.motunhomejs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** In-memory server state loaded from data.json; every API answer is computed from it and the request. */
final class StubData {

    /** A refused call: answered with {"code":code,"msg":message,"data":null}. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static final Set<String> PATHS = Set.of("user/login", "user/info", "shop/details", "user/position", "city/list",
            "dict/list", "user/setCity", "user/setJobTitle", "user/setNickname", "user/setIntroduction",
            "user/setTags", "user/setAlbum", "user/setHealthCard", "user/setWorkingCard", "user/realname",
            "user/headPortrait", "shop/join", "shop/projects", "order/list", "order/details", "order/setOut",
            "order/arrive", "order/startService", "order/delete", "schedule");

    private static final String[] USER_FIELDS = {"id", "mobile", "nickname", "avatar", "photo", "merchantId",
            "merchantName", "introduction", "jobTitle", "areaId", "areaName", "healthCard", "workingCard", "idcard1",
            "idcard2", "idcardNo", "realName", "newStatus", "realnameStatus", "albumStatus", "workingCardStatus",
            "healthCardStatus", "orderNumber", "tagList", "albumList"};
    private static final String[] ORDER_FIELDS = {"id", "orderNo", "projectName", "projectImg", "userName", "mobile",
            "address", "addressDetails", "reservationTime", "remarks", "shopMobile", "technicianName",
            "technicianAvatar", "status", "projectLength", "projectNum", "projectPrice", "serviceMoney", "totalMoney"};
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final JsonArray users;
    private final JsonArray shops;
    private final JsonArray cities;
    private final JsonArray dictionary;
    private final JsonArray orders;
    private final JsonObject pages;

    StubData(JsonObject root) {
        users = root.getAsJsonArray("users");
        shops = root.getAsJsonArray("shops");
        cities = root.getAsJsonArray("cities");
        dictionary = root.getAsJsonArray("dictionary");
        orders = root.getAsJsonArray("orders");
        pages = root.getAsJsonObject("pages");
        LocalDate today = LocalDate.now();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("reservationDay")) {
                String day = today.plusDays(o.remove("reservationDay").getAsLong()).format(DAY);
                o.addProperty("reservationTime", day + " " + o.remove("reservationHour").getAsString());
            }
        }
    }

    /** Answers one API path; the result is the "data" of a successful answer. */
    synchronized JsonElement call(String path, Map<String, String> p) throws Refusal {
        switch (path) {
            case "user/login": return login(p);
            case "user/info": return info(p);
            case "shop/details": return shopDetails(p);
            case "city/list": return cityList();
            case "dict/list": return dictList(p);
            default: break;
        }
        JsonObject u = user(p);
        switch (path) {
            case "user/position": return position(u, p);
            case "user/setCity": return setCity(u, p);
            case "user/setJobTitle": return setJobTitle(u, p);
            case "user/setNickname":
                if (arg(p, "nickname").trim().isEmpty()) {
                    throw new Refusal(1, "昵称不能为空");
                }
                return set(u, "nickname", arg(p, "nickname").trim());
            case "user/setIntroduction": return set(u, "introduction", arg(p, "introduction"));
            case "user/setTags":
                u.add("tagList", stringArray(arg(p, "tags"), "标签格式有误"));
                return userBean(u);
            case "user/setAlbum":
                u.add("albumList", stringArray(arg(p, "album"), "相册格式有误"));
                u.addProperty("albumStatus", 0);
                return userBean(u);
            case "user/setHealthCard":
                u.addProperty("healthCardStatus", 1);
                return set(u, "healthCard", arg(p, "path"));
            case "user/setWorkingCard":
                u.addProperty("workingCardStatus", 1);
                return set(u, "workingCard", arg(p, "path"));
            case "user/realname":
                u.addProperty("idcard1", arg(p, "idcard1"));
                u.addProperty("idcard2", arg(p, "idcard2"));
                u.addProperty("realName", arg(p, "name"));
                u.addProperty("idcardNo", arg(p, "idcardNo"));
                u.addProperty("realnameStatus", 1);
                return userBean(u);
            case "user/headPortrait":
                u.addProperty("avatar", arg(p, "avatar"));
                u.addProperty("photo", arg(p, "photo"));
                return set(u, "similar", arg(p, "similar"));
            case "shop/join": return join(u, p);
            case "shop/projects": return projects(u);
            case "order/list": return orderList(u, p);
            case "order/details": return orderBean(ownOrder(u, p));
            case "order/setOut": return step(u, p, 2, 2.5);
            case "order/arrive": return step(u, p, 2.5, 2.6);
            case "order/startService": {
                JsonElement started = step(u, p, 2.6, 3);
                ownOrder(u, p).addProperty("serviceLocation", arg(p, "location"));
                ownOrder(u, p).addProperty("servicePhoto", arg(p, "photo"));
                return started;
            }
            case "order/delete": return delete(u, p);
            case "schedule": return schedule(u);
            default: throw new Refusal(1, "接口不存在");
        }
    }

    /** HTML of a static page ("fuwuxieyi" or "yinsizhengce"), or null when there is none. */
    synchronized String page(String name) {
        return pages != null && pages.has(name) ? pages.get(name).getAsString() : null;
    }

    private JsonElement login(Map<String, String> p) throws Refusal {
        String mobile = arg(p, "mobile").trim();
        JsonObject u = mobile.isEmpty() ? null : find(users, "mobile", mobile);
        if (u == null) {
            throw new Refusal(1, "账号不存在");
        }
        if (!u.get("password").getAsString().equals(arg(p, "password"))) {
            throw new Refusal(1, "密码错误");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", str(u, "id"));
        return answer;
    }

    private JsonElement info(Map<String, String> p) throws Refusal {
        String id = arg(p, "id");
        if (id.isEmpty()) {
            return userBean(user(p));
        }
        JsonObject u = find(users, "id", id);
        if (u == null) {
            throw new Refusal(1, "用户不存在");
        }
        return userBean(u);
    }

    private JsonElement shopDetails(Map<String, String> p) throws Refusal {
        JsonObject s = find(shops, "id", arg(p, "merchantId"));
        if (s == null) {
            throw new Refusal(1, "门店不存在");
        }
        return pick(s, "id", "name", "code", "mobile", "licence");
    }

    private JsonElement position(JsonObject u, Map<String, String> p) throws Refusal {
        if (u.get("newStatus").getAsInt() != 1 || str(u, "merchantId").isEmpty()) {
            throw new Refusal(1, "尚未加入门店");
        }
        if (!arg(p, "position").matches("\\s*-?[0-9.]+\\s*,\\s*-?[0-9.]+\\s*")) {
            throw new Refusal(1, "定位信息有误");
        }
        u.addProperty("position", arg(p, "position"));
        u.addProperty("positionCity", arg(p, "city"));
        return JsonNull.INSTANCE;
    }

    private JsonElement cityList() {
        JsonObject root = new JsonObject();
        root.addProperty("id", "0");
        root.addProperty("name", "全国");
        root.add("children", cities.deepCopy());
        return root;
    }

    private JsonElement dictList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : dictionary) {
            if (str(e.getAsJsonObject(), "type").equals(arg(p, "type"))) {
                list.add(e.deepCopy());
            }
        }
        return list;
    }

    private JsonElement setCity(JsonObject u, Map<String, String> p) throws Refusal {
        String id = arg(p, "cityId");
        for (JsonElement province : cities) {
            JsonObject pr = province.getAsJsonObject();
            JsonObject city = str(pr, "id").equals(id) ? pr
                    : pr.has("children") ? find(pr.getAsJsonArray("children"), "id", id) : null;
            if (city != null) {
                u.addProperty("areaId", id);
                return set(u, "areaName", str(city, "name"));
            }
        }
        throw new Refusal(1, "城市不存在");
    }

    private JsonElement setJobTitle(JsonObject u, Map<String, String> p) throws Refusal {
        String title = arg(p, "jobTitle").trim();
        JsonObject entry = arg(p, "id").isEmpty() ? null : find(dictionary, "id", arg(p, "id"));
        if (title.isEmpty() && entry != null) {
            title = str(entry, "label");
        }
        if (title.isEmpty()) {
            throw new Refusal(1, "请选择职称");
        }
        u.addProperty("jobTitleId", arg(p, "id"));
        return set(u, "jobTitle", title);
    }

    private JsonElement join(JsonObject u, Map<String, String> p) throws Refusal {
        String code = arg(p, "code").trim();
        JsonObject shop = code.isEmpty() ? null : find(shops, "code", code);
        if (shop == null) {
            throw new Refusal(1, "门店不存在");
        }
        u.addProperty("merchantId", str(shop, "id"));
        u.addProperty("merchantName", str(shop, "name"));
        u.addProperty("newStatus", 0);
        return userBean(u);
    }

    private JsonElement projects(JsonObject u) {
        JsonObject shop = shopOf(u);
        JsonArray list = new JsonArray();
        if (shop != null && shop.has("projects")) {
            for (JsonElement e : shop.getAsJsonArray("projects")) {
                list.add(pick(e.getAsJsonObject(), "id", "name", "length", "price", "image"));
            }
        }
        return list;
    }

    private JsonElement orderList(JsonObject u, Map<String, String> p) throws Refusal {
        String status = arg(p, "status").trim();
        double wanted;
        try {
            wanted = status.isEmpty() ? 0 : Double.parseDouble(status);
        } catch (NumberFormatException e) {
            throw new Refusal(1, "订单状态有误");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            double st = o.get("status").getAsDouble();
            boolean match = status.isEmpty() || same(st, wanted)
                    || (same(wanted, 2) && (same(st, 2.5) || same(st, 2.6)));
            if (str(o, "userId").equals(str(u, "id")) && match) {
                mine.add(o);
            }
        }
        // Newest reservation first; the file order breaks ties (the sort is stable).
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "reservationTime")).reversed());
        int skip = Math.max(0, number(arg(p, "skip"), 0));
        int size = number(arg(p, "size"), 10);
        size = size <= 0 ? 10 : size;
        JsonArray page = new JsonArray();
        for (int i = skip; i < mine.size() && i < skip + size; i++) {
            page.add(orderBean(mine.get(i)));
        }
        return page;
    }

    private JsonElement step(JsonObject u, Map<String, String> p, double from, double to) throws Refusal {
        JsonObject o = ownOrder(u, p);
        if (!same(o.get("status").getAsDouble(), from)) {
            throw new Refusal(1, "订单状态已变更");
        }
        if (to == Math.rint(to)) {
            o.addProperty("status", (int) to);
        } else {
            o.addProperty("status", to);
        }
        return orderBean(o);
    }

    private JsonElement delete(JsonObject u, Map<String, String> p) throws Refusal {
        JsonObject o = ownOrder(u, p);
        double st = o.get("status").getAsDouble();
        if (!same(st, -2) && !same(st, 4)) {
            throw new Refusal(1, "该订单不能删除");
        }
        orders.remove(o);
        return JsonNull.INSTANCE;
    }

    private JsonElement schedule(JsonObject u) {
        JsonObject shop = u.get("newStatus").getAsInt() == 1 ? shopOf(u) : null;
        JsonArray hours = shop != null && shop.has("startHours") ? shop.getAsJsonArray("startHours") : new JsonArray();
        JsonArray common = new JsonArray();
        JsonArray custom = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 3; i++) {
            LocalDate date = today.plusDays(i);
            String day = date.format(DAY);
            JsonObject c = new JsonObject();
            c.addProperty("date", day);
            c.addProperty("weekLabel", i == 0 ? "今天" : i == 1 ? "明天" : WEEK[date.getDayOfWeek().getValue() - 1]);
            c.add("startHour", hours.deepCopy());
            common.add(c);
            TreeSet<String> taken = new TreeSet<>();
            for (JsonElement e : orders) {
                JsonObject o = e.getAsJsonObject();
                double st = o.get("status").getAsDouble();
                String time = str(o, "reservationTime");
                if (str(o, "userId").equals(str(u, "id")) && !same(st, -2) && !same(st, 4)
                        && time.startsWith(day + " ")) {
                    taken.add(time.substring(day.length() + 1));
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("date", day);
            JsonArray busy = new JsonArray();
            taken.forEach(busy::add);
            b.add("startHour", busy);
            custom.add(b);
        }
        JsonObject answer = new JsonObject();
        answer.add("commonList", common);
        answer.add("customList", custom);
        return answer;
    }

    private JsonObject user(Map<String, String> p) throws Refusal {
        String id = arg(p, "userId");
        JsonObject u = id.isEmpty() ? null : find(users, "id", id);
        if (u == null) {
            throw new Refusal(1, "请先登录");
        }
        return u;
    }

    private JsonObject ownOrder(JsonObject u, Map<String, String> p) throws Refusal {
        JsonObject o = find(orders, "id", arg(p, "orderId"));
        if (o == null || !str(o, "userId").equals(str(u, "id"))) {
            throw new Refusal(1, "订单不存在");
        }
        return o;
    }

    private JsonObject shopOf(JsonObject u) {
        String id = str(u, "merchantId");
        return id.isEmpty() ? null : find(shops, "id", id);
    }

    private JsonElement set(JsonObject u, String key, String value) {
        u.addProperty(key, value);
        return userBean(u);
    }

    private static JsonObject userBean(JsonObject u) {
        return pick(u, USER_FIELDS);
    }

    private static JsonObject orderBean(JsonObject o) {
        return pick(o, ORDER_FIELDS);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                to.add(k, from.get(k).deepCopy());
            }
        }
        return to;
    }

    private static JsonArray stringArray(String json, String error) throws Refusal {
        if (json.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonArray in = JsonParser.parseString(json).getAsJsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement e : in) {
                out.add(e.getAsString());
            }
            return out;
        } catch (RuntimeException e) {
            throw new Refusal(1, error);
        }
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String arg(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean same(double a, double b) {
        return Math.abs(a - b) < 1e-6;
    }
}
