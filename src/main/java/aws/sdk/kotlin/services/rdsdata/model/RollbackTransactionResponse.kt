/*
 * Immutable rollback result, made only through Builder.build(); transactionStatus is null when the
 * body has none.
 */
package aws.sdk.kotlin.services.rdsdata.model

class RollbackTransactionResponse private constructor(builder: Builder) {
    val transactionStatus: String? = builder.transactionStatus

    class Builder {
        var transactionStatus: String? = null

        fun build() = RollbackTransactionResponse(this)
    }
}
