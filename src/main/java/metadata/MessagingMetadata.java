package metadata;

/**
 * The messaging metadata store the caller hands to the instance-ID client.
 */
public interface MessagingMetadata {}
