package app.assistant

/** A serializer whose descriptor carries the annotations of the serialized class. */
interface AnnotatedSerializer {
    val annotations: List<Annotation>
}
