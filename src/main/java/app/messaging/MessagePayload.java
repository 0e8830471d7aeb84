/*
 * Immutable record of one message's metadata and body, filled in full by its single constructor.
 */
package app.messaging;

public final class MessagePayload {
    /**
     * All fields are final and set once. The constructor checks none of the values, so nulls are
     * stored as given.
     */
    public final long sentTime;
    public final String messageId;
    public final String from;
    public final MessageKind type;
    public final PlatformType platform;
    public final String to;
    public final String collapseKey;
    public final int ttl;
    public final String body;
    public final MessageEvent event;
    public final String token;
    public final String packageName;

    // The platform is always Android and the event always a delivery.
    public MessagePayload(long sentTime, String messageId, String from, MessageKind type, String to, String collapseKey, int ttl, String body, String token, String packageName) {
        PlatformType android = PlatformType.ANDROID;
        MessageEvent delivered = MessageEvent.MESSAGE_DELIVERED;
        this.sentTime = sentTime;
        this.messageId = messageId;
        this.from = from;
        this.type = type;
        this.platform = android;
        this.to = to;
        this.collapseKey = collapseKey;
        this.ttl = ttl;
        this.body = body;
        this.event = delivered;
        this.token = token;
        this.packageName = packageName;
    }
}
