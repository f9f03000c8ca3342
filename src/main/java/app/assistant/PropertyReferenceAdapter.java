/*
 * Builds a property reference of a kind chosen by i. Example: kind 0 names StateHolder.value with
 * getter getValue. Kinds 1 to 3 name a description getter, and any other kind names
 * ReflectionUtils.classSimpleName with a last argument of 1 instead of 0.
 */
package app.assistant;

public final class PropertyReferenceAdapter extends PropertyReferenceBase {
    public final int kind;

    public PropertyReferenceAdapter(Object obj, int i) {
        super(i == 0 ? StateHolder.class : i == 1 ? ViewRef.class : (i == 2 || i == 3) ? RenderUnit.class : ReflectionUtils.class, obj, i == 0 ? "value" : i == 1 ? "description" : (i == 2 || i == 3) ? "description" : "classSimpleName", i == 0 ? "getValue()Ljava/lang/Object;" : (i == 1 || i == 2 || i == 3) ? "getDescription()Ljava/lang/String;" : "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", i == 0 || i == 1 || i == 2 || i == 3 ? 0 : 1);
        this.kind = i;
    }
}
