/*
 * Memberless marker interface implemented by ConfigMessage and its Builder.
 */
package app.proto.config;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigMessageOrBuilder extends MessageLiteOrBuilder {
}
