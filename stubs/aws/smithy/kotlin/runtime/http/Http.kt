// Stand-in for the runtime's HTTP status, headers and body.
package aws.smithy.kotlin.runtime.http

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess() = value in 200..299

class Headers(values: Map<String, String>) {
    private val values = values.mapKeys { it.key.lowercase() }

    operator fun get(name: String) = values[name.lowercase()]
}

class HttpBody(internal val bytes: ByteArray?)

// Null where the body holds no bytes.
fun HttpBody.readAll() = bytes?.takeIf { it.isNotEmpty() }
