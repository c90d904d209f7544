/*
 * Holds a protobuf lite message with a string name as field 1 and a nested message as field 2, and
 * reads and writes it in wire format. The frozen DEFAULT_INSTANCE seeds each Builder, whose
 * setters copy it on the first change and reject null. dynamicMethod answers the runtime's
 * requests to create, merge, parse and supply a parser. An empty name and a null nested both count
 * as absent and are left out of the output, with getNested substituting the default nested
 * message.
 */
package app.proto.config;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class NamedSetting extends GeneratedMessageLite<NamedSetting, NamedSetting.Builder> implements NamedOrBuilder {
    /**
     * Filled lazily in GET_PARSER; volatile so the double-checked read there sees a finished
     * parser.
     */
    private static volatile Parser<NamedSetting> PARSER;
    private static final NamedSetting DEFAULT_INSTANCE;

    /**
     * The empty string is the proto default; an empty name counts as unset when merging and is not
     * written.
     */
    private String name = "";
    /**
     * Null until set or parsed; this alone decides whether field 2 is written.
     */
    private NestedMessage nested;

    private NamedSetting() {
    }

    /**
     * Null is rejected with NullPointerException rather than taken as a way to clear the field.
     */
    private void setNested(NestedMessage nestedMessage) {
        if (nestedMessage != null) {
            this.nested = nestedMessage;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Same null rule; an empty string is accepted but afterwards counts as unset.
     */
    private void setName(String value) {
        if (value != null) {
            this.name = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The builder shares the default until its first setter copies it.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public NestedMessage getNested() {
        return this.nested == null ? NestedMessage.getDefaultInstance() : this.nested;
    }

    public String getName() {
        return this.name;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NamedSetting();
            case IS_INITIALIZED:
                // No field here is required, so a non-null answer is always returned.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // No repeated or map fields, so nothing needs freezing.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                NamedSetting namedSetting = (NamedSetting) obj2;
                // A non-empty name counts as present, so a merge takes obj2's name only when it is
                // non-empty; nested messages are combined by visitMessage.
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !namedSetting.name.isEmpty(), namedSetting.name);
                this.nested = visitor.visitMessage(this.nested, namedSetting.nested);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean done = false;
                // Loops until tag 0 (end of input) or an end-group tag that skipField reports.
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // A tag is field number << 3 | wire type: 10 is field 1 as a
                            // length-delimited string, 18 is field 2 as a nested message.
                            if (readTag == 10) {
                                // Bytes that are not valid UTF-8 fail the parse.
                                this.name = codedInputStream.readStringRequireUtf8();
                            } else if (readTag != 18) {
                                // Unknown fields are skipped and not kept.
                                if (!codedInputStream.skipField(readTag)) {
                                    done = true;
                                }
                            } else {
                                // A repeated field-2 occurrence is merged into the nested message
                                // read earlier, not swapped for it.
                                NestedMessage.Builder builder = null;
                                if (this.nested != null) {
                                    builder = this.nested.toBuilder();
                                }
                                this.nested = codedInputStream.readMessage(NestedMessage.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.nested);
                                    this.nested = builder.buildPartial();
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as RuntimeException wrapping the error, with the
                        // partly parsed message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors are converted to InvalidProtocolBufferException so both paths
                        // share one type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // Reached by fall-through after parsing; the data is in this, and DEFAULT_INSTANCE is
            // only the return value.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked check skips the lock once the parser exists; the locked re-check
                // stops a second one being created.
                if (PARSER == null) {
                    synchronized (NamedSetting.class) {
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

    /**
     * Each setter copies the shared instance on first use through copyOnWrite, then applies the
     * private setter, which throws on null.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<NamedSetting, Builder> implements NamedOrBuilder {
        private Builder() {
            super(NamedSetting.DEFAULT_INSTANCE);
        }

        public Builder setNested(NestedMessage nestedMessage) {
            copyOnWrite();
            this.instance.setNested(nestedMessage);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            this.instance.setName(value);
            return this;
        }
    }

    static {
        // Created and frozen once when the class loads; every builder starts from it.
        DEFAULT_INSTANCE = new NamedSetting();
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size is not computed yet; otherwise the cached value is
        // returned.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Example: name "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
        if (!this.name.isEmpty()) {
            size = CodedOutputStream.computeStringSize(1, getName());
        }
        if (this.nested != null) {
            size += CodedOutputStream.computeMessageSize(2, getNested());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Same order and conditions as getSerializedSize, so the written length matches the
        // computed size.
        if (!this.name.isEmpty()) {
            codedOutputStream.writeString(1, getName());
        }
        if (this.nested != null) {
            codedOutputStream.writeMessage(2, getNested());
        }
    }
}
