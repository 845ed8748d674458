// Part of the stand-in for the app's backend (see StubServer): base of the per-controller classes.
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * One backend controller: its subclass registers each action ("Name/action") in routes(),
 * with on(...) for public actions and onUser(...) for actions that need a logged-in user.
 */
public abstract class Controller {
    /** One action: takes the request, gives the reply. */
    public interface Action {
        Reply handle(Req r);
    }

    private final String name;
    private StubServer server;
    protected Store store;

    protected Controller(String name) {
        this.name = name;
    }

    final void bind(StubServer server) {
        this.server = server;
        this.store = server.store();
        routes();
    }

    protected abstract void routes();

    protected void on(String action, Action a) {
        server.route(name + "/" + action, a);
    }

    protected void onUser(String action, final Action a) {
        server.route(name + "/" + action, r -> r.user() == null ? Reply.noLogin() : a.handle(r));
    }

    // ---- helpers shared by the controllers ----

    public static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** One page of the rows, newest first, using the request's page/pageSize. */
    protected static List<Map<String, Object>> pageNewest(List<Map<String, Object>> rows, Req r) {
        return Store.page(Store.newestFirst(rows), r.page(), r.pageSize());
    }

    /** A copy of a row (all fields, or only the given ones). */
    protected static Map<String, Object> copy(Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (fields.length == 0) out.putAll(row);
        for (String f : fields) out.put(f, row.get(f));
        return out;
    }

    /** Copies of every row, each passed through fn (which may change and return it). */
    protected static List<Map<String, Object>> map(List<Map<String, Object>> rows, RowFn fn) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) out.add(fn.apply(copy(row)));
        return out;
    }

    public interface RowFn {
        Map<String, Object> apply(Map<String, Object> row);
    }

    /** The row with the request's id (parameter idKey) if it exists and, when userId > 0, belongs to that user. */
    protected Map<String, Object> findOwn(String table, Req r, String idKey, int userId) {
        Map<String, Object> row = store.find(table, r.str(idKey));
        if (row == null || (userId > 0 && !Store.same(row.get("user_id"), userId))) return null;
        return row;
    }

    /** Start (seconds) of today, this week (Monday) and this month, in the local time zone. */
    protected static int[] periodStarts() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int today = (int) (c.getTimeInMillis() / 1000);
        Calendar w = (Calendar) c.clone();
        w.add(Calendar.DAY_OF_MONTH, -((w.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        Calendar m = (Calendar) c.clone();
        m.set(Calendar.DAY_OF_MONTH, 1);
        return new int[] {today, (int) (w.getTimeInMillis() / 1000), (int) (m.getTimeInMillis() / 1000), 0};
    }

    /** Rows whose createtime is at or after the given second. */
    protected static List<Map<String, Object>> since(List<Map<String, Object>> rows, int start) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) if (Store.toLong(row.get("createtime")) >= start) out.add(row);
        return out;
    }

    /** Whole-number percent text ("0".."100"); "0" when total is 0. */
    protected static String percent(long part, long total) {
        return total == 0 ? "0" : String.valueOf(Math.round(part * 100.0 / total));
    }

    protected static boolean isPhone(String s) {
        return s.matches("\\d{11}");
    }

    /** A number sent or stored as text; missing or not a number gives 0. */
    protected static double number(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rows whose field contains the keyword (all rows for an empty keyword). */
    protected static List<Map<String, Object>> keyword(List<Map<String, Object>> rows, String field, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (keyword.isEmpty() || String.valueOf(row.get(field)).contains(keyword)) out.add(row);
        }
        return out;
    }

    /** Sorts by a numeric field: "1" ascending, "2" descending, anything else leaves the order (the sort is stable). */
    protected static void sortBy(List<Map<String, Object>> rows, final String field, String order) {
        if (!"1".equals(order) && !"2".equals(order)) return;
        Comparator<Map<String, Object>> byField = (a, b) -> Double.compare(number(a.get(field)), number(b.get(field)));
        Collections.sort(rows, "1".equals(order) ? byField : byField.reversed());
    }

    /** Top-level categories of the table with their children in "_child" ({id, name} each). */
    protected List<Map<String, Object>> categoryTree(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.rows(table)) {
            if (Store.toInt(c.get("parent_id")) != 0) continue;
            Map<String, Object> m = copy(c, "id", "name");
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map<String, Object> child : store.filter(table, "parent_id", c.get("id"))) children.add(copy(child, "id", "name"));
            m.put("_child", children);
            out.add(m);
        }
        return out;
    }

    /** Rows of the request's category_id (a parent category includes its children) whose title holds its keyword. */
    protected List<Map<String, Object>> inCategory(String table, String categories, Req r) {
        String id = r.str("category_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : keyword(store.filter(table), "title", r.str("keyword"))) {
            Map<String, Object> c = store.find(categories, row.get("category_id"));
            if (Store.isBlank(id) || Store.same(row.get("category_id"), id) || (c != null && Store.same(c.get("parent_id"), id))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The user is authorised for the level (user_levels holds it). */
    protected boolean authorised(int userId, Object levelId) {
        return userId > 0 && !Store.isBlank(levelId) && !store.filter("user_levels", "user_id", userId, "level_id", levelId).isEmpty();
    }

    /** The user as the client's GxUser reads it (no password); auth_hr1..3 tell the HR levels 1..3 it holds. */
    protected Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = copy(u, "phone", "nickname", "sex", "money", "head");
        for (int level = 1; level <= 3; level++) v.put("auth_hr" + level, authorised(Store.toInt(u.get("id")), level) ? 1 : 0);
        v.put("user_id", u.get("id"));
        return v;
    }

    /** The user holds a paid order (table orders) of this kind for the item. */
    protected boolean paid(int userId, String kind, Object itemId) {
        return userId > 0 && !store.filter("orders", "user_id", userId, "kind", kind, "item_id", itemId, "status", 1).isEmpty();
    }

    /**
     * Pays the session user's unpaid order of this kind (parameter order_id): pay_type 0 from the
     * balance, refused when it is short, counting a sale on the item in itemTable (null: none);
     * 1 through WeChat: the prepay data for the WeChat SDK is returned and the order stays unpaid
     * (WeChat cannot report a payment here); anything else is refused.
     */
    protected Reply payOrder(Req r, String kind, String itemTable) {
        Map<String, Object> order = findOwn("orders", r, "order_id", r.userId());
        if (order == null || !kind.equals(order.get("kind"))) return Reply.fail("订单不存在");
        if (Store.toInt(order.get("status")) == 1) return Reply.fail("订单已支付");
        int payType = r.num("pay_type", -1);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pay_type", payType);
        result.put("redirect", 0);
        if (payType == 1) {
            result.put("wechat", wechat(order));
            return Reply.ok(result);
        }
        if (payType != 0) return Reply.fail("请选择支付方式");
        Map<String, Object> user = r.user();
        double money = number(user.get("money"));
        double price = number(order.get("total_price"));
        if (money < price) return Reply.fail("余额不足");
        user.put("money", String.format(Locale.ROOT, "%.2f", money - price));
        order.put("status", 1);
        order.put("pay_type", 0);
        order.put("paytime", now());
        Map<String, Object> item = itemTable == null ? null : store.find(itemTable, order.get("item_id"));
        if (item != null) item.put("sales", String.valueOf(Store.toInt(item.get("sales")) + 1));
        return Reply.ok("支付成功", result);
    }

    /** WeChat prepay parameters for an order, as the client copies them into the SDK's PayReq. */
    private static Map<String, Object> wechat(Map<String, Object> order) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("appid", "YOUR_WECHAT_APP_ID");
        w.put("partnerid", "1900000109");
        w.put("prepayid", "wx" + order.get("order_sn"));
        w.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        w.put("timestamp", String.valueOf(now()));
        w.put("package", "Sign=WXPay");
        w.put("packageValue", "Sign=WXPay");
        w.put("sign", Integer.toHexString((w.get("prepayid") + "" + w.get("noncestr")).hashCode()).toUpperCase());
        return w;
    }
}
