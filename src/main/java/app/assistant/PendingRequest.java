/*
 * Plain mutable holder for a name, a bundle of extras and a list.
 */
package app.assistant;

import android.os.Bundle;

import java.util.List;

public final class PendingRequest {
    public Bundle extras;
    public String name;
    public List items;
}
