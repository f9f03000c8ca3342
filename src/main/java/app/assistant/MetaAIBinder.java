package app.assistant;

import android.os.Binder;

import com.lorletix.assistant.metaai.MetaAIService;

/**
 * The binder of MetaAIService. Its clients live in the same process (the NUX), so the binder hands
 * them the service itself.
 */
public final class MetaAIBinder extends Binder {
    public final MetaAIService service;

    public MetaAIBinder(MetaAIService service) {
        this.service = service;
    }

    public MetaAIService getService() {
        return service;
    }

    @Override
    public String toString() {
        return "MetaAIBinder{" + service.getClass().getName() + "}";
    }
}
