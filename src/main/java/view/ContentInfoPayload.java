package view;

/**
 * Content handed to a view's content receiver (AndroidX ContentInfoCompat). content holds either
 * an androidx ContentInfoCompat or, from the API 31 builder, an InputContentWrapper around the
 * platform ContentInfo.
 */
public final class ContentInfoPayload {
    /**
     * toCompat in ViewCompatHelper tells the two kinds of content apart with instanceof.
     */
    public final Object content;

    public ContentInfoPayload(Object content) {
        this.content = content;
    }
}
