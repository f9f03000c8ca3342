/*
 * Immutable pairing of a list with an integer kind tag on the shared base.
 */
package app.assistant;

import java.util.List;

public final class ListWrapper extends AbstractBase {
    public final int kind;
    public final Object target;

    public ListWrapper(List list, int kind) {
        super();
        this.kind = kind;
        this.target = list;
    }
}
