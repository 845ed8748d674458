/*
 * Value object carrying a single result string, set by its constructor.
 */
package cn.jalderix.gaoxinjiaoyu.event;

public class ScanEvent {

    public String result;

    public ScanEvent(String result) {
        this.result = result;
    }
}
