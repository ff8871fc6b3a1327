// Stand-in for the runtime's restJson1 error reader, parsing with kotlinx-serialization-json.
package aws.sdk.kotlin.runtime.protocol.json

import aws.smithy.kotlin.runtime.http.Headers
import kotlinx.serialization.json.*

data class ErrorDetails(val code: String?, val message: String?)

object RestJsonErrorDeserializer {
    // The code, header first, without its namespace or anything from ':' on.
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.let { Json.parseToJsonElement(it.decodeToString()).jsonObject }
        fun field(vararg names: String) = names.firstNotNullOfOrNull { body?.get(it)?.jsonPrimitive?.contentOrNull }
        val code = headers["X-Amzn-Errortype"] ?: field("code", "__type")
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), field("message", "Message"))
    }
}
