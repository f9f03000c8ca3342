package app.assistant;

import java.util.concurrent.atomic.AtomicInteger;

/** A bucket of list nodes: counter packs a tag in bits 27..30 and the live node count below. */
public final class Bucket {
    public final AtomicInteger counter;

    public Bucket(AtomicInteger counter) {
        this.counter = counter;
    }
}
