/*
 * Supplies a function object that sets up the UserAgent middleware's configuration.
 */
package aws.sdk.kotlin.services.rdsdata

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object BeginTransactionUserAgent : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        // Assignment replaces any staticMetadata set earlier rather than adding to it.
        config.staticMetadata = awsUserAgentMetadata
    }
}
