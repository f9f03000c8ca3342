/*
 * Stateless singleton scope: every instance equals every other and has the same fixed hash and
 * name, so any two compare and hash the same.
 */
package app.assistant;

public final class DialogScopeImpl extends PopupSettingsRow {
    public static final DialogScopeImpl Instance = new DialogScopeImpl(0);

    public DialogScopeImpl() {}

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DialogScopeImpl);
    }

    public final int hashCode() {
        return -1216216576;
    }

    public final String toString() {
        return "DialogScopeImpl";
    }

    public DialogScopeImpl(int i) {}
}
