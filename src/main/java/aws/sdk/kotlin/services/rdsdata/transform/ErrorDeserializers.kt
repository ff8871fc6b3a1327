/*
 * Turns an error response body into one of the modeled exceptions. ErrorDeserializer reads the
 * whole body and walks its top-level JSON fields looking for "message". It passes what it found,
 * or null, to the constructor that each subclass supplies. The seven subclasses only bind that
 * constructor to one exception type. Status code and headers are never read here.
 */
package aws.sdk.kotlin.services.rdsdata.transform

import aws.sdk.kotlin.services.rdsdata.model.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

// Makes a modeled exception with the `message` of the error body.
internal abstract class ErrorDeserializer<T : RdsDataException>(private val create: (String?) -> T) : HttpDeserialize<T> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T {
        var message: String? = null
        // When readAll yields null, parsing is skipped and the exception is built with a null
        // message.
        response.body.readAll()?.let { payload ->
            val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
            // Adding the field to the builder gives MESSAGE_DESCRIPTOR its index, 0 here, and the
            // loop below matches fields by that index.
            val objDescriptor = SdkObjectDescriptor.build {
                field(MESSAGE_DESCRIPTOR)
            }
            JsonDeserializer(payload).deserializeStruct(objDescriptor) {
                // Reads every top-level field in order. Only "message" is kept, and a repeated one
                // keeps its last value. Others, such as "__type", are skipped until
                // findNextFieldIndex returns null at the end of the object.
                while (true) {
                    when (findNextFieldIndex()) {
                        MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                        null -> break
                        else -> skipValue()
                    }
                }
            }
        }
        // create is the subclass's constructor reference, so a given deserializer always yields
        // the same exception type. The class keeps no per-call state, so one instance can serve
        // many responses.
        return create(message)
    }
}

internal class ServiceUnavailableErrorDeserializer : ErrorDeserializer<ServiceUnavailableError>(::ServiceUnavailableError)

internal class BadRequestExceptionDeserializer : ErrorDeserializer<BadRequestException>(::BadRequestException)

internal class StatementTimeoutExceptionDeserializer : ErrorDeserializer<StatementTimeoutException>(::StatementTimeoutException)

internal class ForbiddenExceptionDeserializer : ErrorDeserializer<ForbiddenException>(::ForbiddenException)

internal class NotFoundExceptionDeserializer : ErrorDeserializer<NotFoundException>(::NotFoundException)

internal class AccessDeniedExceptionDeserializer : ErrorDeserializer<AccessDeniedException>(::AccessDeniedException)

internal class InternalServerErrorExceptionDeserializer : ErrorDeserializer<InternalServerErrorException>(::InternalServerErrorException)
