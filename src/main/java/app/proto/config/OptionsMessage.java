/*
 * Defines a protobuf lite message type with no fields, whose only state is one shared immutable
 * default instance. GeneratedMessageLite sends its generic operations (new instance, builder,
 * stream merge, parser lookup) through dynamicMethod, which answers each with that default, a
 * fresh empty object or this. Parsing reads and throws away every field, and serializing writes
 * zero bytes, so all instances carry the same content.
 */
package app.proto.config;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Lite message with no fields, used as field 2 of ProfileRecord. It writes nothing of its own, so
 * only its presence in the parent reaches the wire.
 */
public final class OptionsMessage extends GeneratedMessageLite<OptionsMessage, OptionsMessage.Builder> {
    /**
     * Built on the first GET_PARSER request while holding the class lock. It is volatile so a
     * thread that skips the lock sees a fully built parser.
     */
    private static volatile Parser<OptionsMessage> PARSER;
    /**
     * Assigned once in the static block and frozen there. It backs getDefaultInstance, parser()
     * and every Builder.
     */
    private static final OptionsMessage DEFAULT_INSTANCE;

    private OptionsMessage() {
    }

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OptionsMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new OptionsMessage();
            // A non-null result reports the message as initialized, which always holds since there
            // is no field to require.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There are no fields or lists to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            // With no fields there is nothing to merge, compare or hash.
            case VISIT:
                return this;
            // After the loop, control falls through to GET_DEFAULT_INSTANCE and leaves the switch,
            // so the method returns DEFAULT_INSTANCE.
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                boolean done = false;
                while (!done) {
                    try {
                        // Every field is unknown here and skipped, up to the end of input (tag 0)
                        // or an end-group tag.
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0 || !codedInputStream.skipField(readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown inside a RuntimeException with this message
                        // attached as the unfinished result. Plain I/O errors are first turned
                        // into an InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the second null test stops two threads that both passed
                // the first test from each creating a parser.
                if (PARSER == null) {
                    synchronized (OptionsMessage.class) {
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
        DEFAULT_INSTANCE = new OptionsMessage();
        // makeImmutable runs during class initialization, so every reader of DEFAULT_INSTANCE gets
        // the frozen object.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public int getSerializedSize() {
        // Zero matches the empty writeTo. A parent that embeds this message writes only its tag
        // and a length of 0.
        return 0;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
    }

    /**
     * The constructor is private, so builders come only from the NEW_BUILDER case, and each one
     * starts from DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<OptionsMessage, Builder> {
        private Builder() {
            super(OptionsMessage.DEFAULT_INSTANCE);
        }
    }
}
