// Part of the stand-in for the app's backend (see StubServer): Material/* (资料下载).
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

    /** The user holds a paid order for the material. */
    private boolean paid(int userId, Object materialId) {
        return userId > 0 && !store.filter("orders", "user_id", userId, "kind", "material", "item_id", materialId, "status", 1).isEmpty();
    }

    /** DataDownLoaBean / MaterialDetailBean: the upload time is sent as updatetime. */
    private Map<String, Object> view(Map<String, Object> row, int userId) {
        Map<String, Object> m = copy(row);
        m.put("updatetime", row.get("createtime"));
        m.put("is_pay", paid(userId, row.get("id")) ? 1 : 0);
        return m;
    }

    @Override
    protected void routes() {
        on("categoryList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.rows("material_categories")) {
                if (Store.toInt(c.get("parent_id")) != 0) continue;
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> child : store.filter("material_categories", "parent_id", c.get("id"))) {
                    children.add(copy(child, "id", "name"));
                }
                Map<String, Object> m = copy(c, "id", "name");
                m.put("_child", children);
                out.add(m);
            }
            return Reply.ok(out);
        });
        on("materialList", r -> {
            // a category stands for itself and its sub-categories
            Set<String> categories = new HashSet<>();
            String category = r.str("category_id");
            if (!Store.isBlank(category)) {
                categories.add(category);
                for (Map<String, Object> child : store.filter("material_categories", "parent_id", category)) {
                    categories.add(String.valueOf(child.get("id")));
                }
            }
            String keyword = r.str("keyword");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : store.rows("materials")) {
                if (!categories.isEmpty() && !categories.contains(String.valueOf(m.get("category_id")))) continue;
                if (!keyword.isEmpty() && !String.valueOf(m.get("title")).contains(keyword)) continue;
                rows.add(m);
            }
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
            if (!free(m) && !paid(userId, m.get("id"))) return Reply.fail("请先购买该资料");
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
            if (paid(r.userId(), m.get("id"))) return Reply.fail("您已购买该资料");
            Map<String, Object> order = store.insert("orders", "user_id", r.userId(), "kind", "material", "item_id", m.get("id"),
                    "order_sn", "GX" + System.currentTimeMillis(), "title", m.get("title"), "image", "",
                    "total_price", money(m.get("price")).setScale(2).toPlainString(), "status", 0, "pay_type", 0, "createtime", now());
            return Reply.ok(copy(order, "id", "order_sn", "title", "total_price"));
        });
        onUser("materialOrderPay", r -> {
            Map<String, Object> order = findOwn("orders", r, "order_id", r.userId());
            if (order == null || !"material".equals(order.get("kind"))) return Reply.fail("订单不存在");
            if (Store.toInt(order.get("status")) == 1) return Reply.fail("订单已支付");
            BigDecimal price = money(order.get("total_price"));
            if (r.num("pay_type", 1) == 0) {
                Map<String, Object> user = r.user();
                BigDecimal balance = money(user.get("money"));
                if (balance.compareTo(price) < 0) return Reply.fail("余额不足");
                user.put("money", balance.subtract(price).setScale(2).toPlainString());
                order.put("status", 1);
                order.put("pay_type", 0);
                order.put("paytime", now());
                return Reply.ok("支付成功", Store.row("pay_type", 0, "redirect", 0));
            }
            // WeChat: the app hands these to the WeChat SDK; the order stays unpaid until WeChat reports it.
            order.put("pay_type", 1);
            return Reply.ok(Store.row("pay_type", 1, "redirect", 0, "wechat", Store.row(
                    "appid", "", "partnerid", "", "prepayid", "prepay_" + order.get("order_sn"),
                    "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(now()),
                    "packageValue", "Sign=WXPay", "sign", "")));
        });
    }
}
