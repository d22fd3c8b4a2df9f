/** Stand-in for Agora RTM's RtmClient (io.agora.rtm): messages routed between clients in this process. */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Peer messages are routed between the clients logged in in this process, by user id. Results and received
 * messages are delivered on the main looper. Error codes: 8 already logged in, 101 not logged in, 2 invalid
 * user id, 3 peer not logged in.
 */
public class RtmClient {
    private static final Map<String, RtmClient> ONLINE = new HashMap<>();
    private static final Map<String, List<String[]>> OFFLINE = new HashMap<>();

    private final RtmClientListener mListener;
    private String mUserId;

    private RtmClient(RtmClientListener listener) {
        mListener = listener;
    }

    public static RtmClient createInstance(Context context, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        List<String[]> cached;
        synchronized (ONLINE) {
            if (mUserId != null) {
                fail(callback, 8, "already logged in");
                return;
            }
            if (TextUtils.isEmpty(userId)) {
                fail(callback, 2, "invalid user id");
                return;
            }
            // A second login with the same user id silently drops the earlier client here, while
            // Agora tells that earlier client through a connection-state change.
            RtmClient previous = ONLINE.put(userId, this);
            if (previous != null) {
                previous.mUserId = null;
            }
            mUserId = userId;
            cached = OFFLINE.remove(userId);
        }
        succeed(callback, null);
        if (cached != null) {
            for (String[] message : cached) {
                receive(message[0], message[1]);
            }
        }
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (ONLINE) {
            if (mUserId == null) {
                fail(callback, 101, "not logged in");
                return;
            }
            ONLINE.remove(mUserId);
            mUserId = null;
        }
        succeed(callback, null);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        RtmClient peer;
        synchronized (ONLINE) {
            if (mUserId == null) {
                fail(callback, 101, "not logged in");
                return;
            }
            peer = ONLINE.get(peerId);
            if (peer == null) {
                if (options == null || !options.enableOfflineMessaging) {
                    fail(callback, 3, "peer not logged in");
                    return;
                }
                // Kept here without limit or expiry, whereas Agora caches at most 200 offline
                // messages per receiver for up to seven days.
                List<String[]> cached = OFFLINE.get(peerId);
                if (cached == null) {
                    cached = new ArrayList<>();
                    OFFLINE.put(peerId, cached);
                }
                cached.add(new String[]{message.getText(), mUserId});
            }
        }
        if (peer != null) {
            peer.receive(message.getText(), mUserId);
        }
        succeed(callback, null);
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        Map<String, Boolean> status = new HashMap<>();
        synchronized (ONLINE) {
            if (mUserId == null) {
                fail(callback, 101, "not logged in");
                return;
            }
            for (String peerId : peerIds) {
                status.put(peerId, ONLINE.containsKey(peerId));
            }
        }
        succeed(callback, status);
    }

    private void receive(String text, final String fromId) {
        final RtmMessage message = new RtmMessage();
        message.setText(text);
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onMessageReceived(message, fromId);
            }
        });
    }

    private static <T> void succeed(final ResultCallback<T> callback, final T result) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    private static void fail(final ResultCallback<?> callback, int code, String description) {
        final ErrorInfo errorInfo = new ErrorInfo(code, description);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(errorInfo);
                }
            });
        }
    }

    /**
     * Results and received messages always run on the main looper in this stub, whereas Agora
     * calls them back on its own thread, not the main one.
     */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
