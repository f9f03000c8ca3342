package app.assistant;

/** The accessibility role of a clickable node (Compose's Role): 0 Button, 1 Checkbox, 2 Switch... */
public final class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Role && ((Role) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        switch (value) {
            case 0:
                return "Button";
            case 1:
                return "Checkbox";
            case 2:
                return "Switch";
            default:
                return "Role(" + value + ")";
        }
    }
}
