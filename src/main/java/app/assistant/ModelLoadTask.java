package app.assistant;

import com.facebook.assistant.clientplatform.keyboard.customdictionary.CustomDictionaryListener;
import com.facebook.assistant.clientplatform.keyboard.customdictionary.CustomWordSettings;

/**
 * CallbackAdapter 1: the keyboard said the custom words changed, so the listener reads them again
 * and counts against the new set from now on.
 */
public final class ModelLoadTask implements Runnable {
    public final ArgsSerializable args;
    public final CallbackAdapter handler;

    public ModelLoadTask(ArgsSerializable args, CallbackAdapter handler) {
        this.args = args;
        this.handler = handler;
    }

    @Override
    public void run() {
        CustomDictionaryListener listener = (CustomDictionaryListener) handler.target;
        listener.settings = new CustomWordSettings(listener.context);
        listener.dictionaryWords = listener.settings.customWords;
    }
}
