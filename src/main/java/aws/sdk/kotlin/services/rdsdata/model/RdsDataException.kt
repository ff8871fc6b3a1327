/*
 * Exceptions for the service's errors: seven subclasses that carry only a message, each built by
 * its matching deserializer from an error body's message field; a code that matches none surfaces
 * as a plain RdsDataException, as TransformTest expects.
 */
package aws.sdk.kotlin.services.rdsdata.model

import aws.sdk.kotlin.runtime.http.AwsServiceException

/** Base of the service's exceptions. */
open class RdsDataException(message: String?, cause: Throwable? = null) : AwsServiceException(message, cause)

class ServiceUnavailableError(message: String?) : RdsDataException(message)

class BadRequestException(message: String?) : RdsDataException(message)

class StatementTimeoutException(message: String?) : RdsDataException(message)

class ForbiddenException(message: String?) : RdsDataException(message)

class NotFoundException(message: String?) : RdsDataException(message)

class AccessDeniedException(message: String?) : RdsDataException(message)

class InternalServerErrorException(message: String?) : RdsDataException(message)
