// Part of the stand-in for the app's backend (see StubServer): Material/* (资料下载).
package stubserver;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Material/categoryList (a tree), materialList (category, keyword, sort by time or downloads,
 * pages), materialDetail, materialDownload (counts the download and records it in "downloads",
 * which User/downloadList reads), orderAdd and materialOrderPay ("orders", kind "material"; the
 * balance pays only when it covers the price).
 */
public class MaterialController extends Controller {
    public MaterialController() {
        super("Material");
    }

    private static BigDecimal money(Object v) {
        return new BigDecimal(v == null || String.valueOf(v).isEmpty() ? "0" : String.valueOf(v));
    }

    private static boolean free(Map<String, Object> material) {
        return money(material.get("price")).signum() <= 0;
    }

    /** DataDownLoaBean / MaterialDetailBean: the upload time is sent as updatetime. */
    private Map<String, Object> view(Map<String, Object> row, int userId) {
        Map<String, Object> m = copy(row);
        m.put("updatetime", row.get("createtime"));
        m.put("is_pay", paid(userId, "material", row.get("id")) ? 1 : 0);
        return m;
    }

    @Override
    protected void routes() {
        on("categoryList", r -> Reply.ok(categoryTree("material_categories")));
        on("materialList", r -> {
            // a category stands for itself and its sub-categories
            List<Map<String, Object>> rows = inCategory("materials", "material_categories", r);
            // sort_downloads / sort_time: 1 = most / newest first, 2 = the other way; default newest first
            Store.newestFirst(rows);
            int byDownloads = r.num("sort_downloads", 0);
            if (byDownloads == 1 || byDownloads == 2) {
                rows.sort((a, b) -> Long.compare(Store.toLong(b.get("downloads")), Store.toLong(a.get("downloads"))));
                if (byDownloads == 2) Collections.reverse(rows);
            } else if (r.num("sort_time", 0) == 2) {
                Collections.reverse(rows);
            }
            int userId = r.userId();
            return Reply.ok(map(Store.page(rows, r.page(), r.pageSize()), row -> {
                row.remove("desc");
                row.remove("url");
                return view(row, userId);
            }));
        });
        on("materialDetail", r -> {
            Map<String, Object> row = store.find("materials", r.str("material_id"));
            return row == null ? Reply.fail("资料不存在") : Reply.ok(view(row, r.userId()));
        });
        onUser("materialDownload", r -> {
            Map<String, Object> m = store.find("materials", r.str("material_id"));
            if (m == null) return Reply.fail("资料不存在");
            int userId = r.userId();
            if (!free(m) && !paid(userId, "material", m.get("id"))) return Reply.fail("请先购买该资料");
            m.put("downloads", Store.toInt(m.get("downloads")) + 1);
            Map<String, Object> record = store.filter("downloads", "user_id", userId, "material_id", m.get("id")).stream().findFirst().orElse(null);
            if (record == null) {
                store.insert("downloads", "user_id", userId, "material_id", m.get("id"), "title", m.get("title"), "createtime", now());
            } else {
                record.put("createtime", now());
            }
            return Reply.ok("下载成功", null);
        });
        onUser("orderAdd", r -> {
            Map<String, Object> m = store.find("materials", r.str("material_id"));
            if (m == null) return Reply.fail("资料不存在");
            if (free(m)) return Reply.fail("该资料免费，无需购买");
            if (paid(r.userId(), "material", m.get("id"))) return Reply.fail("您已购买该资料");
            Map<String, Object> order = store.insert("orders", "user_id", r.userId(), "kind", "material", "item_id", m.get("id"),
                    "order_sn", "GX" + System.currentTimeMillis(), "title", m.get("title"), "image", "",
                    "total_price", money(m.get("price")).setScale(2).toPlainString(), "status", 0, "pay_type", 0, "createtime", now());
            return Reply.ok(copy(order, "id", "order_sn", "title", "total_price"));
        });
        onUser("materialOrderPay", r -> payOrder(r, "material", null));
    }
}
