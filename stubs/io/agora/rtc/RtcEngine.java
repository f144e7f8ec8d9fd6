/**
 * Stand-in for Agora RTC 3.x's RtcEngine. The real SDK (io.agora.rtc:full-sdk:3.4.0) is served, but its native
 * libraries can't load on the JVM, so this plain engine takes its place: it joins the channel it is given in an
 * in-process registry and reports, on a background callback thread as the real engine does, its own join and first
 * local frame, and for every other engine of the process in the same channel the peer's video starting and first
 * frame (on both sides) and the peer going offline when it leaves. It captures, sends and draws no video.
 */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int REMOTE_VIDEO_STATE_STARTING = 1;
    private static final int REMOTE_VIDEO_STATE_DECODING = 2;
    private static final int REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED = 6;
    private static final int USER_OFFLINE_QUIT = 0;

    private static final Object LOCK = new Object();
    private static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rtc-callbacks");
        thread.setDaemon(true);
        return thread;
    });
    /** Engines in each channel; guarded by LOCK. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    /** Engines made by create and not destroyed yet; guarded by LOCK. */
    private static final List<RtcEngine> ENGINES = new ArrayList<>();

    private final IRtcEngineEventHandler handler;
    private volatile boolean destroyed;
    private boolean videoEnabled;
    private VideoEncoderConfiguration configuration =
            new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, null);
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** Each call makes a new engine, so a test can put a peer engine in the same channel as the app's. */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RTC app id is empty");
        }
        RtcEngine engine = new RtcEngine(handler);
        synchronized (LOCK) {
            ENGINES.add(engine);
        }
        return engine;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * The real SDK keeps one engine per process and this destroys it; here it destroys every engine made by create,
     * each leaving its channel first. A destroyed engine reports nothing more.
     */
    public static void destroy() {
        synchronized (LOCK) {
            for (RtcEngine engine : ENGINES) {
                engine.leave();
                engine.destroyed = true;
            }
            ENGINES.clear();
        }
    }

    /** Joins as optionalUid, or as a uid the engine picks when it is 0; returns 0 or a negative error code. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        // The token and optionalInfo are never read. The real engine rejects a bad token when the
        // project requires one.
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            if (channelName == null || channelName.isEmpty()) {
                return ERR_INVALID_ARGUMENT;
            }
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelName, name -> new ArrayList<>());
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : freeUid(members);
            joinedAt = System.currentTimeMillis();
            members.add(this);

            int joinedUid = uid;
            post(() -> handler.onJoinChannelSuccess(channelName, joinedUid, elapsed()));
            if (videoEnabled) {
                int[] size = frameSize();
                post(() -> handler.onFirstLocalVideoFrame(size[0], size[1], elapsed()));
            }
            for (RtcEngine other : members) {
                if (other == this) {
                    continue;
                }
                if (other.videoEnabled) {
                    remoteVideoStarted(other.uid, other.frameSize());
                }
                if (videoEnabled) {
                    other.remoteVideoStarted(joinedUid, frameSize());
                }
            }
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            leave();
            return 0;
        }
    }

    public int enableVideo() {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            // Only a later joinChannel uses this. Turning video on while already in a channel
            // reports no first local frame here and no remote video to peers, both of which the
            // real engine would report.
            videoEnabled = true;
            return 0;
        }
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            if (configuration == null || configuration.dimensions == null) {
                return ERR_INVALID_ARGUMENT;
            }
            this.configuration = configuration;
            return 0;
        }
    }

    /** Nothing is drawn: the canvas is only checked. */
    public int setupLocalVideo(VideoCanvas canvas) {
        return checkCanvas(canvas);
    }

    /** Nothing is drawn: the canvas is only checked. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        return checkCanvas(canvas);
    }

    /** There is no camera to switch; the call is accepted while the engine lives. */
    public int switchCamera() {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    private int checkCanvas(VideoCanvas canvas) {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        return canvas == null ? ERR_INVALID_ARGUMENT : 0;
    }

    /** Called under LOCK. */
    private void leave() {
        if (channel == null) {
            return;
        }
        List<RtcEngine> members = CHANNELS.get(channel);
        members.remove(this);
        if (members.isEmpty()) {
            CHANNELS.remove(channel);
        }
        int leftUid = uid;
        for (RtcEngine other : members) {
            other.post(() -> other.handler.onUserOffline(leftUid, USER_OFFLINE_QUIT));
        }
        channel = null;
    }

    /** Called under LOCK: the video of remoteUid reaches this engine. */
    private void remoteVideoStarted(int remoteUid, int[] size) {
        post(() -> handler.onRemoteVideoStateChanged(remoteUid, REMOTE_VIDEO_STATE_STARTING,
                REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, elapsed()));
        post(() -> handler.onFirstRemoteVideoFrame(remoteUid, size[0], size[1], elapsed()));
        post(() -> handler.onRemoteVideoStateChanged(remoteUid, REMOTE_VIDEO_STATE_DECODING,
                REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, elapsed()));
    }

    /** Width and height of the frames this engine sends, turned upright in fixed portrait mode. */
    private int[] frameSize() {
        int width = configuration.dimensions.width;
        int height = configuration.dimensions.height;
        if (configuration.orientationMode == VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                && width > height) {
            return new int[]{height, width};
        }
        return new int[]{width, height};
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    private void post(Runnable event) {
        CALLBACKS.execute(() -> {
            if (!destroyed) {
                event.run();
            }
        });
    }

    private static int freeUid(List<RtcEngine> members) {
        while (true) {
            int candidate = ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE);
            boolean taken = false;
            for (RtcEngine member : members) {
                taken |= member.uid == candidate;
            }
            if (!taken) {
                return candidate;
            }
        }
    }
}
