package app.messaging;

/** Firebase Messaging's RPC client (GmsRpc); MultiCallback's thenApply only needs the type. */
public final class MessagingRpc {
}
