// Stand-in for the runtime's serde core: descriptors, serializer and deserializer.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

enum class SerialKind { String }

class SdkFieldDescriptor(val kind: SerialKind, val trait: JsonSerialName) {
    var index = -1
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit) = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): Serializer
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun endStruct()
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer

    // The next field's index, -1 for a field the descriptor lacks, null at the end.
    fun findNextFieldIndex(): Int?
    fun deserializeString(): String
    fun skipValue()
}

fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T) =
    deserializeStruct(descriptor).block()
