/*
 * Connects a Unity game to a gRPC game server: each public method packages its string arguments
 * into a request, runs the call on an AsyncTask, and delivers server responses and errors back to
 * Unity by sending messages to the "GRPCManager" game object. Init must run first, because every
 * task is handed the current channel when it is created. All calls use the async stub, so the
 * background task only starts the call; results arrive later on gRPC callback threads. The
 * listen-event stream is the one call with shared state: its observer and stream handle are kept
 * in fields, guarded by the bridge's monitor, so a new listen or a cancel can end the previous
 * one.
 */
package com.talrerix.heroroyale;

import android.os.AsyncTask;

import com.unity3d.player.UnityPlayer;

import obtador.HeroRoyale;
import obtador.HeroRoyaleGrpcGrpc;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.ClientCallStreamObserver;
import io.grpc.stub.ClientResponseObserver;
import io.grpc.stub.StreamObserver;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GRPCBridge {
    /**
     * Shared by every task; replaced by each Init call.
     */
    ManagedChannel mChannel;
    /**
     * Observer of the current listen-event call, or null when none is active; the observer's
     * onError compares itself to this field to tell a live stream from one that was replaced or
     * cancelled.
     */
    StreamObserver<HeroRoyale.ListenEventInfo> mListenEventCall;
    /**
     * Call handle captured in beforeStart, used to cancel the listen stream; it is not cleared
     * when the stream ends or is cancelled.
     */
    ClientCallStreamObserver<HeroRoyale.UserInfo> mListenEventStream;

    public GRPCBridge() {
    }

    /**
     * Shuts down any previous channel before building a new plaintext (no TLS) one; gRPC shutdown
     * lets calls already in flight finish but refuses new ones on the old channel.
     */
    public void Init(String host, int port) {
        if (mChannel != null) mChannel.shutdown();
        mChannel = ManagedChannelBuilder.forAddress(host, port).usePlaintext(true).build();
    }

    /**
     * Each call below follows the same steps: wrap the request in a runnable, bind it to the
     * current channel, then execute it on an AsyncTask.
     */
    public void PingPongWithRequest(final String userID, final String friendID, final String userName, final String requestToken, final String targetFriendID, final int echoTime) {
        GrpcTask task = new GrpcTask(new PingPongRunnable(userID, friendID, userName, requestToken, targetFriendID, echoTime));
        task.Init(mChannel);
        task.execute();
    }

    public void CancelMatchMakingWithRequest(final String userID, final String friendID, final String userName, final String requestToken) {
        GrpcTask task = new GrpcTask(new CancelMatchMakingRunnable(userID, friendID, userName, requestToken));
        task.Init(mChannel);
        task.execute();
    }

    public void JoinMatchMaking(final String userID, final String friendID, final String userName, final String requestToken, final String versionsJson) {

        GrpcTask task = new GrpcTask(new JoinMatchMakingRunnable(userID, friendID, userName, requestToken, versionsJson));
        task.Init(mChannel);
        task.execute();
    }

    public void StartListenEventWithRequest(final String userID, final String friendID, final String userName, final String requestToken) {
        GrpcTask task = new GrpcTask(new StartListenEventRunnable(userID, friendID, userName, requestToken));
        task.Init(mChannel);
        task.execute();
    }

    /**
     * Synchronized with the block in startListenEvent so a cancel and a new listen cannot
     * interleave.
     */
    public synchronized void CancelListenEvent() {
        if(mListenEventCall != null)
        {
            // Invokes the observer's own onCompleted, which sends "LE_END" to Unity, so Unity
            // hears the stream end just once, as a normal finish.
            mListenEventCall.onCompleted();
            // Clearing the field before cancelling makes the onError raised by the cancel see
            // mListenEventCall != this and return without reporting an error.
            mListenEventCall = null;
            mListenEventStream.cancel("CancelListenEvent", null);
        }
    }

    public void InvitePlayerToJoinPartyWithRequest(final String userID, final String friendID, final String userName, final String requestToken, final String targetPlayerFriendID) {
        GrpcTask task = new GrpcTask(new InvitePlayerToJoinPartyRunnable(userID, friendID, userName, requestToken, targetPlayerFriendID));
        task.Init(mChannel);
        task.execute();
    }

    public void CancelPartyInvite(final String userID, final String friendID, final String userName, final String requestToken, final String targetPlayerFriendID) {
        GrpcTask task = new GrpcTask(new CancelPartyInviteRunnable(userID, friendID, userName, requestToken, targetPlayerFriendID));
        task.Init(mChannel);
        task.execute();
    }
    public void AcceptPartyInvite(final String userID, final String friendID, final String userName, final String requestToken, final String targetPlayerFriendID) {
        GrpcTask task = new GrpcTask(new AcceptPartyInviteRunnable(userID, friendID, userName, requestToken, targetPlayerFriendID));
        task.Init(mChannel);
        task.execute();
    }

    public void LeavePartyWithRequest(final String userID, final String friendID, final String userName, final String requestToken) {
        GrpcTask task = new GrpcTask(new LeavePartyWithRequestRunnable(userID, friendID, userName, requestToken));
        task.Init(mChannel);
        task.execute();
    }

    public void ChatSayWithRequest(final String friendID, final String chatRoomID, final String chatMessage) {
        GrpcTask task = new GrpcTask(new ChatSayWithRequestRunnable(friendID, chatRoomID, chatMessage));
        task.Init(mChannel);
        task.execute();
    }

    /**
     * Runs a single RPC off the UI thread.
     */
    private class GrpcTask extends AsyncTask<Void, Void, String> {

        /**
         * Captured at Init time, so a task keeps using the channel it was given even if
         * GRPCBridge.Init swaps the channel later.
         */
        private ManagedChannel mChannel;
        private final GrpcRunnable mGrpc;

        public void Init(ManagedChannel channel)
        {
            mChannel = channel;
        }
        GrpcTask(GrpcRunnable grpc) {
            mGrpc = grpc;
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * Builds both a blocking and an async stub on the task's channel and hands them to the
         * runnable; any exception thrown while starting the call is turned into a "Failed... : "
         * string holding the full stack trace.
         */
        @Override
        protected String doInBackground(Void... nothing) {
            try {
                // The runnables all return an empty string, so a success result is always just
                // "Success! ".
                String logs = mGrpc.run(HeroRoyaleGrpcGrpc.newBlockingStub(mChannel), HeroRoyaleGrpcGrpc.newStub(mChannel));
                return "Success! " + logs;
            } catch (Exception e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                pw.flush();
                return "Failed... : " + sw;
            }
        }

        /**
         * The result string is discarded; outcomes reach Unity only through the response
         * observers.
         */
        @Override
        protected void onPostExecute(String result) {
        }
    }

    /**
     * Each implementation receives both stubs and picks the one it needs; every implementation
     * shown uses only the async stub.
     */
    private interface GrpcRunnable {
        // Implement this interface to implement a single RPC method
        String run(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcBlockingStub blockingStub, HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws Exception;
    }

    private class PingPongRunnable implements GrpcRunnable {
        String mUserID;
        String mFriendID;
        String mUserName;
        String mRequestToken;
        String mTargetFriendID;
        int mEchoTime;

        private PingPongRunnable(String userID, String friendID, String userName, String requestToken, String targetFriendID, int echoTime) {
            this.mUserID = userID;
            this.mFriendID = friendID;
            this.mUserName = userName;
            this.mRequestToken = requestToken;
            this.mTargetFriendID = targetFriendID;
            this.mEchoTime = echoTime;
        }
        @Override
        public String run(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcBlockingStub blockingStub, HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws Exception {
            return pingPongRequest(asyncStub);
        }

        /**
         * Sends a PingPongParam carrying the caller's UserInfo, the target friend ID and the echo
         * time; the response is Empty, so only a failure is reported.
         */
        private String pingPongRequest(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws StatusRuntimeException {
            HeroRoyale.UserInfo userInfo = HeroRoyale.UserInfo.newBuilder().setUserId(mUserID).setFriendId(mFriendID).setUserName(mUserName).setRequestUniqueToken(mRequestToken).build();
            HeroRoyale.PingPongParam request = HeroRoyale.PingPongParam.newBuilder().setUserInfo(userInfo).setTargetFriendId(mTargetFriendID).setEchoTime(this.mEchoTime).build();

            StreamObserver<HeroRoyale.Empty> responseObserver = new StreamObserver<HeroRoyale.Empty>() {
                @Override
                public void onNext(HeroRoyale.Empty value)
                {

                }
                @Override
                public void onError(Throwable t) {

                    // The numeric ID in each CommonError message tells Unity which call failed: 1
                    // ping-pong, 2 cancel matchmaking, 3 invite, 4 cancel invite, 5 accept invite,
                    // 6 leave party, 7 chat.
                    UnityPlayer.UnitySendMessage("GRPCManager", "CommonError", "ID:1, ERROR: " + t.toString());
                }
                @Override
                public void onCompleted() {
                }
            };
            // Returns at once; the observer is called later from a gRPC thread, after the
            // AsyncTask has finished.
            asyncStub.pingPong(request, responseObserver);

            return "";
        }

    }

    private class CancelMatchMakingRunnable implements GrpcRunnable {
        String mUserID;
        String mFriendID;
        String mUserName;
        String mRequestToken;

        private CancelMatchMakingRunnable(String userID, String friendID, String userName, String requestToken) {
            this.mUserID = userID;
            this.mFriendID = friendID;
            this.mUserName = userName;
            this.mRequestToken = requestToken;
        }

        @Override
        public String run(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcBlockingStub blockingStub, HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws Exception {
            return cancelMatchMaking(asyncStub);
        }

        /**
         * The request is a bare UserInfo with no version data, unlike joinMatchmaking.
         */
        private String cancelMatchMaking(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws StatusRuntimeException {
            HeroRoyale.UserInfo request = HeroRoyale.UserInfo.newBuilder().
                    setUserId(mUserID).
                    setFriendId(mFriendID).
                    setUserName(mUserName).
                    setRequestUniqueToken(mRequestToken).build();

            StreamObserver<HeroRoyale.Empty> responseObserver = new StreamObserver<HeroRoyale.Empty>() {
                @Override
                public void onNext(HeroRoyale.Empty emptyInfo)
                {
                }
                @Override
                public void onError(Throwable t) {

                    UnityPlayer.UnitySendMessage("GRPCManager", "CommonError", "ID:2, ERROR: " + t.toString());
                }
                @Override
                public void onCompleted() {

                }
            };

            asyncStub.cancelMatchmaking(request, responseObserver);


            return "";
        }

    }

    private class JoinMatchMakingRunnable implements GrpcRunnable {
        String mUserID;
        String mFriendID;
        String mUserName;
        String mRequestToken;
        String mVersionsJson;

        private JoinMatchMakingRunnable(String userID, String friendID, String userName, String requestToken, String json) {
            this.mUserID = userID;
            this.mFriendID = friendID;
            this.mUserName = userName;
            this.mRequestToken = requestToken;
            this.mVersionsJson = json;
        }

        @Override
        public String run(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcBlockingStub blockingStub, HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws Exception {
            return joinMatchMaking(asyncStub);
        }

        /**
         * Turns the versions JSON into request fields: "dlc_ver" must be an object with string
         * "os" and int "version", "game_build" must be an int, "game_version" is skipped, and
         * every other key must map to an int and becomes a named Version. For example
         * {"dlc_ver":{"os":"android","version":3},"game_build":120,"maps":5} yields dlc_version
         * (android, 3), game_build 120 and one entry in the version list (maps, 5).
         */
        private String joinMatchMaking(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws StatusRuntimeException {
            // Defaults used when the key is absent or parsing fails: build 0 and an empty Version
            // with default field values.
            int game_build = 0;

            List<HeroRoyale.Version> versionsList = new ArrayList<>();
            HeroRoyale.Version dlc_version = HeroRoyale.Version.newBuilder().build();

            try {
                JSONObject versionsJSON = new JSONObject(mVersionsJson);
                // JSONObject key order is not guaranteed, so which entries were read before a
                // parse error can vary.
                Iterator<String> iteratorKeys = versionsJSON.keys();

                while (iteratorKeys.hasNext()) {
                    String key = iteratorKeys.next();

                    if(key.equals("dlc_ver"))
                    {
                        JSONObject dlcVerJson = versionsJSON.getJSONObject(key);
                        dlc_version = HeroRoyale.Version.newBuilder().setName(dlcVerJson.getString("os")).setVersion(dlcVerJson.getInt("version")).build();
                    }
                    else if(key.equals("game_version"))
                    {
                        // game_version is not sent to the server
                    }
                    else if(key.equals("game_build"))
                    {
                        game_build = versionsJSON.getInt(key);
                    }
                    else
                    {
                        // A key whose value is not an int throws here and stops the loop.
                        HeroRoyale.Version mstVer = HeroRoyale.Version.newBuilder().setName(key).setVersion(versionsJSON.getInt(key)).build();
                        versionsList.add(mstVer);
                    }

                }
            } catch (JSONException e) {
                // On a parse error the request is still sent, with whatever values were gathered
                // before the failing key and the defaults for the rest.
                e.printStackTrace();
            }

            HeroRoyale.UserInfo request = HeroRoyale.UserInfo.newBuilder().setUserId(mUserID).
                    setFriendId(mFriendID).
                    setUserName(mUserName).
                    setRequestUniqueToken(mRequestToken).
                    setGameBuild(game_build).
                    setDlcVersion(dlc_version).
                    addAllMstVersions(versionsList).build();

            // Every JoinMatchmakingResult received is serialized and forwarded, so Unity may get
            // several responses for one join.
            StreamObserver<HeroRoyale.JoinMatchmakingResult> responseObserver = new StreamObserver<HeroRoyale.JoinMatchmakingResult>() {
                @Override
                public void onNext(HeroRoyale.JoinMatchmakingResult info)
                {
                    String result = (new JoinMatchmakingResultData(info)).SerializeJson().toString();
                    UnityPlayer.UnitySendMessage("GRPCManager", "OnReceiveJoinMatchmakingResponse", result);
                }
                @Override
                public void onError(Throwable t) {

                    // Both errors and normal completion go to OnJoinMatchmakingEventError; Unity
                    // tells them apart by the text, "MM_END" alone meaning a normal end.
                    UnityPlayer.UnitySendMessage("GRPCManager", "OnJoinMatchmakingEventError", "MM_END Error: " + t.toString());
                }
                @Override
                public void onCompleted() {
                    UnityPlayer.UnitySendMessage("GRPCManager", "OnJoinMatchmakingEventError", "MM_END");
                }
            };

            asyncStub.joinMatchmaking(request, responseObserver);

            return "";
        }

    }

    private class StartListenEventRunnable implements GrpcRunnable {
        String mUserID;
        String mFriendID;
        String mUserName;
        String mRequestToken;

        private StartListenEventRunnable(String userID, String friendID, String userName, String requestToken) {
            this.mUserID = userID;
            this.mFriendID = friendID;
            this.mUserName = userName;
            this.mRequestToken = requestToken;
        }

        @Override
        public String run(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcBlockingStub blockingStub, HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws Exception {
            return startListenEvent(asyncStub);
        }

        /**
         * Opens the listen-event stream and forwards each ListenEventInfo to Unity as JSON; any
         * earlier listen stream is cancelled first.
         */
        private String startListenEvent(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws StatusRuntimeException {
            HeroRoyale.UserInfo request = HeroRoyale.UserInfo.newBuilder().setUserId(mUserID).
                    setFriendId(mFriendID).
                    setUserName(mUserName).
                    setRequestUniqueToken(mRequestToken).build();

            ClientResponseObserver<HeroRoyale.UserInfo, HeroRoyale.ListenEventInfo> responseObserver = new ClientResponseObserver<HeroRoyale.UserInfo, HeroRoyale.ListenEventInfo>() {
                @Override
                public void beforeStart(ClientCallStreamObserver<HeroRoyale.UserInfo> stream) {
                    // gRPC calls beforeStart from inside listenEvent, before the call starts, so
                    // this field points at the new call as soon as listenEvent returns.
                    mListenEventStream = stream;
                }
                @Override
                public void onNext(HeroRoyale.ListenEventInfo listenEventInfo)
                {
                    String result = (new ListenEventInfoData(listenEventInfo)).SerializeJson().toString();
                    UnityPlayer.UnitySendMessage("GRPCManager", "OnListenEvent", result);
                }
                @Override
                public void onError(Throwable t) {
                    // A cancelled or replaced stream still ends in onError; this check keeps those
                    // endings from reaching Unity as errors.
                    if (mListenEventCall != this) return; // cancelled by CancelListenEvent or a newer listen

                    UnityPlayer.UnitySendMessage("GRPCManager", "OnListenEventError", "LE_END Error: " + t.toString());
                }
                @Override
                public void onCompleted() {

                    // Sent for every completion, including the one CancelListenEvent triggers by
                    // calling onCompleted itself.
                    UnityPlayer.UnitySendMessage("GRPCManager", "OnListenEventError", "LE_END");
                }
            };
            // The assignment, the cancel of the old stream and the start of the new one happen
            // under the bridge's lock, so CancelListenEvent sees either the old pair or the new
            // pair, never a mix.
            synchronized (GRPCBridge.this) {
                // Set before cancelling, so the old observer's onError sees it has been replaced
                // and stays silent.
                mListenEventCall = responseObserver;
                // At this point mListenEventStream still holds the previous call's handle;
                // beforeStart replaces it during listenEvent below.
                if (mListenEventStream != null) mListenEventStream.cancel("StartListenEvent", null);
                try {
                    // A RuntimeException thrown while starting the call is swallowed, so no
                    // failure result reaches the AsyncTask.
                    asyncStub.listenEvent(request, responseObserver);
                } catch (RuntimeException e) {

                }
            }

            return "";
        }

    }

    private class InvitePlayerToJoinPartyRunnable implements GrpcRunnable {
        String mUserID;
        String mFriendID;
        String mUserName;
        String mRequestToken;
        String mTargetPlayerFriendID;

        private InvitePlayerToJoinPartyRunnable(String userID, String friendID, String userName, String requestToken, String targetPlayerFriendID) {
            this.mUserID = userID;
            this.mFriendID = friendID;
            this.mUserName = userName;
            this.mRequestToken = requestToken;
            this.mTargetPlayerFriendID = targetPlayerFriendID;
        }

        @Override
        public String run(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcBlockingStub blockingStub, HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws Exception {
            return startInvitePlayerToJoinParty(asyncStub);
        }

        /**
         * Sends a TargetPlayer with the caller's UserInfo and the invited friend's ID, then
         * forwards the CommonResult reply to Unity.
         */
        private String startInvitePlayerToJoinParty(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws StatusRuntimeException {
            HeroRoyale.UserInfo userInfo = HeroRoyale.UserInfo.newBuilder().setUserId(mUserID).setFriendId(mFriendID).setUserName(mUserName).setRequestUniqueToken(mRequestToken).build();
            HeroRoyale.TargetPlayer request = HeroRoyale.TargetPlayer.newBuilder().setUserInfo(userInfo).setTargetFriendId(mTargetPlayerFriendID).build();

            StreamObserver<HeroRoyale.CommonResult> responseObserver = new StreamObserver<HeroRoyale.CommonResult>() {
                @Override
                public void onNext(HeroRoyale.CommonResult info)
                {
                    // The reply reaches Unity as {"ResultNo": n} through CommonResultData.
                    String result = (new CommonResultData(info)).SerializeJson().toString();
                    UnityPlayer.UnitySendMessage("GRPCManager", "OnInvitePlayerToJoinParty", result);
                }
                @Override
                public void onError(Throwable t) {

                    UnityPlayer.UnitySendMessage("GRPCManager", "CommonError", "ID:3, ERROR: " + t.toString());
                }
                @Override
                public void onCompleted() {

                }
            };

            asyncStub.invitePlayerToJoinParty(request, responseObserver);


            return "";
        }

    }

    private class CancelPartyInviteRunnable implements GrpcRunnable {
        String mUserID;
        String mFriendID;
        String mUserName;
        String mRequestToken;
        String mTargetPlayerFriendID;

        private CancelPartyInviteRunnable(String userID, String friendID, String userName, String requestToken, String targetPlayerFriendID) {
            this.mUserID = userID;
            this.mFriendID = friendID;
            this.mUserName = userName;
            this.mRequestToken = requestToken;
            this.mTargetPlayerFriendID = targetPlayerFriendID;
        }

        @Override
        public String run(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcBlockingStub blockingStub, HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws Exception {
            return startCancelPartyInvite(asyncStub);
        }

        /**
         * Same TargetPlayer request as the invite, but the reply is Empty, so only failures are
         * reported.
         */
        private String startCancelPartyInvite(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws StatusRuntimeException {
            HeroRoyale.UserInfo userInfo = HeroRoyale.UserInfo.newBuilder().setUserId(mUserID).setFriendId(mFriendID).setUserName(mUserName).setRequestUniqueToken(mRequestToken).build();
            HeroRoyale.TargetPlayer request = HeroRoyale.TargetPlayer.newBuilder().setUserInfo(userInfo).setTargetFriendId(mTargetPlayerFriendID).build();

            StreamObserver<HeroRoyale.Empty> responseObserver = new StreamObserver<HeroRoyale.Empty>() {
                @Override
                public void onNext(HeroRoyale.Empty info)
                {

                }
                @Override
                public void onError(Throwable t) {

                    UnityPlayer.UnitySendMessage("GRPCManager", "CommonError", "ID:4, ERROR: " + t.toString());
                }
                @Override
                public void onCompleted() {

                }
            };

            asyncStub.cancelPartyInvite(request, responseObserver);


            return "";
        }

    }

    private class AcceptPartyInviteRunnable implements GrpcRunnable {
        String mUserID;
        String mFriendID;
        String mUserName;
        String mRequestToken;
        String mTargetPlayerFriendID;

        private AcceptPartyInviteRunnable(String userID, String friendID, String userName, String requestToken, String targetPlayerFriendID) {
            this.mUserID = userID;
            this.mFriendID = friendID;
            this.mUserName = userName;
            this.mRequestToken = requestToken;
            this.mTargetPlayerFriendID = targetPlayerFriendID;
        }

        @Override
        public String run(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcBlockingStub blockingStub, HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws Exception {
            return startAcceptPartyInvite(asyncStub);
        }

        /**
         * Unlike the other party calls, this one tells Unity it has ended on both completion and
         * error.
         */
        private String startAcceptPartyInvite(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws StatusRuntimeException {
            HeroRoyale.UserInfo userInfo = HeroRoyale.UserInfo.newBuilder().setUserId(mUserID).setFriendId(mFriendID).setUserName(mUserName).setRequestUniqueToken(mRequestToken).build();
            HeroRoyale.TargetPlayer request = HeroRoyale.TargetPlayer.newBuilder().setUserInfo(userInfo).setTargetFriendId(mTargetPlayerFriendID).build();

            StreamObserver<HeroRoyale.Empty> responseObserver = new StreamObserver<HeroRoyale.Empty>() {
                @Override
                public void onNext(HeroRoyale.Empty info)
                {
                }
                @Override
                public void onError(Throwable t) {

                    // Sent before the error report, so Unity gets the end signal first and then
                    // the CommonError.
                    UnityPlayer.UnitySendMessage("GRPCManager", "OnAcceptInviteEnd", "DONE");

                    UnityPlayer.UnitySendMessage("GRPCManager", "CommonError", "ID:5, ERROR: " + t.toString());
                }
                @Override
                public void onCompleted() {
                    UnityPlayer.UnitySendMessage("GRPCManager", "OnAcceptInviteEnd", "DONE");
                }
            };

            asyncStub.acceptPartyInvite(request, responseObserver);


            return "";
        }

    }

    private class LeavePartyWithRequestRunnable implements GrpcRunnable {
        String mUserID;
        String mFriendID;
        String mUserName;
        String mRequestToken;

        private LeavePartyWithRequestRunnable(String userID, String friendID, String userName, String requestToken) {
            this.mUserID = userID;
            this.mFriendID = friendID;
            this.mUserName = userName;
            this.mRequestToken = requestToken;
        }

        @Override
        public String run(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcBlockingStub blockingStub, HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws Exception {
            return startLeavePartyWithRequest(asyncStub);
        }

        /**
         * Sends only the caller's UserInfo; the Empty reply is ignored and only failures are
         * reported.
         */
        private String startLeavePartyWithRequest(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws StatusRuntimeException {
            HeroRoyale.UserInfo request = HeroRoyale.UserInfo.newBuilder().setUserId(mUserID).setFriendId(mFriendID).setUserName(mUserName).setRequestUniqueToken(mRequestToken).build();

            StreamObserver<HeroRoyale.Empty> responseObserver = new StreamObserver<HeroRoyale.Empty>() {
                @Override
                public void onNext(HeroRoyale.Empty emptyInfo)
                {

                }
                @Override
                public void onError(Throwable t) {

                    UnityPlayer.UnitySendMessage("GRPCManager", "CommonError", "ID:6, ERROR: " + t.toString());
                }
                @Override
                public void onCompleted() {

                }
            };

            asyncStub.leaveParty(request, responseObserver);


            return "";
        }

    }

    private class ChatSayWithRequestRunnable implements GrpcRunnable {
        String mFriendID;
        String mChatRoomID;
        String mChatMessage;

        private ChatSayWithRequestRunnable(String friendID, String chatRoomID, String chatMessage) {
            this.mFriendID = friendID;
            this.mChatRoomID = chatRoomID;
            this.mChatMessage = chatMessage;
        }

        @Override
        public String run(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcBlockingStub blockingStub, HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws Exception {
            return startChatSayWithRequest(asyncStub);
        }

        private String startChatSayWithRequest(HeroRoyaleGrpcGrpc.HeroRoyaleGrpcStub asyncStub) throws StatusRuntimeException {
            // The chat request carries no UserInfo and no request token, only the sender's friend
            // ID, the room and the text.
            HeroRoyale.ChatMessage request = HeroRoyale.ChatMessage.newBuilder().setFriendId(mFriendID).setChatRoomId(mChatRoomID).setChatMessage(mChatMessage).build();

            StreamObserver<HeroRoyale.ChatResponse> responseObserver = new StreamObserver<HeroRoyale.ChatResponse>() {
                // The ChatResponse is received but not forwarded to Unity.
                @Override
                public void onNext(HeroRoyale.ChatResponse emptyInfo)
                {

                }
                @Override
                public void onError(Throwable t) {

                    UnityPlayer.UnitySendMessage("GRPCManager", "CommonError", "ID:7, ERROR: " + t.toString());
                }
                @Override
                public void onCompleted() {

                }
            };

            asyncStub.chatSay(request, responseObserver);


            return "";
        }

    }

    /**
     * Append message to log.
     */
    private static void appendLogs(StringBuffer logs, String msg, Object... params) {
        // With arguments, msg is a MessageFormat pattern: format("{0} of {1}", 2, 5) appends "2 of
        // 5".
        if (params.length > 0) {
            logs.append(MessageFormat.format(msg, params));
        } else {
            // Without arguments, msg is appended as is, so braces and single quotes in it are not
            // treated as pattern syntax.
            logs.append(msg);
        }
        logs.append("");
    }

}
