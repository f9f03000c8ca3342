package app.assistant;

import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.messenger.assistant.thrift.OacrInitParams;

public final class OacrInitParamsBuilder extends HyperThriftBase$Builder {
    public OacrInitParamsBuilder() {
        super(53);
    }

    /**
     * Each call builds a new OacrInitParams. sealContainer runs on indices 12, 17 and 46 every time,
     * whatever the caller set.
     */
    public final OacrInitParams build() {
        Object[] fields = HyperThriftBase$Builder.copyValues(this.fieldValues);
        HyperThriftBase$Builder.sealContainer(fields, 12);
        HyperThriftBase$Builder.sealContainer(fields, 17);
        HyperThriftBase$Builder.sealContainer(fields, 46);
        OacrInitParams params = new OacrInitParams(0);
        params.setTypeAndFields("com.facebook.messenger.assistant.thrift.OacrInitParams", fields);
        return params;
    }
}
