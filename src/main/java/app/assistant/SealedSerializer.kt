package app.assistant

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/**
 * A serializer of a sealed class (kotlinx's SealedClassSerializer): the base class, its
 * annotations, and the serializer of each subclass by serial name.
 */
class SealedSerializer(
    @JvmField val baseClass: KClass<*>,
    override val annotations: List<Annotation>,
    @JvmField val subclassSerializers: Map<String, KSerializer<*>>
) : AnnotatedSerializer
