package rpc;

/**
 * The messaging RPC the caller hands to the instance-ID client.
 */
public interface MessagingRpc {}
