/*
 * Drives each public GRPCBridge call against a HeroRoyaleServer on a free loopback port and checks
 * two sides. One side is the request the server received, which an interceptor records into
 * mRequests. The other is the text UnitySendMessage logs under tag Unity, which is read back
 * through ShadowLog. Every test gets its own server and bridge: @Before starts the server and
 * calls Init with its port, and @After shuts it down. Event tests first listen as friend id 7 so
 * that pushes to that id come back as OnListenEvent. Error tests call Init again against a port
 * where nothing listens.
 */
package com.talrerix.heroroyale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import io.grpc.ForwardingServerCallListener;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.netty.NettyServerBuilder;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import obtador.HeroRoyale;
import obtador.HeroRoyaleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each call of GRPCBridge against the game server stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class GRPCBridgeTest {
    /**
     * JoinMatchMaking's versions JSON. game_build 42 becomes GameBuild, dlc_ver's os and version
     * become DlcVersion "android" and 3, and each mst_ key becomes an MstVersions entry.
     */
    private static final String VERSIONS = "{\"game_version\":\"1.2.0\",\"game_build\":42,\"dlc_ver\":{\"os\":\"android\",\"version\":3},\"mst_hero\":5,\"mst_item\":8}";

    private Server mServer;
    /** The last request of each method, as the server got it, and "Method cancelled" once a call is. */
    private final Map<String, Object> mRequests = new ConcurrentHashMap<>();
    /**
     * JUnit builds a new instance for each test, so every test has a fresh bridge.
     */
    private final GRPCBridge mBridge = new GRPCBridge();

    @Before
    public void startServer() throws Exception {
        // Passes every listener call on through super, so HeroRoyaleServer still handles each
        // message and cancel that is recorded.
        ServerInterceptor recorder = new ServerInterceptor() {
            @Override
            public <Q, A> ServerCall.Listener<Q> interceptCall(ServerCall<Q, A> call, Metadata headers, ServerCallHandler<Q, A> next) {
                // The service prefix is dropped, so "obtador.HeroRoyaleGrpc/PingPong" is stored as
                // "PingPong", the name awaitRequest takes.
                String method = call.getMethodDescriptor().getFullMethodName().replace("obtador.HeroRoyaleGrpc/", "");
                return new ForwardingServerCallListener.SimpleForwardingServerCallListener<Q>(next.startCall(call, headers)) {
                    @Override
                    public void onMessage(Q message) {
                        // A later request to the same method overwrites this one, so tests always
                        // read the last of each.
                        mRequests.put(method, message);
                        super.onMessage(message);
                    }
                    @Override
                    public void onCancel() {
                        // Only the presence of the key is checked; the value true is never read.
                        mRequests.put(method + " cancelled", true);
                        super.onCancel();
                    }
                };
            }
        };
        // Port 0 lets the system choose a free port, which getPort reads back after start.
        mServer = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
                .addService(ServerInterceptors.intercept(new HeroRoyaleServer(), recorder)).build().start();
        mBridge.Init("localhost", mServer.getPort());
    }

    @After
    public void stopServer() {
        // shutdownNow also cancels calls still open, such as the ListenEvent and JoinMatchmaking
        // streams tests leave running.
        mServer.shutdownNow();
    }

    /** Waits up to five seconds for Unity to receive message. */
    static void awaitUnity(String message) throws InterruptedException {
        List<String> received = new ArrayList<>();
        // The limit comes from 100 passes, 50 ms apart. Each pass scans every Unity log line for
        // an exact match of the whole "GameObject.method: message" text.
        for (int i = 0; i < 100; i++) {
            // Cleared on each pass, so the failure message lists only the last scan.
            received.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
                received.add(item.msg);
                if (item.msg.equals(message)) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        fail("Unity never got " + message + "; it got " + received);
    }

    /**
     * Polls like awaitUnity and casts the record to T, which the assignment or an explicit
     * this.<...> fixes. A wrong type fails as ClassCastException in the caller.
     */
    @SuppressWarnings("unchecked")
    private <T> T awaitRequest(String method) throws InterruptedException {
        for (int i = 0; i < 100 && !mRequests.containsKey(method); i++) {
            Thread.sleep(50);
        }
        if (!mRequests.containsKey(method)) {
            fail("the server never got " + method);
        }
        return (T) mRequests.get(method);
    }

    /**
     * Waits until the server holds the ListenEvent request for friend id 7, the id that later
     * pushes target.
     */
    private void listenAs7() throws InterruptedException {
        mBridge.StartListenEventWithRequest("u7", "7", "Hero", "token-1");
        awaitRequest("ListenEvent");
    }

    /**
     * The port is free when bound and released on return, so calls on a channel to it fail with
     * UNAVAILABLE.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void initOpensTheChannelLaterCallsUse() throws Exception {
        // The first Init points at a dead port. LeaveParty reaching the server shows that the
        // second Init's channel replaced it.
        mBridge.Init("localhost", closedPort());
        mBridge.Init("localhost", mServer.getPort());
        mBridge.LeavePartyWithRequest("u7", "7", "Hero", "token-1");
        awaitRequest("LeaveParty");
    }

    @Test
    public void pingPongSendsItsParamAndReachesTheTarget() throws Exception {
        listenAs7();
        // Friend 7 pings itself. The server pushes PING_PONG to target 7 with the sender's friend
        // id as data, and Unity sees it as eventType "0".
        mBridge.PingPongWithRequest("u7", "7", "Hero", "token-2", "7", 1500);
        awaitUnity("GRPCManager.OnListenEvent: {\"eventData\":\"7\",\"eventType\":\"0\"}");
        HeroRoyale.PingPongParam request = awaitRequest("PingPong");
        assertEquals("token-2", request.getUserInfo().getRequestUniqueToken());
        assertEquals("7", request.getTargetFriendId());
        assertEquals(1500, request.getEchoTime());
    }

    @Test
    public void joinMatchMakingHandsEachReplyToUnity() throws Exception {
        // The server answers a join with one default result, so all four fields arrive as 0.
        mBridge.JoinMatchMaking("u7", "7", "Hero", "token-1", VERSIONS);
        awaitUnity("GRPCManager.OnReceiveJoinMatchmakingResponse: {\"resultNo\":0,\"connection_score\":0,\"wait_time\":0,\"warning_threshold\":0}");
    }

    @Test
    public void cancelMatchMakingEndsTheMatchmakingStream() throws Exception {
        mBridge.JoinMatchMaking("u7", "7", "Hero", "token-1", VERSIONS);
        // Waiting first means the server holds the stream under friend id 7 when the cancel for 7
        // arrives. Completing that stream gives a plain MM_END with no Error suffix.
        awaitRequest("JoinMatchmaking");
        mBridge.CancelMatchMakingWithRequest("u7", "7", "Hero", "token-2");
        awaitUnity("GRPCManager.OnJoinMatchmakingEventError: MM_END");
        assertEquals("token-2", this.<HeroRoyale.UserInfo>awaitRequest("CancelMatchmaking").getRequestUniqueToken());
    }

    @Test
    public void listenEventHandsEachEventToUnity() throws Exception {
        listenAs7();
        // Friend 9 invites 7, so listener 7 gets PARTY_INVITE with data "9", which Unity sees as
        // eventType "1".
        mBridge.InvitePlayerToJoinPartyWithRequest("u9", "9", "Other", "token-2", "7");
        awaitUnity("GRPCManager.OnListenEvent: {\"eventData\":\"9\",\"eventType\":\"1\"}");
        assertEquals("Hero", this.<HeroRoyale.UserInfo>awaitRequest("ListenEvent").getUserName());
    }

    @Test
    public void cancelListenEventEndsTheListenStream() throws Exception {
        listenAs7();
        mBridge.CancelListenEvent();
        awaitUnity("GRPCManager.OnListenEventError: LE_END");
        awaitRequest("ListenEvent cancelled");
        // The pause lets any second error report appear before counting; exactly one must exist.
        Thread.sleep(200);
        assertEquals(1, ShadowLog.getLogsForTag("Unity").stream().filter(item -> item.msg.startsWith("GRPCManager.OnListenEventError")).count());
    }

    @Test
    public void invitePlayerToJoinPartyHandsTheResultToUnity() throws Exception {
        listenAs7();
        // Listener 7 exists, so the push succeeds and the server answers 0. With no listener the
        // server answers 1.
        mBridge.InvitePlayerToJoinPartyWithRequest("u7", "7", "Hero", "token-2", "7");
        awaitUnity("GRPCManager.OnInvitePlayerToJoinParty: {\"ResultNo\":0}");
    }

    @Test
    public void cancelPartyInviteReachesTheTarget() throws Exception {
        listenAs7();
        // CANCEL_PARTY_INVITE reaches listener 7 as eventType "2", with the sender's id 9 as data.
        mBridge.CancelPartyInvite("u9", "9", "Other", "token-2", "7");
        awaitUnity("GRPCManager.OnListenEvent: {\"eventData\":\"9\",\"eventType\":\"2\"}");
    }

    @Test
    public void acceptPartyInviteTellsUnityItIsDone() throws Exception {
        // Nobody listens as 9, yet the server still answers, and Unity gets DONE.
        mBridge.AcceptPartyInvite("u7", "7", "Hero", "token-1", "9");
        awaitUnity("GRPCManager.OnAcceptInviteEnd: DONE");
        assertEquals("9", this.<HeroRoyale.TargetPlayer>awaitRequest("AcceptPartyInvite").getTargetFriendId());
    }

    @Test
    public void leavePartySendsTheUserInfo() throws Exception {
        mBridge.LeavePartyWithRequest("u7", "7", "Hero", "token-1");
        HeroRoyale.UserInfo request = awaitRequest("LeaveParty");
        assertEquals("u7", request.getUserId());
        assertEquals("7", request.getFriendId());
        assertEquals("Hero", request.getUserName());
        assertEquals("token-1", request.getRequestUniqueToken());
    }

    @Test
    public void chatSaySendsTheMessage() throws Exception {
        listenAs7();
        // The arguments are the sender's friend id, the room and the message. The server sends
        // CHAT (eventType "4") to every open listener.
        mBridge.ChatSayWithRequest("7", "lobby", "hello party");
        awaitUnity("GRPCManager.OnListenEvent: {\"eventData\":\"room lobby, from 7: hello party\",\"eventType\":\"4\"}");
    }

    // JoinMatchMaking's versions rules

    @Test
    public void versionsJsonFillsTheMatchmakingRequest() throws Exception {
        mBridge.JoinMatchMaking("u7", "7", "Hero", "token-1", VERSIONS);
        HeroRoyale.UserInfo request = awaitRequest("JoinMatchmaking");
        assertEquals(42, request.getGameBuild());
        assertEquals("android", request.getDlcVersion().getName());
        assertEquals(3, request.getDlcVersion().getVersion());
        List<String> mst = new ArrayList<>();
        for (HeroRoyale.Version version : request.getMstVersionsList()) {
            mst.add(version.getName() + "=" + version.getVersion());
        }
        // Sorting makes the check independent of the order in which the mst_ entries were built.
        mst.sort(null);
        assertEquals(List.of("mst_hero=5", "mst_item=8"), mst);
    }

    @Test
    public void malformedVersionsJsonStillSendsTheRequest() throws Exception {
        // Unparsable JSON still sends the user fields, while the version fields keep their
        // protobuf defaults: 0, "" and an empty list.
        mBridge.JoinMatchMaking("u7", "7", "Hero", "token-1", "not json");
        HeroRoyale.UserInfo request = awaitRequest("JoinMatchmaking");
        assertEquals("token-1", request.getRequestUniqueToken());
        assertEquals(0, request.getGameBuild());
        assertEquals("", request.getDlcVersion().getName());
        assertEquals(0, request.getMstVersionsCount());
    }

    // Error paths: the server down

    @Test
    public void eachCallReportsItsOwnErrorIdWhenTheServerIsDown() throws Exception {
        // Each of the seven one-shot calls fails. Ids 1 to 7 must each appear in a CommonError,
        // and AcceptPartyInvite still reports DONE.
        mBridge.Init("localhost", closedPort());
        mBridge.PingPongWithRequest("u7", "7", "Hero", "t", "9", 1);
        mBridge.CancelMatchMakingWithRequest("u7", "7", "Hero", "t");
        mBridge.InvitePlayerToJoinPartyWithRequest("u7", "7", "Hero", "t", "9");
        mBridge.CancelPartyInvite("u7", "7", "Hero", "t", "9");
        mBridge.AcceptPartyInvite("u7", "7", "Hero", "t", "9");
        mBridge.LeavePartyWithRequest("u7", "7", "Hero", "t");
        mBridge.ChatSayWithRequest("7", "lobby", "hello");
        for (int id = 1; id <= 7; id++) {
            awaitUnity("GRPCManager.CommonError: ID:" + id + ", ERROR: io.grpc.StatusRuntimeException: UNAVAILABLE");
        }
        awaitUnity("GRPCManager.OnAcceptInviteEnd: DONE");
    }

    @Test
    public void streamsEndWithAnErrorWhenTheServerIsDown() throws Exception {
        mBridge.Init("localhost", closedPort());
        mBridge.JoinMatchMaking("u7", "7", "Hero", "t", VERSIONS);
        mBridge.StartListenEventWithRequest("u7", "7", "Hero", "t");
        // A failed stream appends "Error: " and the exception to its usual end marker.
        awaitUnity("GRPCManager.OnJoinMatchmakingEventError: MM_END Error: io.grpc.StatusRuntimeException: UNAVAILABLE");
        awaitUnity("GRPCManager.OnListenEventError: LE_END Error: io.grpc.StatusRuntimeException: UNAVAILABLE");
    }
}
