// Stand-in for the game's server, which is not rebuilt: it serves HeroRoyaleGrpc plainly on
// loopback so that the plug-in's calls have somewhere to go. It prints each request, keeps each
// caller's event stream open by friend_id and pushes the events of invites, pings and chat to it;
// it keeps no party, room or store.
package obtador;

import io.grpc.Server;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.StreamObserver;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HeroRoyaleServer extends HeroRoyaleGrpcGrpc.HeroRoyaleGrpcImplBase {
    private final Map<String, StreamObserver<HeroRoyale.ListenEventInfo>> mListeners = new ConcurrentHashMap<>();
    private final Map<String, StreamObserver<HeroRoyale.JoinMatchmakingResult>> mMatchmaking = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        Server server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])))
                .addService(new HeroRoyaleServer()).build().start();
        System.out.println("HeroRoyale server stand-in listening on 127.0.0.1:" + server.getPort());
        server.awaitTermination();
    }

    private static void print(String method, Object request) {
        System.out.println("> " + method + " " + request.toString().replaceFirst("^# [^\n]*", "").replaceAll("\n\\s*", " ").trim());
    }

    /** Holds the stream under key until the caller goes away. */
    private static <T> void keep(Map<String, StreamObserver<T>> streams, String key, StreamObserver<T> stream) {
        streams.put(key, stream);
        ((ServerCallStreamObserver<T>) stream).setOnCancelHandler(() -> streams.remove(key, stream));
    }

    /** Sends one event to friendId's open stream; false when nobody listens under that id. */
    private boolean push(String friendId, HeroRoyale.ListenEventType type, String data) {
        StreamObserver<HeroRoyale.ListenEventInfo> stream = mListeners.get(friendId);
        if (stream == null) {
            return false;
        }
        synchronized (stream) {
            stream.onNext(HeroRoyale.ListenEventInfo.newBuilder().setLeType(type).setLeData(data).build());
        }
        return true;
    }

    private static <T> void answer(StreamObserver<T> responseObserver, T reply) {
        responseObserver.onNext(reply);
        responseObserver.onCompleted();
    }

    @Override
    public void listenEvent(HeroRoyale.UserInfo request, StreamObserver<HeroRoyale.ListenEventInfo> responseObserver) {
        print("ListenEvent", request);
        keep(mListeners, request.getFriendId(), responseObserver);
    }

    @Override
    public void pingPong(HeroRoyale.PingPongParam request, StreamObserver<HeroRoyale.Empty> responseObserver) {
        print("PingPong", request);
        push(request.getTargetFriendId(), HeroRoyale.ListenEventType.PING_PONG, request.getUserInfo().getFriendId());
        answer(responseObserver, HeroRoyale.Empty.getDefaultInstance());
    }

    @Override
    public void invitePlayerToJoinParty(HeroRoyale.TargetPlayer request, StreamObserver<HeroRoyale.CommonResult> responseObserver) {
        print("InvitePlayerToJoinParty", request);
        boolean listening = push(request.getTargetFriendId(), HeroRoyale.ListenEventType.PARTY_INVITE, request.getUserInfo().getFriendId());
        answer(responseObserver, HeroRoyale.CommonResult.newBuilder().setResultNo(listening ? 0 : 1).build());
    }

    @Override
    public void cancelPartyInvite(HeroRoyale.TargetPlayer request, StreamObserver<HeroRoyale.Empty> responseObserver) {
        print("CancelPartyInvite", request);
        push(request.getTargetFriendId(), HeroRoyale.ListenEventType.CANCEL_PARTY_INVITE, request.getUserInfo().getFriendId());
        answer(responseObserver, HeroRoyale.Empty.getDefaultInstance());
    }

    @Override
    public void acceptPartyInvite(HeroRoyale.TargetPlayer request, StreamObserver<HeroRoyale.Empty> responseObserver) {
        print("AcceptPartyInvite", request);
        push(request.getTargetFriendId(), HeroRoyale.ListenEventType.ACCEPT_PARTY_INVITE, request.getUserInfo().getFriendId());
        answer(responseObserver, HeroRoyale.Empty.getDefaultInstance());
    }

    @Override
    public void chatSay(HeroRoyale.ChatMessage request, StreamObserver<HeroRoyale.ChatResponse> responseObserver) {
        print("ChatSay", request);
        String data = "room " + request.getChatRoomId() + ", from " + request.getFriendId() + ": " + request.getChatMessage();
        for (String friendId : mListeners.keySet()) {
            push(friendId, HeroRoyale.ListenEventType.CHAT, data);
        }
        answer(responseObserver, HeroRoyale.ChatResponse.getDefaultInstance());
    }

    @Override
    public void joinMatchmaking(HeroRoyale.UserInfo request, StreamObserver<HeroRoyale.JoinMatchmakingResult> responseObserver) {
        print("JoinMatchmaking", request);
        keep(mMatchmaking, request.getFriendId(), responseObserver);
        // result_no 0: the player waits in the queue until cancelMatchmaking.
        responseObserver.onNext(HeroRoyale.JoinMatchmakingResult.getDefaultInstance());
    }

    @Override
    public void cancelMatchmaking(HeroRoyale.UserInfo request, StreamObserver<HeroRoyale.Empty> responseObserver) {
        print("CancelMatchmaking", request);
        StreamObserver<HeroRoyale.JoinMatchmakingResult> waiting = mMatchmaking.remove(request.getFriendId());
        if (waiting != null) {
            waiting.onCompleted();
        }
        answer(responseObserver, HeroRoyale.Empty.getDefaultInstance());
    }

    @Override
    public void leaveParty(HeroRoyale.UserInfo request, StreamObserver<HeroRoyale.Empty> responseObserver) {
        print("LeaveParty", request);
        answer(responseObserver, HeroRoyale.Empty.getDefaultInstance());
    }
}
