// Stand-in for the runtime's user-agent middleware config.
package aws.sdk.kotlin.runtime.http.middleware

data class AwsUserAgentMetadata(val serviceId: String, val version: String)

class UserAgent {
    class Config {
        var staticMetadata: AwsUserAgentMetadata? = null
    }
}
