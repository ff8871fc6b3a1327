/*
 * Result-set options for JSON serialization: a null option is omitted, and a set one is written as
 * its enum string.
 */
package aws.sdk.kotlin.services.rdsdata.model

class ResultSetOptions(
    val decimalReturnType: DecimalReturnType? = null,
    val longReturnType: LongReturnType? = null,
)

enum class DecimalReturnType(val value: String) {
    STRING("STRING"),
    DOUBLE_OR_LONG("DOUBLE_OR_LONG"),
}

enum class LongReturnType(val value: String) {
    STRING("STRING"),
    LONG("LONG"),
}
