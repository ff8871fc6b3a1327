/*
 * Checks that each of six operation user-agent blocks overwrites a config's existing
 * staticMetadata with the service's awsUserAgentMetadata rather than keeping it.
 */
package aws.sdk.kotlin.services.rdsdata

import aws.sdk.kotlin.runtime.http.middleware.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import kotlin.test.Test
import kotlin.test.assertEquals

class UserAgentTest {
    @Test
    fun eachBlockReplacesTheStaticMetadata() {
        for (block in listOf(
            BatchExecuteStatementUserAgent, BeginTransactionUserAgent, CommitTransactionUserAgent,
            ExecuteSqlUserAgent, ExecuteStatementUserAgent, RollbackTransactionUserAgent,
        )) {
            val config = UserAgent.Config()
            // Presetting a different value shows that the block replaces it, not just fills a
            // null.
            config.staticMetadata = AwsUserAgentMetadata("other", "0")
            block(config)
            assertEquals(awsUserAgentMetadata, config.staticMetadata)
        }
    }
}
