/*
 * Declares an empty public class with no members, extending only Object.
 */
package cn.jalderix.gaoxinjiaoyu.activity.hrprogress;

public class HRProgressActivity {
}
