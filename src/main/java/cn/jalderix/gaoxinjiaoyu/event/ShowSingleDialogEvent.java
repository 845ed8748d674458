/*
 * Empty marker type with no fields; its type alone is the message.
 */
package cn.jalderix.gaoxinjiaoyu.event;

public class ShowSingleDialogEvent {
}
