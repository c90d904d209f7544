/*
 * Holds a protobuf lite message with an optional nested details message as field 1 and a boolean
 * flag as field 2, and reads and writes it in wire format. Callers get a Builder from newBuilder;
 * it starts from the frozen DEFAULT_INSTANCE and copies it on the first change. dynamicMethod is
 * the single hook through which the protobuf runtime creates instances, merges, parses and obtains
 * the parser. getSerializedSize caches its result, and writeTo emits the same fields under the
 * same conditions, so the two must change together.
 */
package app.proto.config;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ConfigMessage extends GeneratedMessageLite<ConfigMessage, ConfigMessage.Builder> implements ConfigMessageOrBuilder {
    /**
     * Created lazily under the class lock in GET_PARSER; volatile so a thread that sees it
     * non-null also sees a fully built parser.
     */
    private static volatile Parser<ConfigMessage> PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE;

    /**
     * Null means field 1 is absent: getDetails then returns the shared default, and nothing is
     * written for it.
     */
    private DetailsMessage details;

    /**
     * False is the proto default and is never written, so false and absent read the same after a
     * round trip.
     */
    private boolean enabled;

    private ConfigMessage() {
    }

    private void setDetails(DetailsMessage.Builder builder) {
        // Stores a message built from the builder at this moment; even an empty builder makes
        // field 1 present and written.
        this.details = builder.build();
    }

    private void setEnabled(boolean value) {
        this.enabled = value;
    }

    public static Builder newBuilder() {
        // The returned builder shares the default until its first setter copies it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public DetailsMessage getDetails() {
        return this.details == null ? DetailsMessage.getDefaultInstance() : this.details;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigMessage();
            case IS_INITIALIZED:
                // No field here is required, so a non-null answer is always returned.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze here: there are no repeated or map fields, only a message
                // reference and a primitive.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Pairs each field with the same field of obj2 and keeps what the visitor returns;
                // the boolean serves as its own presence flag, so under a merge a true from obj2
                // sets it and a false leaves this one as it is.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                ConfigMessage configMessage = (ConfigMessage) obj2;
                this.details = visitor.visitMessage(this.details, configMessage.details);
                this.enabled = visitor.visitBoolean(this.enabled, this.enabled, configMessage.enabled, configMessage.enabled);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                // Loops until tag 0 (end of input) or until skipField reports an end-group tag.
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // A tag is field number << 3 | wire type: 10 is field 1
                            // length-delimited, 16 is field 2 as a varint.
                            if (readTag == 10) {
                                DetailsMessage.Builder builder = null;
                                // When details was already read earlier in the stream, the new
                                // occurrence is merged into it instead of replacing it.
                                if (this.details != null) {
                                    builder = this.details.toBuilder();
                                }
                                this.details = codedInputStream.readMessage(DetailsMessage.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.details);
                                    this.details = builder.buildPartial();
                                }
                            } else if (readTag != 16) {
                                // Unknown fields are skipped and not kept; a false result means an
                                // end-group tag, which ends this message.
                                if (!codedInputStream.skipField(readTag)) {
                                    done = true;
                                }
                            } else {
                                this.enabled = codedInputStream.readBool();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod wrapped in RuntimeException, carrying
                        // the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException so
                        // both failure paths carry the same type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // Parsing reaches here by fall-through; the parsed data stays in this, and
            // DEFAULT_INSTANCE is only the non-null return value.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unlocked read skips the lock once the parser exists,
                // and the locked re-check keeps two threads from both creating one.
                if (PARSER == null) {
                    synchronized (ConfigMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Built once when the class loads and frozen, so the shared default never changes.
        DEFAULT_INSTANCE = new ConfigMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks a size not computed yet; any other value is returned at once.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Fields count only when writeTo would emit them; e.g. a message with only enabled set to
        // true has 1 tag byte plus 1 value byte, 2 in all.
        if (this.details != null) {
            size = CodedOutputStream.computeMessageSize(1, getDetails());
        }
        if (this.enabled) {
            size += CodedOutputStream.computeBoolSize(2, this.enabled);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // A default message writes nothing at all, because details is null and enabled is false.
        if (this.details != null) {
            codedOutputStream.writeMessage(1, getDetails());
        }
        if (this.enabled) {
            codedOutputStream.writeBool(2, this.enabled);
        }
    }

    /**
     * Each setter calls copyOnWrite first, so the default and any message already built stay
     * unchanged, then delegates to the private setter on its own instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ConfigMessage, Builder> implements ConfigMessageOrBuilder {
        private Builder() {
            super(ConfigMessage.DEFAULT_INSTANCE);
        }

        public Builder setDetails(DetailsMessage.Builder builder) {
            copyOnWrite();
            this.instance.setDetails(builder);
            return this;
        }

        public Builder setEnabled(boolean value) {
            copyOnWrite();
            this.instance.setEnabled(value);
            return this;
        }
    }
}
