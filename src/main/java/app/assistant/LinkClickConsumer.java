/*
 * A Consumer that ignores its argument and acts as a click on the link: it plays the select sound,
 * then calls the link's click listener if one is set.
 */
package app.assistant;

import android.view.View;

import com.lorletix.ocui.view.text.OCLink;

import java.util.function.Consumer;

public final class LinkClickConsumer implements Consumer {
    @Override
    public final void accept(Object ignored) {
        OCLink link = this.link;
        FeedbackSounds.playSelectSound(link.getContext());

        View.OnClickListener listener = link.clickListener;
        if (listener != null) {
            listener.onClick(link);
        }
    }

    public LinkClickConsumer(OCLink link) {
        this.link = link;
    }

    public final OCLink link;
}
