// Part of the stand-in for the app's backend (see StubServer): one request and its session.
package stubserver;

import java.util.Map;

/** The form/query parameters of one request, and the user of its session (if any). */
public class Req {
    public final Map<String, String> params;
    final StubServer server;
    String sessionId;
    String newSessionId;

    Req(StubServer server, Map<String, String> params, String sessionId) {
        this.server = server;
        this.params = params;
        this.sessionId = sessionId;
    }

    /** A parameter as text; missing gives "". */
    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** A parameter as a number; missing or not a number gives def. */
    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int page() {
        return num("page", 1);
    }

    public int pageSize() {
        return num("pageSize", 10);
    }

    /** The logged-in user's row, or null. */
    public Map<String, Object> user() {
        Integer id = server.sessionUser(sessionId);
        return id == null ? null : server.store().find("users", id);
    }

    public int userId() {
        Map<String, Object> u = user();
        return u == null ? 0 : Store.toInt(u.get("id"));
    }

    /** Opens a new session for this user; the reply sets its cookie. */
    public void login(Map<String, Object> user) {
        newSessionId = server.openSession(Store.toInt(user.get("id")));
        sessionId = newSessionId;
    }
}
