/*
 * Tests ProfileRecord with every field set: scalar label and flag, the nested options message, two
 * maps with bytes values and a repeated tag list. It checks that the computed size matches the
 * encoding, that parsing and re-encoding give back equal content and identical bytes, and that
 * truncated input is rejected. It also checks merge rules for each kind of field, and that null
 * list elements or map keys and values throw without changing the builder.
 */
package app.proto.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Arrays;
import org.junit.Test;

public class ProfileRecordTest {
    /**
     * The two values differ, so the merge test can tell which side's map value won.
     */
    private static final ByteString ONE = ByteString.copyFromUtf8("1");
    private static final ByteString TWO = ByteString.copyFromUtf8("2");

    @Test
    public void roundTripsEveryFieldThroughTheParser() throws Exception {
        ProfileRecord record = ProfileRecord.newBuilder()
                .setLabel("main")
                .setOptions(OptionsMessage.getDefaultInstance().toBuilder())
                .setActive(true)
                .putIntValues(7, ONE)
                .putStringValues("k", TWO)
                .addTags("a")
                .addTags("bc")
                .build();

        byte[] bytes = record.toByteArray();
        ProfileRecord parsed = ProfileRecord.parser().parseFrom(bytes);

        // The size computed without encoding must equal the number of bytes actually written.
        assertEquals(bytes.length, record.getSerializedSize());
        assertEquals("main", parsed.getLabel());
        assertEquals(Arrays.asList("a", "bc"), parsed.getTagsList());
        assertEquals(OptionsMessage.getDefaultInstance(), parsed.getOptions());
        assertEquals(record, parsed);
        // Re-encoding the parsed record gives the same bytes, so for this record field and
        // map-entry order survive a round trip.
        assertArrayEquals(bytes, parsed.toByteArray());
        try {
            // Dropping the last byte cuts the final field short, whatever that field is, so the
            // parse must fail as truncated.
            ProfileRecord.parser().parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
    }

    @Test
    public void mergeKeepsLabelAppendsTagsAndTakesTheOtherMapValue() {
        ProfileRecord mine = ProfileRecord.newBuilder().setLabel("mine").putStringValues("k", ONE).addTags("a").build();
        ProfileRecord other = ProfileRecord.newBuilder().putStringValues("k", TWO).putIntValues(1, ONE).addTags("b").build();

        // The expected result keeps label "mine" because the other label is empty. The int map
        // gains key 1, key "k" takes the other side's TWO, and the tags become "a" then "b".
        ProfileRecord expected = ProfileRecord.newBuilder()
                .setLabel("mine")
                .putIntValues(1, ONE)
                .putStringValues("k", TWO)
                .addTags("a")
                .addTags("b")
                .build();
        // Bytes, not equals(): equals runs through the same VISIT case as the merge.
        assertArrayEquals(expected.toByteArray(), mine.toBuilder().mergeFrom(other).build().toByteArray());
    }

    @Test
    public void nullsThrowAndLeaveTheBuilderAsItWas() {
        ProfileRecord before = ProfileRecord.newBuilder().setLabel("a").addTags("t").putStringValues("k", ONE).build();
        ProfileRecord.Builder builder = before.toBuilder();
        // Each call passes null as a list element, a map key or a map value, and each must throw
        // NullPointerException.
        Runnable[] calls = {
            () -> builder.addTags(null),
            () -> builder.putStringValues(null, ONE),
            () -> builder.putStringValues("k", null),
            () -> builder.putIntValues(1, null),
        };
        for (Runnable call : calls) {
            try {
                call.run();
                fail();
            } catch (NullPointerException expected) {
            }
        }
        // The builder still equals the record it came from, so no failing call added a tag or a
        // map entry.
        assertEquals(before, builder.build());
    }
}
