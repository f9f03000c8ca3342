package app.assistant;

import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Object factories. */
public final class Factories {
    private Factories() {
    }

    public static ArrayList newArrayList() {
        return new ArrayList();
    }

    public static LinkedHashMap newLinkedHashMap() {
        return new LinkedHashMap();
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static Object newObject() {
        return new Object();
    }

    public static Intent newIntent() {
        return new Intent();
    }

    public static IllegalStateException newIllegalState(String message) {
        return new IllegalStateException(message);
    }
}
