package cn.jalderix.gaoxinjiaoyu.paper;

import android.app.Activity;
import android.content.Intent;

import cn.jalderix.gaoxinjiaoyu.ServerTest;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** Helpers of the exam screens' tests (each test logs in a user of its own, so answers and orders start empty). */
public abstract class PaperTest extends ServerTest {

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static List<Map<String, Object>> rows(String table, Object... fieldValues) {
        return server.store().filter(table, fieldValues);
    }
}
