package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 微信支付参数, copied into PayReq. All values are Strings, timestamp included.
 */
public class WeChatEntity {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packageValue;
    public String sign;
}
