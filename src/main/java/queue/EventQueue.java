package queue;

/**
 * Unidentified library-internal queue that InputContentHolder (kind 21) holds; nothing is called on
 * it in the tree.
 */
public final class EventQueue {
}
