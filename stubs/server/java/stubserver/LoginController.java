// Part of the stand-in for the app's backend (see StubServer): Login/* (register, login, reset password).
package stubserver;

import java.util.Map;

/**
 * Login/register, Login/login, Login/resetPassword. No SMS service exists, so any non-empty
 * verification code is accepted.
 */
public class LoginController extends Controller {
    public LoginController() {
        super("Login");
    }

    @Override
    protected void routes() {
        on("login", r -> {
            Map<String, Object> u = store.first("users", "phone", r.str("phone"));
            if (r.str("phone").isEmpty() || r.str("password").isEmpty()) return Reply.fail("请输入手机号和密码");
            if (u == null) return Reply.fail("该手机号未注册");
            if (!r.str("password").equals(u.get("password"))) return Reply.fail("密码错误");
            r.login(u);
            return Reply.ok("登录成功", userView(u));
        });
        on("register", r -> {
            String phone = r.str("phone");
            if (!isPhone(phone)) return Reply.fail("请输入11位手机号");
            if (r.str("code").isEmpty()) return Reply.fail("请输入验证码");
            if (r.str("password").isEmpty()) return Reply.fail("请输入密码");
            if (store.first("users", "phone", phone) != null) return Reply.fail("该手机号已注册");
            store.insert("users", "phone", phone, "password", r.str("password"),
                    "nickname", "用户" + phone.substring(7), "sex", 0, "money", "0.00", "head", "", "createtime", now());
            return Reply.ok("注册成功", null);
        });
        on("resetPassword", r -> {
            Map<String, Object> u = store.first("users", "phone", r.str("phone"));
            if (u == null) return Reply.fail("该手机号未注册");
            if (r.str("code").isEmpty()) return Reply.fail("请输入验证码");
            if (r.str("password").isEmpty()) return Reply.fail("请输入新密码");
            if (!r.str("password").equals(r.str("repassword"))) return Reply.fail("两次输入的密码不一致");
            u.put("password", r.str("password"));
            return Reply.ok("密码已重置", null);
        });
    }
}
