// Stand-in for the runtime's base service exception and its error metadata helpers.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.protocol.json.ErrorDetails
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

open class AwsServiceException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var errorMessage: String? = null
    var protocolResponse: HttpResponse? = null
}

fun HttpResponse.withPayload(payload: ByteArray?) = copy(body = HttpBody(payload))

fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, details: ErrorDetails?) {
    errorCode = details?.code
    errorMessage = details?.message
    protocolResponse = response
}
