/*
 * Tests ResultSetOptions serialization to JSON text and RollbackTransactionOperationDeserializer
 * on hand-built success and error responses. Helpers reduce each result to plain values, so
 * assertions compare strings or a (class, message, errorCode) triple.
 */
package aws.sdk.kotlin.services.rdsdata.transform

import aws.sdk.kotlin.services.rdsdata.model.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlinx.coroutines.runBlocking
import kotlin.test.*

class TransformTest {
    private fun json(input: ResultSetOptions) =
        JsonSerializer().apply { serializeResultSetOptionsDocument(input) }.toByteArray().decodeToString()

    @Test
    fun writesSetResultSetOptionsByWireString() {
        assertEquals(
            """{"decimalReturnType":"DOUBLE_OR_LONG","longReturnType":"STRING"}""",
            json(ResultSetOptions(DecimalReturnType.DOUBLE_OR_LONG, LongReturnType.STRING)),
        )
        // An unset decimalReturnType is left out of the JSON entirely rather than written as null.
        assertEquals("""{"longReturnType":"LONG"}""", json(ResultSetOptions(longReturnType = LongReturnType.LONG)))
    }

    private fun deserialize(status: Int, body: String, vararg headers: Pair<String, String>) = runBlocking {
        val response = HttpResponse(HttpStatusCode(status), Headers(mapOf(*headers)), HttpBody(body.encodeToByteArray()))
        RollbackTransactionOperationDeserializer().deserialize(ExecutionContext(), response)
    }

    @Test
    fun readsRollbackTransactionStatus() {
        // The unknown "x" field and its array value are skipped before transactionStatus is read.
        assertEquals("Rolled back", deserialize(200, """{"x":[1],"transactionStatus":"Rolled back"}""").transactionStatus)
        // An empty body gives a response with a null status, not a parse failure.
        assertNull(deserialize(200, "").transactionStatus)
    }

    private fun error(body: String, vararg headers: Pair<String, String>) =
        assertFailsWith<RdsDataException> { deserialize(400, body, *headers) }.let { Triple(it::class, it.message, it.errorCode) }

    @Test
    fun throwsRollbackTransactionErrors() {
        // The x-amzn-errortype header takes precedence over the body, and the code is cut at ':',
        // so "BadRequestException:x" becomes "BadRequestException".
        assertEquals(
            Triple(BadRequestException::class, "bad sql", "BadRequestException"),
            error("""{"message":"bad sql"}""", "x-amzn-errortype" to "BadRequestException:x"),
        )
        // Without the header, the code comes from "__type", with the namespace up to '#' removed.
        assertEquals(Triple(NotFoundException::class, "no tx", "NotFoundException"), error("""{"__type":"a#NotFoundException","message":"no tx"}"""))
        // An unmodeled code still surfaces as a base RdsDataException, whose message here comes
        // from the capitalized "Message" key.
        assertEquals(Triple(RdsDataException::class, "slow", "Throttling"), error("""{"code":"Throttling","Message":"slow"}"""))
        // A body that is not JSON gives a fixed message and no error code.
        assertEquals(Triple(RdsDataException::class, "Failed to parse response as 'restJson1' error", null), error("<html>"))
    }
}
