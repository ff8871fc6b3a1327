// Stand-in for the runtime's HTTP response.
package aws.smithy.kotlin.runtime.http.response

import aws.smithy.kotlin.runtime.http.*

data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)
