/*
 * Memberless marker interface implemented by NamedSetting and its Builder.
 */
package app.proto.config;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NamedOrBuilder extends MessageLiteOrBuilder {
}
