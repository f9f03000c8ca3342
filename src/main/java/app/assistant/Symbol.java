package app.assistant;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An interned name: of(name) gives the one Symbol for each name, so symbols compare by identity.
 */
public final class Symbol {
    private static final ConcurrentHashMap<String, Symbol> SYMBOLS = new ConcurrentHashMap<>();

    public final String name;

    private Symbol(String name) {
        this.name = name;
    }

    public static Symbol of(String name) {
        return SYMBOLS.computeIfAbsent(name, Symbol::new);
    }

    @Override
    public String toString() {
        return name;
    }
}
