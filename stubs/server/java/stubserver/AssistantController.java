// Part of the stand-in for the app's backend (see StubServer): Assistant/* (service phone, banners).
package stubserver;

import java.util.Map;

/** Assistant/config (type → {content: phone}), Assistant/banners (by type), Assistant/mainBanners. */
public class AssistantController extends Controller {
    public AssistantController() {
        super("Assistant");
    }

    @Override
    protected void routes() {
        on("config", r -> {
            Map<String, Object> row = store.first("configs", "type", r.str("type").isEmpty() ? "0" : r.str("type"));
            return row == null ? Reply.fail("未配置") : Reply.ok(copy(row, "type", "content"));
        });
        on("banners", r -> Reply.ok(store.filter("banners", "type", r.str("type"))));
        on("mainBanners", r -> Reply.ok(store.rows("main_banners")));
    }
}
