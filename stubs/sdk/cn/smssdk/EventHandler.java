// Stand-in for the SMS code SDK (no registry serves it): receives the SDK's events.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
