/*
 * Memberless marker interface implemented by ProfileRecord and its Builder.
 */
package app.proto.config;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProfileRecordOrBuilder extends MessageLiteOrBuilder {
}
