package aws.sdk.kotlin.services.rdsdata

import aws.sdk.kotlin.runtime.http.middleware.AwsUserAgentMetadata

/** The service's user-agent metadata: its id and the version in pom.xml. */
internal val awsUserAgentMetadata = AwsUserAgentMetadata("rdsdata", "0.1.0")
