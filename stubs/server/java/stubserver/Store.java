// Part of the stand-in for the app's backend (see StubServer): the in-memory data store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named tables of rows; a row is a LinkedHashMap with an int "id". Rows are live: tests may
 * change them directly, e.g. {@code store.first("users", "phone", "13800000000").put("money", "100.00")}.
 * All methods lock the store; the server handles every request while holding the same lock.
 */
public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();

    /** The live rows of a table (created empty when unknown). */
    public synchronized List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    /** Adds a row with the next free id (kept if the row already has one) and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        List<Map<String, Object>> rows = rows(table);
        if (row.get("id") == null) {
            int max = 0;
            for (Map<String, Object> r : rows) max = Math.max(max, toInt(r.get("id")));
            Map<String, Object> withId = new LinkedHashMap<>();
            withId.put("id", max + 1);
            withId.putAll(row);
            row = withId;
        }
        rows.add(row);
        return row;
    }

    /** Builds a row from key/value pairs and inserts it. */
    public synchronized Map<String, Object> insert(String table, Object... keyValues) {
        return insert(table, row(keyValues));
    }

    /** The row with this id, or null. */
    public synchronized Map<String, Object> find(String table, Object id) {
        return first(table, "id", id);
    }

    /** The first row whose field equals the value exactly (compared as text), or null. */
    public synchronized Map<String, Object> first(String table, String field, Object value) {
        for (Map<String, Object> r : rows(table)) {
            if (same(r.get(field), value)) return r;
        }
        return null;
    }

    /**
     * Rows matching every given field=value pair; a null, "" or "0" value means "no filter"
     * for that field (as the client sends unset filters). Returns a new list of the live rows.
     */
    public synchronized List<Map<String, Object>> filter(String table, Object... fieldValues) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(table)) {
            boolean ok = true;
            for (int i = 0; i + 1 < fieldValues.length && ok; i += 2) {
                Object v = fieldValues[i + 1];
                if (isBlank(v)) continue;
                ok = same(r.get((String) fieldValues[i]), v);
            }
            if (ok) out.add(r);
        }
        return out;
    }

    /** One page of a list: page<=0 counts as page 1, pageSize<=0 as 10. */
    public static <T> List<T> page(List<T> list, int page, int pageSize) {
        if (page <= 0) page = 1;
        if (pageSize <= 0) pageSize = 10;
        int from = (page - 1) * pageSize;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /** Sorts a list newest first: by "createtime" descending, then by id descending. */
    public static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        Collections.sort(list, (a, b) -> {
            int c = Long.compare(toLong(b.get("createtime")), toLong(a.get("createtime")));
            return c != 0 ? c : Long.compare(toLong(b.get("id")), toLong(a.get("id")));
        });
        return list;
    }

    public static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) row.put((String) keyValues[i], keyValues[i + 1]);
        return row;
    }

    public static boolean isBlank(Object v) {
        return v == null || "".equals(String.valueOf(v)) || "0".equals(String.valueOf(v));
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    public static int toInt(Object v) {
        return (int) toLong(v);
    }

    public static long toLong(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0 : (long) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Loads tables from a JSON object of arrays (keys that are not arrays are ignored).
     * Whole numbers become Integer/Long; a negative number in a field whose name ends in
     * "time" means that many seconds before now, so seed rows stay recent.
     */
    public synchronized void load(InputStream in) {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis() / 1000;
        for (Map.Entry<String, JsonElement> t : root.entrySet()) {
            if (!t.getValue().isJsonArray()) continue;
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    Object v = value(f.getValue());
                    if (f.getKey().endsWith("time") && v instanceof Number && ((Number) v).longValue() < 0) {
                        v = (int) (now + ((Number) v).longValue());
                    }
                    row.put(f.getKey(), v);
                }
                insert(t.getKey(), row);
            }
        }
    }

    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) list.add(value(x));
            return list;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) map.put(f.getKey(), value(f.getValue()));
            return map;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        String s = p.getAsString();
        if (s.contains(".") || s.contains("e") || s.contains("E")) return p.getAsDouble();
        long l = p.getAsLong();
        return l == (int) l ? (Object) (int) l : (Object) l;
    }
}
