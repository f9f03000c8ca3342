package app.assistant;

/**
 * Serializer of a class the serialization plugin describes: the library's GeneratedSerializer,
 * so that the library's plugin descriptor and formats accept it.
 */
public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer, DescribedSerializer {
}
