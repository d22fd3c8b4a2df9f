/** Stand-in for JPush's JPushInterface (cn.jpush.android.api): the custom-message broadcast's names. */
package cn.jpush.android.api;

/**
 * The action and extras of the broadcast by which the SDK hands a custom message to the app's receiver. A push
 * arrives by sending that broadcast.
 */
public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
}
