package app.messaging;

/**
 * A messaging event ready for encoding (Firebase Messaging's MessagingClientEventExtension): it
 * wraps the event payload. The encoder (MultiHandler's default apply) writes it.
 */
public final class EncodableEvent {
    public final MessagePayload payload;

    public EncodableEvent(MessagePayload payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        // For a null payload, String.valueOf gives "null" instead of throwing.
        return String.valueOf(payload);
    }
}
