/*
 * Turns the HTTP response of a RollbackTransaction call into either a RollbackTransactionResponse
 * or a thrown exception. The deserializer class checks the status first. A non-success status goes
 * to throwRollbackTransactionError, which reads the body, parses the restJson1 error code and
 * picks a matching exception deserializer. A success body goes to
 * deserializeRollbackTransactionOperationBody, which fills the builder field by field before
 * build() is called.
 */
package aws.sdk.kotlin.services.rdsdata.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.rdsdata.model.RdsDataException
import aws.sdk.kotlin.services.rdsdata.model.RollbackTransactionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class RollbackTransactionOperationDeserializer : HttpDeserialize<RollbackTransactionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RollbackTransactionResponse {
        if (!response.status.isSuccess()) {
            throwRollbackTransactionError(context, response)
        }

        val builder = RollbackTransactionResponse.Builder()
        // When readAll yields null, the builder stays untouched, so build() returns a response
        // with transactionStatus unset.
        response.body.readAll()?.let { deserializeRollbackTransactionOperationBody(builder, it) }
        return builder.build()
    }
}

// Maps an error response to its modeled exception (or a generic one) and throws it.
internal suspend fun throwRollbackTransactionError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Wraps the already-read bytes back into a response so the chosen exception deserializer and
    // the metadata call can see the payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // No code or message could be read here, so the error metadata is set with null details.
        val e = RdsDataException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Codes must match exactly. For example, an unlisted code such as "ThrottlingException" falls
    // to the else branch and throws a generic RdsDataException carrying the parsed message.
    val deserializer = when (errorDetails.code) {
        "ServiceUnavailableError" -> ServiceUnavailableErrorDeserializer()
        "BadRequestException" -> BadRequestExceptionDeserializer()
        "StatementTimeoutException" -> StatementTimeoutExceptionDeserializer()
        "ForbiddenException" -> ForbiddenExceptionDeserializer()
        "NotFoundException" -> NotFoundExceptionDeserializer()
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer()
        else -> {
            val e = RdsDataException(errorDetails.message)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    }
    val e = deserializer.deserialize(context, wrappedResponse)
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeRollbackTransactionOperationBody(builder: RollbackTransactionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TRANSACTIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("transactionStatus"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(TRANSACTIONSTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // Loops until findNextFieldIndex returns null at the end of the object. Unrecognised
        // fields are skipped with skipValue, so extra fields in the payload do not stop parsing.
        while (true) {
            when (findNextFieldIndex()) {
                TRANSACTIONSTATUS_DESCRIPTOR.index -> builder.transactionStatus = deserializeString()

                null -> break
                else -> skipValue()
            }
        }
    }
}
