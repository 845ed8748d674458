// Part of the stand-in for the app's backend (see StubServer): the reply envelope.
package stubserver;

import java.util.LinkedHashMap;

/** One reply: {"status": int, "info": text, "data": payload}; 1 = success, -1 = no session. */
public class Reply {
    public final int status;
    public final String info;
    public final Object data;

    public Reply(int status, String info, Object data) {
        this.status = status;
        this.info = info == null ? "" : info;
        this.data = data == null ? new LinkedHashMap<String, Object>() : data;
    }

    public static Reply ok(Object data) {
        return new Reply(1, "操作成功", data);
    }

    public static Reply ok(String info, Object data) {
        return new Reply(1, info, data);
    }

    public static Reply fail(String info) {
        return new Reply(0, info, null);
    }

    public static Reply noLogin() {
        return new Reply(-1, "请先登录", null);
    }
}
