package aws.sdk.kotlin.services.rdsdata.transform

import aws.sdk.kotlin.services.rdsdata.model.RollbackTransactionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class RollbackTransactionOperationDeserializer : HttpDeserialize<RollbackTransactionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RollbackTransactionResponse {
        // throwRollbackTransactionError returns Nothing, so the builder below only runs for
        // success statuses.
        if (!response.status.isSuccess()) {
            throwRollbackTransactionError(context, response)
        }

        val builder = RollbackTransactionResponse.Builder()
        // If readAll yields null, the response is built with every field unset.
        response.body.readAll()?.let { deserializeRollbackTransactionOperationBody(builder, it) }
        return builder.build()
    }
}
