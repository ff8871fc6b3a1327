/*
 * Writes a ResultSetOptions value as a JSON object through the generic Serializer. It first builds
 * the descriptors for decimalReturnType and longReturnType, then writes each field only when that
 * field is set.
 */
package aws.sdk.kotlin.services.rdsdata.transform

import aws.sdk.kotlin.services.rdsdata.model.ResultSetOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun Serializer.serializeResultSetOptionsDocument(input: ResultSetOptions) {
    val DECIMALRETURNTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("decimalReturnType"))
    val LONGRETURNTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("longReturnType"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(DECIMALRETURNTYPE_DESCRIPTOR)
        field(LONGRETURNTYPE_DESCRIPTOR)
    }
    beginStruct(objDescriptor)
        .apply {
            // A null field is skipped entirely, so with both fields unset the object is written
            // empty. Otherwise its value property is written under the descriptor's JSON name.
            input.decimalReturnType?.also { field(DECIMALRETURNTYPE_DESCRIPTOR, it.value) }
            input.longReturnType?.also { field(LONGRETURNTYPE_DESCRIPTOR, it.value) }
        }
        .endStruct()
}
