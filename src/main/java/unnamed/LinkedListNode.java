/*
 * Node of a lock-free circular doubly linked list. next and prev change only through
 * compare-and-set on static field updaters, and a new node links to itself. A node counts as
 * removed once its next holds a RemovedMarker, whose _ref names the real successor. tryCondAddNext
 * links a node in just before this one; helpRemovePrev and findValidPrev then repair prev pointers
 * that lag behind next, cutting out removed nodes on the way.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LinkedListNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_prev$volatile");
    public static final AtomicReferenceFieldUpdater REMOVED_REF_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_removedRef$volatile");
    private volatile Object _removedRef$volatile;
    /**
     * Self links make a fresh node a one-element ring, so head.prev is the tail even when the list
     * is empty.
     */
    private volatile Object _next$volatile = this;
    private volatile Object _prev$volatile = this;

    /**
     * Inserts node between this node's valid predecessor and this node, retrying until the
     * predecessor's next is switched from this to node. If the predecessor is a ClosableListHead,
     * the add succeeds only when its _id shares no bits with flags (for example, _id 2 with flags
     * 2 returns false); otherwise that head does the insertion.
     */
    public final boolean tryCondAddNext(LinkedListNode node, int flags) {
        while (true) {
            LinkedListNode prev = findValidPrev();
            AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;
            if (prev == null) {
                // This node is removed, so the walk follows prev links back past removed nodes
                // until it reaches a live one.
                for (prev = (LinkedListNode) prevUpdater.get(this); prev.isRemoved(); prev = (LinkedListNode) prevUpdater.get(prev)) {}
            }
            if (prev instanceof ClosableListHead) {
                return (((ClosableListHead) prev)._id & flags) == 0 && prev.tryCondAddNext(node, flags);
            }
            prevUpdater.set(node, prev);
            AtomicReferenceFieldUpdater nextUpdater = NEXT_UPDATER;
            nextUpdater.set(node, this);
            // Repeats the CAS while prev.next still equals this; once another thread changes it,
            // the outer loop computes prev again.
            do {
                if (nextUpdater.compareAndSet(prev, this, node)) {
                    node.helpRemovePrev(this);
                    return true;
                }
            } while (nextUpdater.get(prev) == this);
        }
    }

    /**
     * Walks forward from the cached prev to find the node whose next is this, and returns null
     * once this node is removed. Removed nodes met on the way are cut out by pointing the earlier
     * node's next at the marker's _ref. The node found is stored as prev by CAS, and the walk
     * restarts if another thread changed prev first.
     */
    public final LinkedListNode findValidPrev() {
        retry:
        while (true) {
            AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;
            LinkedListNode trueNode = (LinkedListNode) prevUpdater.get(this);
            LinkedListNode curNode = trueNode;
            restart:
            while (true) {
                LinkedListNode lastNode = null;
                while (true) {
                    AtomicReferenceFieldUpdater nextUpdater = NEXT_UPDATER;
                    Object anyNode = nextUpdater.get(curNode);
                    if (anyNode == this) {
                        if (trueNode != curNode) {
                            do {
                                if (prevUpdater.compareAndSet(this, trueNode, curNode)) {
                                    return curNode;
                                }
                            } while (prevUpdater.get(this) == trueNode);
                            continue retry;
                        }
                        return curNode;
                    }
                    if (isRemoved()) {
                        return null;
                    }
                    if (anyNode instanceof RemovedMarker) {
                        if (lastNode != null) {
                            LinkedListNode refNode = ((RemovedMarker) anyNode)._ref;
                            do {
                                if (nextUpdater.compareAndSet(lastNode, curNode, refNode)) {
                                    curNode = lastNode;
                                    continue restart;
                                }
                            } while (nextUpdater.get(lastNode) == curNode);
                            continue retry;
                        }
                        curNode = (LinkedListNode) prevUpdater.get(curNode);
                        continue;
                    }
                    anyNode.getClass();
                    LinkedListNode nextNode = (LinkedListNode) anyNode;
                    lastNode = curNode;
                    curNode = nextNode;
                }
            }
        }
    }

    /**
     * Called on a newly linked node: while this.next is still next, moves next.prev to this. If
     * this node was removed in the meantime, next.findValidPrev repairs the pointer again.
     */
    public final void helpRemovePrev(LinkedListNode next) {
        while (true) {
            AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;
            LinkedListNode prev = (LinkedListNode) prevUpdater.get(next);
            if (NEXT_UPDATER.get(this) != next) {
                return;
            }
            do {
                if (prevUpdater.compareAndSet(next, prev, this)) {
                    if (isRemoved()) {
                        next.findValidPrev();
                    }
                    return;
                }
            } while (prevUpdater.get(next) == prev);
        }
    }

    /**
     * Returns the successor even for a removed node, by unwrapping the marker.
     */
    public final LinkedListNode peekNext() {
        Object obj = NEXT_UPDATER.get(this);
        RemovedMarker marker = obj instanceof RemovedMarker ? (RemovedMarker) obj : null;
        if (marker != null) {
            return marker._ref;
        }
        obj.getClass();
        return (LinkedListNode) obj;
    }

    public boolean isRemoved() {
        boolean bl = NEXT_UPDATER.get(this) instanceof RemovedMarker;
        return bl;
    }

    @Override
    public String toString() {
        return new ClassNameRef(this) + "@" + ContextFunctionsKt.hexAddress(this);
    }
}
