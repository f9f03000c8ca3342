package app.assistant;

import java.util.List;

/**
 * What is known of the function a request calls: the component types its parameters may refer to
 * and the spec of each parameter.
 */
public final class RequestInfo {
    public final ComponentsMetadata componentsMetadata;
    public final List<PropertySpec> typeList;

    public RequestInfo(ComponentsMetadata componentsMetadata, List<PropertySpec> typeList) {
        Preconditions2.checkNotNullParameter(componentsMetadata, 0);
        Preconditions2.checkNotNullParameter(typeList, 1);
        this.componentsMetadata = componentsMetadata;
        this.typeList = typeList;
    }
}
