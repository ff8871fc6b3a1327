/*
 * Exercises three rdsdata pieces by hand and prints each result: ResultSetOptions serialized to
 * JSON, a canned 200 response read as a RollbackTransaction result, and the RollbackTransaction
 * user-agent block applied to a fresh config.
 */
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.rdsdata.RollbackTransactionUserAgent
import aws.sdk.kotlin.services.rdsdata.model.*
import aws.sdk.kotlin.services.rdsdata.transform.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlinx.coroutines.runBlocking

fun main() {
    val json = JsonSerializer()
    json.serializeResultSetOptionsDocument(ResultSetOptions(DecimalReturnType.DOUBLE_OR_LONG, LongReturnType.LONG))
    println(json.toByteArray().decodeToString())

    val response = HttpResponse(HttpStatusCode(200), Headers(mapOf()), HttpBody("""{"transactionStatus":"Done"}""".encodeToByteArray()))
    println(runBlocking { RollbackTransactionOperationDeserializer().deserialize(ExecutionContext(), response) }.transactionStatus)

    // The block replaces staticMetadata with awsUserAgentMetadata, so that value's data-class form
    // is what prints.
    println(UserAgent.Config().also(RollbackTransactionUserAgent).staticMetadata)
}
