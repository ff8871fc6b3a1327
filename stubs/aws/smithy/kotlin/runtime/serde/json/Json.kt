// Stand-in for the runtime's JSON serde, over kotlinx-serialization-json.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.*
import kotlinx.serialization.json.*

class JsonSerialName(val name: String)

class JsonSerializer : Serializer {
    private val fields = linkedMapOf<String, JsonElement>()

    override fun beginStruct(descriptor: SdkObjectDescriptor) = this

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        fields[descriptor.trait.name] = JsonPrimitive(value)
    }

    override fun endStruct() {}

    fun toByteArray() = JsonObject(fields).toString().encodeToByteArray()
}

class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val entries = Json.parseToJsonElement(payload.decodeToString()).jsonObject.entries.iterator()
    private var fields = listOf<SdkFieldDescriptor>()
    private var value: JsonElement = JsonNull

    override fun deserializeStruct(descriptor: SdkObjectDescriptor) = apply { fields = descriptor.fields }

    override fun findNextFieldIndex(): Int? {
        if (!entries.hasNext()) return null
        val (name, next) = entries.next()
        value = next
        return fields.indexOfFirst { it.trait.name == name }
    }

    override fun deserializeString() = value.jsonPrimitive.content

    /**
     * This is empty in this stub because findNextFieldIndex already took the whole entry. The
     * runtime's JSON deserializer reads past the value here.
     */
    override fun skipValue() {}
}
