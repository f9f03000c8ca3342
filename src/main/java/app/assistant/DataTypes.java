package app.assistant;

/** The type codes of app-function data types, as the platform's app-function metadata numbers them. */
public final class DataTypes {
    public static final int UNIT = 0;
    public static final int BOOLEAN = 1;
    public static final int BYTES = 2;
    public static final int OBJECT = 3;
    public static final int DOUBLE = 4;
    public static final int FLOAT = 5;
    public static final int LONG = 6;
    public static final int INT = 7;
    public static final int STRING = 8;
    public static final int ARRAY = 10;
    public static final int REFERENCE = 11;
    public static final int ALL_OF = 12;
    public static final int PENDING_INTENT = 13;

    private DataTypes() {
    }

    /** The code's name for logs, e.g. 8 gives "STRING"; an unknown code gives "UNKNOWN(code)". */
    public static String nameOf(int type) {
        switch (type) {
            case UNIT: return "UNIT";
            case BOOLEAN: return "BOOLEAN";
            case BYTES: return "BYTES";
            case OBJECT: return "OBJECT";
            case DOUBLE: return "DOUBLE";
            case FLOAT: return "FLOAT";
            case LONG: return "LONG";
            case INT: return "INT";
            case STRING: return "STRING";
            case ARRAY: return "ARRAY";
            case REFERENCE: return "REFERENCE";
            case ALL_OF: return "ALL_OF";
            case PENDING_INTENT: return "PENDING_INTENT";
            default: return "UNKNOWN(" + type + ")";
        }
    }
}
