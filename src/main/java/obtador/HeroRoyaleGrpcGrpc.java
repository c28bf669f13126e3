/*
 * Defines the client and server bindings for the obtador.HeroRoyaleGrpc remote service: nine
 * methods covering ping, matchmaking, event listening, party invites, leaving a party and chat.
 * Each MethodDescriptor fixes a method's call type, its full wire name and the protobuf-lite
 * marshallers for its request and reply messages, and every other part here refers to those
 * descriptors. Clients reach the methods through one of three stub styles built on a shared
 * Channel. Servers subclass HeroRoyaleGrpcImplBase, and bindService routes each incoming call
 * through MethodHandlers, which uses a method ID to choose the overridden method.
 */
package obtador;

import static io.grpc.stub.ClientCalls.asyncServerStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingServerStreamingCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

import io.grpc.MethodDescriptor;

/**
 * A static holder that is never instantiated; all use goes through its static descriptors, factory
 * methods, nested stub and service classes, and getServiceDescriptor.
 */
public final class HeroRoyaleGrpcGrpc {
	
	/**
	 * The private constructor keeps callers from creating instances, so the class is used only for
	 * its static members.
	 */
	private HeroRoyaleGrpcGrpc() {
	}
	
	/**
	 * The service part of every full method name below; getServiceDescriptor() groups the methods
	 * under this name.
	 */
	public static final String SERVICE_NAME = "obtador.HeroRoyaleGrpc";
	
	// Static method descriptors that strictly reflect the proto.
	public static final MethodDescriptor<HeroRoyale.PingPongParam,
		HeroRoyale.Empty> METHOD_PING_PONG =
		MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
				SERVICE_NAME, "PingPong"),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.PingPongParam.getDefaultInstance()),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.Empty.getDefaultInstance()));
	/**
	 * Server-streaming: the client sends a single UserInfo, and the server may answer with any
	 * number of JoinMatchmakingResult messages before it ends the call. Its full wire name is
	 * SERVICE_NAME, a slash, then the method name, so here it is
	 * "obtador.HeroRoyaleGrpc/JoinMatchmaking".
	 */
	public static final MethodDescriptor<HeroRoyale.UserInfo,
		HeroRoyale.JoinMatchmakingResult> METHOD_JOIN_MATCHMAKING =
		MethodDescriptor.create(
			MethodDescriptor.MethodType.SERVER_STREAMING,
			MethodDescriptor.generateFullMethodName(
				SERVICE_NAME, "JoinMatchmaking"),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.UserInfo.getDefaultInstance()),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.JoinMatchmakingResult.getDefaultInstance()));
	/**
	 * Unary, with the same UserInfo request type as the join method. Any call-specific state must
	 * therefore come from the message contents or the server's own bookkeeping, not from a
	 * different request type.
	 */
	public static final MethodDescriptor<HeroRoyale.UserInfo,
		HeroRoyale.Empty> METHOD_CANCEL_MATCHMAKING =
		MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
				SERVICE_NAME, "CancelMatchmaking"),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.UserInfo.getDefaultInstance()),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.Empty.getDefaultInstance()));
	/**
	 * Server-streaming: a single UserInfo opens a reply stream of ListenEventInfo messages that
	 * stays open until the server completes it or the call is cancelled.
	 */
	public static final MethodDescriptor<HeroRoyale.UserInfo,
		HeroRoyale.ListenEventInfo> METHOD_LISTEN_EVENT =
		MethodDescriptor.create(
			MethodDescriptor.MethodType.SERVER_STREAMING,
			MethodDescriptor.generateFullMethodName(
				SERVICE_NAME, "ListenEvent"),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.UserInfo.getDefaultInstance()),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.ListenEventInfo.getDefaultInstance()));
	/**
	 * Server-streaming rather than unary, so one invite request can yield several CommonResult
	 * replies over the life of the call.
	 */
	public static final MethodDescriptor<HeroRoyale.TargetPlayer,
		HeroRoyale.CommonResult> METHOD_INVITE_PLAYER_TO_JOIN_PARTY =
		MethodDescriptor.create(
			MethodDescriptor.MethodType.SERVER_STREAMING,
			MethodDescriptor.generateFullMethodName(
				SERVICE_NAME, "InvitePlayerToJoinParty"),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.TargetPlayer.getDefaultInstance()),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.CommonResult.getDefaultInstance()));
	/**
	 * The cancel and accept invite methods share the TargetPlayer request and the Empty reply, and
	 * differ only in their wire names.
	 */
	public static final MethodDescriptor<HeroRoyale.TargetPlayer,
		HeroRoyale.Empty> METHOD_CANCEL_PARTY_INVITE =
		MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
				SERVICE_NAME, "CancelPartyInvite"),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.TargetPlayer.getDefaultInstance()),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.Empty.getDefaultInstance()));
	public static final MethodDescriptor<HeroRoyale.TargetPlayer,
		HeroRoyale.Empty> METHOD_ACCEPT_PARTY_INVITE =
		MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
				SERVICE_NAME, "AcceptPartyInvite"),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.TargetPlayer.getDefaultInstance()),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.Empty.getDefaultInstance()));
	public static final MethodDescriptor<HeroRoyale.UserInfo,
		HeroRoyale.Empty> METHOD_LEAVE_PARTY =
		MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
				SERVICE_NAME, "LeaveParty"),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.UserInfo.getDefaultInstance()),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.Empty.getDefaultInstance()));
	/**
	 * Chat is the only method with ChatMessage as its request and ChatResponse as its reply.
	 */
	public static final MethodDescriptor<HeroRoyale.ChatMessage,
		HeroRoyale.ChatResponse> METHOD_CHAT_SAY =
		MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
				SERVICE_NAME, "ChatSay"),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.ChatMessage.getDefaultInstance()),
			io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
				HeroRoyale.ChatResponse.getDefaultInstance()));
	
	/**
	 * Creates a new async stub that supports all call types for the service
	 */
	public static HeroRoyaleGrpcStub newStub(io.grpc.Channel channel) {
		// Every call returns a fresh stub on the given channel with default CallOptions. Several
		// stubs can share one channel, and the channel's lifecycle stays with the caller.
		return new HeroRoyaleGrpcStub(channel);
	}
	
	/**
	 * Creates a new blocking-style stub that supports unary and streaming output calls on the service
	 */
	public static HeroRoyaleGrpcBlockingStub newBlockingStub(
		io.grpc.Channel channel) {
		// Blocking calls hold the calling thread until a unary reply arrives; for streaming
		// methods they return an iterator instead.
		return new HeroRoyaleGrpcBlockingStub(channel);
	}
	
	/**
	 * Creates a new ListenableFuture-style stub that supports unary calls on the service
	 */
	public static HeroRoyaleGrpcFutureStub newFutureStub(
		io.grpc.Channel channel) {
		// Only the six unary methods are offered in this style, because a single future cannot
		// carry a stream of replies.
		return new HeroRoyaleGrpcFutureStub(channel);
	}
	
	/**
	 * Server-side base class: a service subclasses it, overrides the methods it supports, and
	 * registers the instance with a server through bindService.
	 */
	public static abstract class HeroRoyaleGrpcImplBase implements io.grpc.BindableService {
		
		/**
		 * Unless a subclass overrides it, this answers the caller with an UNIMPLEMENTED status,
		 * and the request is ignored.
		 */
		public void pingPong(HeroRoyale.PingPongParam request,
		                     io.grpc.stub.StreamObserver<HeroRoyale.Empty> responseObserver) {
			asyncUnimplementedUnaryCall(METHOD_PING_PONG, responseObserver);
		}
		
		/**
		 * The streaming methods use the same default: a call reaches the observer as UNIMPLEMENTED
		 * before any reply is streamed.
		 */
		public void joinMatchmaking(HeroRoyale.UserInfo request,
		                            io.grpc.stub.StreamObserver<HeroRoyale.JoinMatchmakingResult> responseObserver) {
			asyncUnimplementedUnaryCall(METHOD_JOIN_MATCHMAKING, responseObserver);
		}
		
		public void cancelMatchmaking(HeroRoyale.UserInfo request,
		                              io.grpc.stub.StreamObserver<HeroRoyale.Empty> responseObserver) {
			asyncUnimplementedUnaryCall(METHOD_CANCEL_MATCHMAKING, responseObserver);
		}
		
		public void listenEvent(HeroRoyale.UserInfo request,
		                        io.grpc.stub.StreamObserver<HeroRoyale.ListenEventInfo> responseObserver) {
			asyncUnimplementedUnaryCall(METHOD_LISTEN_EVENT, responseObserver);
		}
		
		public void invitePlayerToJoinParty(HeroRoyale.TargetPlayer request,
		                                    io.grpc.stub.StreamObserver<HeroRoyale.CommonResult> responseObserver) {
			asyncUnimplementedUnaryCall(METHOD_INVITE_PLAYER_TO_JOIN_PARTY, responseObserver);
		}
		
		public void cancelPartyInvite(HeroRoyale.TargetPlayer request,
		                              io.grpc.stub.StreamObserver<HeroRoyale.Empty> responseObserver) {
			asyncUnimplementedUnaryCall(METHOD_CANCEL_PARTY_INVITE, responseObserver);
		}
		
		public void acceptPartyInvite(HeroRoyale.TargetPlayer request,
		                              io.grpc.stub.StreamObserver<HeroRoyale.Empty> responseObserver) {
			asyncUnimplementedUnaryCall(METHOD_ACCEPT_PARTY_INVITE, responseObserver);
		}
		
		public void leaveParty(HeroRoyale.UserInfo request,
		                       io.grpc.stub.StreamObserver<HeroRoyale.Empty> responseObserver) {
			asyncUnimplementedUnaryCall(METHOD_LEAVE_PARTY, responseObserver);
		}
		
		public void chatSay(HeroRoyale.ChatMessage request,
		                    io.grpc.stub.StreamObserver<HeroRoyale.ChatResponse> responseObserver) {
			asyncUnimplementedUnaryCall(METHOD_CHAT_SAY, responseObserver);
		}
		
		/**
		 * Declared final so that every subclass registers the same method table; what varies
		 * between services is only which handler methods they override.
		 */
		@java.lang.Override
		public final io.grpc.ServerServiceDefinition bindService() {
			// Each method is registered with the helper that matches its descriptor's call type:
			// asyncUnaryCall for UNARY and asyncServerStreamingCall for SERVER_STREAMING. Each
			// handler is tied to this instance through a method ID. For example, METHOD_CHAT_SAY
			// is paired with ID 8, and MethodHandlers.invoke maps 8 back to chatSay. Changing a
			// descriptor's type without changing its helper here would break the pairing.
			return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
				.addMethod(
					METHOD_PING_PONG,
					asyncUnaryCall(
						new MethodHandlers<
							HeroRoyale.PingPongParam,
							HeroRoyale.Empty>(
							this, METHODID_PING_PONG)))
				.addMethod(
					METHOD_JOIN_MATCHMAKING,
					asyncServerStreamingCall(
						new MethodHandlers<
							HeroRoyale.UserInfo,
							HeroRoyale.JoinMatchmakingResult>(
							this, METHODID_JOIN_MATCHMAKING)))
				.addMethod(
					METHOD_CANCEL_MATCHMAKING,
					asyncUnaryCall(
						new MethodHandlers<
							HeroRoyale.UserInfo,
							HeroRoyale.Empty>(
							this, METHODID_CANCEL_MATCHMAKING)))
				.addMethod(
					METHOD_LISTEN_EVENT,
					asyncServerStreamingCall(
						new MethodHandlers<
							HeroRoyale.UserInfo,
							HeroRoyale.ListenEventInfo>(
							this, METHODID_LISTEN_EVENT)))
				.addMethod(
					METHOD_INVITE_PLAYER_TO_JOIN_PARTY,
					asyncServerStreamingCall(
						new MethodHandlers<
							HeroRoyale.TargetPlayer,
							HeroRoyale.CommonResult>(
							this, METHODID_INVITE_PLAYER_TO_JOIN_PARTY)))
				.addMethod(
					METHOD_CANCEL_PARTY_INVITE,
					asyncUnaryCall(
						new MethodHandlers<
							HeroRoyale.TargetPlayer,
							HeroRoyale.Empty>(
							this, METHODID_CANCEL_PARTY_INVITE)))
				.addMethod(
					METHOD_ACCEPT_PARTY_INVITE,
					asyncUnaryCall(
						new MethodHandlers<
							HeroRoyale.TargetPlayer,
							HeroRoyale.Empty>(
							this, METHODID_ACCEPT_PARTY_INVITE)))
				.addMethod(
					METHOD_LEAVE_PARTY,
					asyncUnaryCall(
						new MethodHandlers<
							HeroRoyale.UserInfo,
							HeroRoyale.Empty>(
							this, METHODID_LEAVE_PARTY)))
				.addMethod(
					METHOD_CHAT_SAY,
					asyncUnaryCall(
						new MethodHandlers<
							HeroRoyale.ChatMessage,
							HeroRoyale.ChatResponse>(
							this, METHODID_CHAT_SAY)))
				.build();
		}
	}
	
	/**
	 * Asynchronous stub: each method starts the call and returns at once, and replies, errors and
	 * completion arrive later on the supplied StreamObserver.
	 */
	public static final class HeroRoyaleGrpcStub extends io.grpc.stub.AbstractStub<HeroRoyaleGrpcStub> {
		private HeroRoyaleGrpcStub(io.grpc.Channel channel) {
			super(channel);
		}
		
		private HeroRoyaleGrpcStub(io.grpc.Channel channel,
		                           io.grpc.CallOptions callOptions) {
			super(channel, callOptions);
		}
		
		/**
		 * AbstractStub calls this to make a modified copy, for example when a deadline or other
		 * call option is set, so derived stubs keep this concrete type.
		 */
		@java.lang.Override
		protected HeroRoyaleGrpcStub build(io.grpc.Channel channel,
		                                   io.grpc.CallOptions callOptions) {
			return new HeroRoyaleGrpcStub(channel, callOptions);
		}
		
		/**
		 * Each call opens a new ClientCall carrying this stub's current CallOptions. The single
		 * reply, or an error status, goes to responseObserver.
		 */
		public void pingPong(HeroRoyale.PingPongParam request,
		                     io.grpc.stub.StreamObserver<HeroRoyale.Empty> responseObserver) {
			asyncUnaryCall(
				getChannel().newCall(METHOD_PING_PONG, getCallOptions()), request, responseObserver);
		}
		
		/**
		 * Server-streaming: the request is sent once, and the observer receives onNext for each
		 * JoinMatchmakingResult and then onCompleted or onError.
		 */
		public void joinMatchmaking(HeroRoyale.UserInfo request,
		                            io.grpc.stub.StreamObserver<HeroRoyale.JoinMatchmakingResult> responseObserver) {
			asyncServerStreamingCall(
				getChannel().newCall(METHOD_JOIN_MATCHMAKING, getCallOptions()), request, responseObserver);
		}
		
		public void cancelMatchmaking(HeroRoyale.UserInfo request,
		                              io.grpc.stub.StreamObserver<HeroRoyale.Empty> responseObserver) {
			asyncUnaryCall(
				getChannel().newCall(METHOD_CANCEL_MATCHMAKING, getCallOptions()), request, responseObserver);
		}
		
		public void listenEvent(HeroRoyale.UserInfo request,
		                        io.grpc.stub.StreamObserver<HeroRoyale.ListenEventInfo> responseObserver) {
			asyncServerStreamingCall(
				getChannel().newCall(METHOD_LISTEN_EVENT, getCallOptions()), request, responseObserver);
		}
		
		public void invitePlayerToJoinParty(HeroRoyale.TargetPlayer request,
		                                    io.grpc.stub.StreamObserver<HeroRoyale.CommonResult> responseObserver) {
			asyncServerStreamingCall(
				getChannel().newCall(METHOD_INVITE_PLAYER_TO_JOIN_PARTY, getCallOptions()), request, responseObserver);
		}
		
		public void cancelPartyInvite(HeroRoyale.TargetPlayer request,
		                              io.grpc.stub.StreamObserver<HeroRoyale.Empty> responseObserver) {
			asyncUnaryCall(
				getChannel().newCall(METHOD_CANCEL_PARTY_INVITE, getCallOptions()), request, responseObserver);
		}
		
		public void acceptPartyInvite(HeroRoyale.TargetPlayer request,
		                              io.grpc.stub.StreamObserver<HeroRoyale.Empty> responseObserver) {
			asyncUnaryCall(
				getChannel().newCall(METHOD_ACCEPT_PARTY_INVITE, getCallOptions()), request, responseObserver);
		}
		
		public void leaveParty(HeroRoyale.UserInfo request,
		                       io.grpc.stub.StreamObserver<HeroRoyale.Empty> responseObserver) {
			asyncUnaryCall(
				getChannel().newCall(METHOD_LEAVE_PARTY, getCallOptions()), request, responseObserver);
		}
		
		public void chatSay(HeroRoyale.ChatMessage request,
		                    io.grpc.stub.StreamObserver<HeroRoyale.ChatResponse> responseObserver) {
			asyncUnaryCall(
				getChannel().newCall(METHOD_CHAT_SAY, getCallOptions()), request, responseObserver);
		}
	}
	
	/**
	 * Blocking stub: unary methods return the reply directly, and streaming methods return an
	 * iterator.
	 */
	public static final class HeroRoyaleGrpcBlockingStub extends io.grpc.stub.AbstractStub<HeroRoyaleGrpcBlockingStub> {
		private HeroRoyaleGrpcBlockingStub(io.grpc.Channel channel) {
			super(channel);
		}
		
		private HeroRoyaleGrpcBlockingStub(io.grpc.Channel channel,
		                                   io.grpc.CallOptions callOptions) {
			super(channel, callOptions);
		}
		
		/**
		 * Copies made by this method keep the blocking style, so settings applied to a stub affect
		 * only the copy that is returned.
		 */
		@java.lang.Override
		protected HeroRoyaleGrpcBlockingStub build(io.grpc.Channel channel,
		                                           io.grpc.CallOptions callOptions) {
			return new HeroRoyaleGrpcBlockingStub(channel, callOptions);
		}
		
		/**
		 * Waits for the single Empty reply. A failed call surfaces as an exception thrown to the
		 * caller rather than as a return value.
		 */
		public HeroRoyale.Empty pingPong(HeroRoyale.PingPongParam request) {
			return blockingUnaryCall(
				getChannel(), METHOD_PING_PONG, getCallOptions(), request);
		}
		
		/**
		 * The returned iterator yields JoinMatchmakingResult messages as the server sends them.
		 * hasNext and next can block while waiting for the next message, and a failed call shows
		 * up as an exception during iteration.
		 */
		public java.util.Iterator<HeroRoyale.JoinMatchmakingResult> joinMatchmaking(
			HeroRoyale.UserInfo request) {
			return blockingServerStreamingCall(
				getChannel(), METHOD_JOIN_MATCHMAKING, getCallOptions(), request);
		}
		
		public HeroRoyale.Empty cancelMatchmaking(HeroRoyale.UserInfo request) {
			return blockingUnaryCall(
				getChannel(), METHOD_CANCEL_MATCHMAKING, getCallOptions(), request);
		}
		
		/**
		 * Same iterator behaviour as joinMatchmaking, applied to the ListenEventInfo stream.
		 */
		public java.util.Iterator<HeroRoyale.ListenEventInfo> listenEvent(
			HeroRoyale.UserInfo request) {
			return blockingServerStreamingCall(
				getChannel(), METHOD_LISTEN_EVENT, getCallOptions(), request);
		}
		
		public java.util.Iterator<HeroRoyale.CommonResult> invitePlayerToJoinParty(
			HeroRoyale.TargetPlayer request) {
			return blockingServerStreamingCall(
				getChannel(), METHOD_INVITE_PLAYER_TO_JOIN_PARTY, getCallOptions(), request);
		}
		
		public HeroRoyale.Empty cancelPartyInvite(HeroRoyale.TargetPlayer request) {
			return blockingUnaryCall(
				getChannel(), METHOD_CANCEL_PARTY_INVITE, getCallOptions(), request);
		}
		
		public HeroRoyale.Empty acceptPartyInvite(HeroRoyale.TargetPlayer request) {
			return blockingUnaryCall(
				getChannel(), METHOD_ACCEPT_PARTY_INVITE, getCallOptions(), request);
		}
		
		public HeroRoyale.Empty leaveParty(HeroRoyale.UserInfo request) {
			return blockingUnaryCall(
				getChannel(), METHOD_LEAVE_PARTY, getCallOptions(), request);
		}
		
		public HeroRoyale.ChatResponse chatSay(HeroRoyale.ChatMessage request) {
			return blockingUnaryCall(
				getChannel(), METHOD_CHAT_SAY, getCallOptions(), request);
		}
	}
	
	/**
	 * Future stub: each method starts a unary call and returns a ListenableFuture that completes
	 * with the reply or fails with the call's error.
	 */
	public static final class HeroRoyaleGrpcFutureStub extends io.grpc.stub.AbstractStub<HeroRoyaleGrpcFutureStub> {
		private HeroRoyaleGrpcFutureStub(io.grpc.Channel channel) {
			super(channel);
		}
		
		private HeroRoyaleGrpcFutureStub(io.grpc.Channel channel,
		                                 io.grpc.CallOptions callOptions) {
			super(channel, callOptions);
		}
		
		@java.lang.Override
		protected HeroRoyaleGrpcFutureStub build(io.grpc.Channel channel,
		                                         io.grpc.CallOptions callOptions) {
			return new HeroRoyaleGrpcFutureStub(channel, callOptions);
		}
		
		/**
		 * The future can be cancelled or given listeners without blocking the thread that made the
		 * call.
		 */
		public com.google.common.util.concurrent.ListenableFuture<HeroRoyale.Empty> pingPong(
			HeroRoyale.PingPongParam request) {
			return futureUnaryCall(
				getChannel().newCall(METHOD_PING_PONG, getCallOptions()), request);
		}
		
		public com.google.common.util.concurrent.ListenableFuture<HeroRoyale.Empty> cancelMatchmaking(
			HeroRoyale.UserInfo request) {
			return futureUnaryCall(
				getChannel().newCall(METHOD_CANCEL_MATCHMAKING, getCallOptions()), request);
		}
		
		public com.google.common.util.concurrent.ListenableFuture<HeroRoyale.Empty> cancelPartyInvite(
			HeroRoyale.TargetPlayer request) {
			return futureUnaryCall(
				getChannel().newCall(METHOD_CANCEL_PARTY_INVITE, getCallOptions()), request);
		}
		
		public com.google.common.util.concurrent.ListenableFuture<HeroRoyale.Empty> acceptPartyInvite(
			HeroRoyale.TargetPlayer request) {
			return futureUnaryCall(
				getChannel().newCall(METHOD_ACCEPT_PARTY_INVITE, getCallOptions()), request);
		}
		
		public com.google.common.util.concurrent.ListenableFuture<HeroRoyale.Empty> leaveParty(
			HeroRoyale.UserInfo request) {
			return futureUnaryCall(
				getChannel().newCall(METHOD_LEAVE_PARTY, getCallOptions()), request);
		}
		
		public com.google.common.util.concurrent.ListenableFuture<HeroRoyale.ChatResponse> chatSay(
			HeroRoyale.ChatMessage request) {
			return futureUnaryCall(
				getChannel().newCall(METHOD_CHAT_SAY, getCallOptions()), request);
		}
	}
	
	/**
	 * Dense IDs from 0 to 8, one for each descriptor. bindService and the switch in
	 * MethodHandlers.invoke must use the same constant for each method, and each value must stay
	 * unique, or calls would be routed to the wrong handler.
	 */
	private static final int METHODID_PING_PONG = 0;
	private static final int METHODID_JOIN_MATCHMAKING = 1;
	private static final int METHODID_CANCEL_MATCHMAKING = 2;
	private static final int METHODID_LISTEN_EVENT = 3;
	private static final int METHODID_INVITE_PLAYER_TO_JOIN_PARTY = 4;
	private static final int METHODID_CANCEL_PARTY_INVITE = 5;
	private static final int METHODID_ACCEPT_PARTY_INVITE = 6;
	private static final int METHODID_LEAVE_PARTY = 7;
	private static final int METHODID_CHAT_SAY = 8;
	
	/**
	 * A single adapter class implements every server call interface, so one type can be handed to
	 * both asyncUnaryCall and asyncServerStreamingCall. Each instance fixes one service
	 * implementation and one method ID.
	 */
	private static final class MethodHandlers<Req, Resp> implements
		io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
		io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
		io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
		io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
		private final HeroRoyaleGrpcImplBase serviceImpl;
		private final int methodId;
		
		MethodHandlers(HeroRoyaleGrpcImplBase serviceImpl, int methodId) {
			this.serviceImpl = serviceImpl;
			this.methodId = methodId;
		}
		
		@java.lang.Override
		@java.lang.SuppressWarnings("unchecked")
		public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
			// Selects the service method by methodId and casts the generic request and observer to
			// that method's concrete types. The casts hold because bindService creates each
			// handler with the descriptor that has the same types.
			switch (methodId) {
				case METHODID_PING_PONG:
					serviceImpl.pingPong((HeroRoyale.PingPongParam) request,
						(io.grpc.stub.StreamObserver<HeroRoyale.Empty>) responseObserver);
					break;
				case METHODID_JOIN_MATCHMAKING:
					serviceImpl.joinMatchmaking((HeroRoyale.UserInfo) request,
						(io.grpc.stub.StreamObserver<HeroRoyale.JoinMatchmakingResult>) responseObserver);
					break;
				case METHODID_CANCEL_MATCHMAKING:
					serviceImpl.cancelMatchmaking((HeroRoyale.UserInfo) request,
						(io.grpc.stub.StreamObserver<HeroRoyale.Empty>) responseObserver);
					break;
				case METHODID_LISTEN_EVENT:
					serviceImpl.listenEvent((HeroRoyale.UserInfo) request,
						(io.grpc.stub.StreamObserver<HeroRoyale.ListenEventInfo>) responseObserver);
					break;
				case METHODID_INVITE_PLAYER_TO_JOIN_PARTY:
					serviceImpl.invitePlayerToJoinParty((HeroRoyale.TargetPlayer) request,
						(io.grpc.stub.StreamObserver<HeroRoyale.CommonResult>) responseObserver);
					break;
				case METHODID_CANCEL_PARTY_INVITE:
					serviceImpl.cancelPartyInvite((HeroRoyale.TargetPlayer) request,
						(io.grpc.stub.StreamObserver<HeroRoyale.Empty>) responseObserver);
					break;
				case METHODID_ACCEPT_PARTY_INVITE:
					serviceImpl.acceptPartyInvite((HeroRoyale.TargetPlayer) request,
						(io.grpc.stub.StreamObserver<HeroRoyale.Empty>) responseObserver);
					break;
				case METHODID_LEAVE_PARTY:
					serviceImpl.leaveParty((HeroRoyale.UserInfo) request,
						(io.grpc.stub.StreamObserver<HeroRoyale.Empty>) responseObserver);
					break;
				case METHODID_CHAT_SAY:
					serviceImpl.chatSay((HeroRoyale.ChatMessage) request,
						(io.grpc.stub.StreamObserver<HeroRoyale.ChatResponse>) responseObserver);
					break;
				// Reached only by an ID that has no case here, which bindService never produces
				// for the nine registered methods.
				default:
					throw new AssertionError();
			}
		}
		
		/**
		 * This overload serves client-streaming and bidirectional calls. No method registered in
		 * bindService has either type, so it has no cases, and any ID that reaches it throws.
		 */
		@java.lang.Override
		@java.lang.SuppressWarnings("unchecked")
		public io.grpc.stub.StreamObserver<Req> invoke(
			io.grpc.stub.StreamObserver<Resp> responseObserver) {
			switch (methodId) {
				default:
					throw new AssertionError();
			}
		}
	}
	
	/**
	 * Built lazily by getServiceDescriptor. It is declared volatile so that a thread reading it
	 * without the lock sees a fully built descriptor.
	 */
	private static volatile io.grpc.ServiceDescriptor serviceDescriptor;
	
	/**
	 * Double-checked initialisation. The first read takes no lock; only when that read finds null
	 * does the method lock the class and check again. Concurrent first callers all end up with the
	 * same instance, and once it is set, later calls skip the lock.
	 */
	public static io.grpc.ServiceDescriptor getServiceDescriptor() {
		io.grpc.ServiceDescriptor result = serviceDescriptor;
		if (result == null) {
			synchronized (HeroRoyaleGrpcGrpc.class) {
				result = serviceDescriptor;
				if (result == null) {
					// Lists all nine descriptors under SERVICE_NAME. bindService builds its
					// definition from this descriptor, so a method added there must also be added
					// here.
					serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
						.addMethod(METHOD_PING_PONG)
						.addMethod(METHOD_JOIN_MATCHMAKING)
						.addMethod(METHOD_CANCEL_MATCHMAKING)
						.addMethod(METHOD_LISTEN_EVENT)
						.addMethod(METHOD_INVITE_PLAYER_TO_JOIN_PARTY)
						.addMethod(METHOD_CANCEL_PARTY_INVITE)
						.addMethod(METHOD_ACCEPT_PARTY_INVITE)
						.addMethod(METHOD_LEAVE_PARTY)
						.addMethod(METHOD_CHAT_SAY)
						.build();
				}
			}
		}
		// Returns the local copy rather than reading the field again, which avoids a second
		// volatile read.
		return result;
	}
	
}
