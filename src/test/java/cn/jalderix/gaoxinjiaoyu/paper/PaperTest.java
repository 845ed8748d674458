package cn.jalderix.gaoxinjiaoyu.paper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.jalderix.gaoxinjiaoyu.ServerTest;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

import stubserver.Store;

/** Helpers of the exam screens' tests: a fresh user per test, so answers and orders start empty. */
public abstract class PaperTest extends ServerTest {

    /** Adds a user who holds the given HR level (0 = none) and logs in as that user; returns the user row. */
    protected static Map<String, Object> loginNewUser(int hrLevel) throws Exception {
        Store store = server.store();
        String phone;
        int n = store.rows("users").size();
        do {
            phone = String.format("1660000%04d", n++);
        } while (store.first("users", "phone", phone) != null);
        Map<String, Object> user = store.insert("users", "phone", phone, "password", "123456", "nickname", "考生",
                "sex", 1, "money", "0.00", "head", "", "auth_hr1", hrLevel == 1 ? 1 : 0,
                "auth_hr2", hrLevel == 2 ? 1 : 0, "auth_hr3", hrLevel == 3 ? 1 : 0, "createtime", 0);
        login(phone, "123456");
        return user;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static List<Map<String, Object>> rows(String table, Object... fieldValues) {
        return server.store().filter(table, fieldValues);
    }
}
