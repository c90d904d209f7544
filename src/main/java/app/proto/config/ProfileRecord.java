/*
 * Holds a protobuf lite record with six fields: a label (1), nested options (2), an active flag
 * (3), two maps from int and string keys to bytes (4, 5) and a repeated list of string tags (6).
 * The maps and the list start as shared, frozen empty instances and are swapped for mutable copies
 * before their first write; MAKE_IMMUTABLE freezes them again. Builders start from the frozen
 * DEFAULT_INSTANCE and copy it before any change. dynamicMethod serves the runtime's create,
 * merge, parse and parser requests, while getSerializedSize and writeTo walk the fields in the
 * same order and must stay in step.
 */
package app.proto.config;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class ProfileRecord extends GeneratedMessageLite<ProfileRecord, ProfileRecord.Builder> implements ProfileRecordOrBuilder {
    /**
     * Filled lazily in GET_PARSER and read by parser(); volatile for the double-checked read
     * there.
     */
    private static volatile Parser<ProfileRecord> PARSER;
    private static final ProfileRecord DEFAULT_INSTANCE;

    /**
     * False is the default and is not written.
     */
    private boolean active;

    /**
     * Starts as the shared empty map; mutableIntValues replaces it with this instance's own copy
     * before the first put.
     */
    private MapFieldLite<Integer, ByteString> intValues = MapFieldLite.emptyMapField();
    private String label = "";

    private OptionsMessage options;

    // Presence bits, merged when visiting with the merge visitor
    private int presence;

    /**
     * Starts as the shared empty list; ensureTagsIsMutable, or the parser, gives this instance its
     * own copy before the first add.
     */
    private Internal.ProtobufList<String> tags = GeneratedMessageLite.emptyProtobufList();

    /**
     * Keys and values must be non-null, as putStringValues checks.
     */
    private MapFieldLite<String, ByteString> stringValues = MapFieldLite.emptyMapField();

    /**
     * Holder class, so the prototype entry is created on first use; it fixes the key and value
     * wire types and the defaults (key 0, empty bytes) used to parse, size and write field-4
     * entries.
     */
    private static final class IntMapDefaults {
        static final MapEntryLite<Integer, ByteString> entry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.BYTES, ByteString.EMPTY);

        private IntMapDefaults() {
        }
    }

    /**
     * The same for field 5, with string keys that default to the empty string.
     */
    private static final class StringMapDefaults {
        static final MapEntryLite<String, ByteString> entry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.BYTES, ByteString.EMPTY);

        private StringMapDefaults() {
        }
    }

    private ProfileRecord() {
    }

    private void setOptions(OptionsMessage.Builder builder) {
        // Stores the message built from the builder at this call; later builder changes are not
        // seen here.
        this.options = builder.build();
    }

    /**
     * Null tags throw; otherwise the list is made modifiable and the value appended, so duplicates
     * are kept in call order.
     */
    private void addTags(String value) {
        if (value != null) {
            ensureTagsIsMutable();
            this.tags.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void setActive(boolean value) {
        this.active = value;
    }

    private void setLabel(String value) {
        if (value != null) {
            this.label = value;
            return;
        }
        throw new NullPointerException();
    }

    private void ensureTagsIsMutable() {
        // The list is not modifiable while it is the shared empty list or after MAKE_IMMUTABLE;
        // the copy is private to this instance.
        if (!this.tags.isModifiable()) {
            this.tags = GeneratedMessageLite.mutableCopy(this.tags);
        }
    }

    public static ProfileRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<Integer, ByteString> mutableIntValueMap() {
        return mutableIntValues();
    }

    private Map<String, ByteString> mutableStringValueMap() {
        return mutableStringValues();
    }

    /**
     * Returns the field itself, without copying, for reading in VISIT, sizing and writing.
     */
    private MapFieldLite<Integer, ByteString> internalIntValues() {
        return this.intValues;
    }

    private MapFieldLite<Integer, ByteString> mutableIntValues() {
        // Copies only while the map is frozen, so repeated puts on one builder instance copy once.
        if (!this.intValues.isMutable()) {
            this.intValues = this.intValues.mutableCopy();
        }
        return this.intValues;
    }

    private MapFieldLite<String, ByteString> mutableStringValues() {
        if (!this.stringValues.isMutable()) {
            this.stringValues = this.stringValues.mutableCopy();
        }
        return this.stringValues;
    }

    private MapFieldLite<String, ByteString> internalStringValues() {
        return this.stringValues;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Obtained through GET_PARSER, so each call returns the same lazily created parser.
     */
    public static Parser<ProfileRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<String> getTagsList() {
        return this.tags;
    }

    /**
     * Absent options read as the shared default, but only a non-null field is written.
     */
    public OptionsMessage getOptions() {
        return this.options == null ? OptionsMessage.getDefaultInstance() : this.options;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileRecord();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes both maps and the tag list so the message cannot be changed through them
                // afterwards; scalars and the options reference need nothing.
                this.intValues.makeImmutable();
                this.stringValues.makeImmutable();
                this.tags.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                ProfileRecord profileRecord = (ProfileRecord) obj2;
                // The label counts as present when non-empty and active when true, so a merge
                // copies them from obj2 only in those cases; options, maps and the list follow the
                // visitor's message, map and list rules.
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !profileRecord.label.isEmpty(), profileRecord.label);
                this.options = visitor.visitMessage(this.options, profileRecord.options);
                this.active = visitor.visitBoolean(this.active, this.active, profileRecord.active, profileRecord.active);
                this.intValues = visitor.visitMap(this.intValues, profileRecord.internalIntValues());
                this.stringValues = visitor.visitMap(this.stringValues, profileRecord.internalStringValues());
                this.tags = visitor.visitList(this.tags, profileRecord.tags);
                // Any other visitor leaves presence unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.presence |= profileRecord.presence;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean done = false;
                // Loops until tag 0 (end of input) or an end-group tag reported by skipField.
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // A tag is field << 3 | wire type: 10 label, 18 options, 24 active as
                            // a varint, 34 and 42 one map entry each, 50 one tag string.
                            if (readTag == 10) {
                                this.label = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                OptionsMessage.Builder builder = null;
                                // A repeated options occurrence merges into the options already
                                // read instead of replacing them.
                                if (this.options != null) {
                                    builder = this.options.toBuilder();
                                }
                                this.options = codedInputStream.readMessage(OptionsMessage.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.options);
                                    this.options = builder.buildPartial();
                                }
                            } else if (readTag == 24) {
                                this.active = codedInputStream.readBool();
                            } else if (readTag == 34) {
                                // Each field-4 occurrence carries one key/value entry; a key seen
                                // again overwrites the earlier value.
                                if (!this.intValues.isMutable()) {
                                    this.intValues = this.intValues.mutableCopy();
                                }
                                IntMapDefaults.entry.parseInto(this.intValues, codedInputStream, extensionRegistryLite);
                            } else if (readTag == 42) {
                                if (!this.stringValues.isMutable()) {
                                    this.stringValues = this.stringValues.mutableCopy();
                                }
                                StringMapDefaults.entry.parseInto(this.stringValues, codedInputStream, extensionRegistryLite);
                            } else if (readTag != 50) {
                                // Unknown fields are skipped and not kept.
                                if (!codedInputStream.skipField(readTag)) {
                                    done = true;
                                }
                            } else {
                                // Each occurrence appends one element, so wire order is kept.
                                String tag = codedInputStream.readStringRequireUtf8();
                                if (!this.tags.isModifiable()) {
                                    this.tags = GeneratedMessageLite.mutableCopy(this.tags);
                                }
                                this.tags.add(tag);
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as RuntimeException wrapping the error, with the
                        // partly parsed record attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors become InvalidProtocolBufferException first so both paths
                        // carry one type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // Reached by fall-through after parsing; the record is in this, and DEFAULT_INSTANCE
            // is only the return value.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked check skips the lock once the parser exists; the locked re-check
                // stops a second one being made.
                if (PARSER == null) {
                    synchronized (ProfileRecord.class) {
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
        // Created and frozen once when the class loads, which also freezes its empty maps and
        // list.
        DEFAULT_INSTANCE = new ProfileRecord();
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not computed yet; otherwise the cached size is returned.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = !this.label.isEmpty() ? CodedOutputStream.computeStringSize(1, getLabel()) : 0;
        if (this.options != null) {
            size += CodedOutputStream.computeMessageSize(2, getOptions());
        }
        if (this.active) {
            size += CodedOutputStream.computeBoolSize(3, this.active);
        }
        // Each map pair is sized as its own length-delimited entry message under field 4 or 5.
        for (Map.Entry<Integer, ByteString> entry : internalIntValues().entrySet()) {
            size += IntMapDefaults.entry.computeMessageSize(4, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, ByteString> entry : internalStringValues().entrySet()) {
            size += StringMapDefaults.entry.computeMessageSize(5, entry.getKey(), entry.getValue());
        }
        // Tag strings are sized here without their field tag; the tag bytes are added below.
        for (int i = 0; i < this.tags.size(); i++) {
            size += CodedOutputStream.computeStringSizeNoTag(this.tags.get(i));
        }
        // Tag 50 (field 6, length-delimited) fits in one varint byte, so each element adds 1; e.g.
        // tags "x" and "yz" give (1+1) + (1+2) + 2 = 7 bytes.
        size += getTagsList().size() * 1;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.label.isEmpty()) {
            codedOutputStream.writeString(1, getLabel());
        }
        if (this.options != null) {
            codedOutputStream.writeMessage(2, getOptions());
        }
        if (this.active) {
            codedOutputStream.writeBool(3, this.active);
        }
        // One entry message per map pair, written in the map's iteration order.
        for (Map.Entry<Integer, ByteString> entry : internalIntValues().entrySet()) {
            IntMapDefaults.entry.serializeTo(codedOutputStream, 4, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, ByteString> entry : internalStringValues().entrySet()) {
            StringMapDefaults.entry.serializeTo(codedOutputStream, 5, entry.getKey(), entry.getValue());
        }
        // Each element gets its own field-6 tag, matching the per-element byte counted in
        // getSerializedSize.
        for (int i = 0; i < this.tags.size(); i++) {
            codedOutputStream.writeString(6, this.tags.get(i));
        }
    }

    /**
     * Each mutator calls copyOnWrite before touching the instance, so the default and any message
     * already built stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ProfileRecord, Builder> implements ProfileRecordOrBuilder {
        private Builder() {
            super(ProfileRecord.DEFAULT_INSTANCE);
        }

        public Builder putIntValues(int key, ByteString value) {
            // A null value throws before anything is copied or changed; a key already present gets
            // the new value.
            if (value != null) {
                copyOnWrite();
                this.instance.mutableIntValueMap().put(key, value);
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setOptions(OptionsMessage.Builder builder) {
            copyOnWrite();
            this.instance.setOptions(builder);
            return this;
        }

        public Builder addTags(String value) {
            // The null check happens in the private addTags, after copyOnWrite.
            copyOnWrite();
            this.instance.addTags(value);
            return this;
        }

        public Builder putStringValues(String key, ByteString value) {
            // Both key and value must be non-null, and both checks run before copyOnWrite.
            if (key == null) {
                throw new NullPointerException();
            } else if (value != null) {
                copyOnWrite();
                this.instance.mutableStringValueMap().put(key, value);
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public Builder setActive(boolean value) {
            copyOnWrite();
            this.instance.setActive(value);
            return this;
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            this.instance.setLabel(value);
            return this;
        }
    }
}
