// Part of the stand-in for the app's backend (see StubServer): base of the per-controller classes.
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
}
