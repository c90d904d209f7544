/*
 * Tests NamedSetting in four ways: a round trip of a non-ASCII name and the nested message, the
 * exact bytes for a short case, rejection of a name that is not UTF-8, and name merging. It also
 * checks that null setters throw without changing the builder.
 */
package app.proto.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

public class NamedSettingTest {
    @Test
    public void roundTripsNameAndNestedMessage() throws Exception {
        // The non-ASCII letters take more than one byte each in UTF-8, so the encoded length
        // prefix exceeds the character count.
        NamedSetting setting = NamedSetting.newBuilder()
                .setName("grüße")
                .setNested(NestedMessage.getDefaultInstance())
                .build();

        byte[] bytes = setting.toByteArray();
        NamedSetting parsed = setting.getParserForType().parseFrom(bytes);

        assertEquals("grüße", parsed.getName());
        assertEquals(NestedMessage.getDefaultInstance(), parsed.getNested());
        // Field 1 (0x0a) holds one byte, 0x62, the UTF-8 for "b". Field 2 is tagged (2 << 3) | 2 =
        // 0x12 and has length 0 for the empty nested message.
        assertArrayEquals(new byte[] {0x0a, 0x01, 0x62, 0x12, 0x00},
                NamedSetting.newBuilder().setName("b").setNested(NestedMessage.getDefaultInstance()).build().toByteArray());
        assertEquals(setting, parsed);
    }

    @Test
    public void invalidUtf8NameFailsTheParse() {
        try {
            // A one-byte name of 0xff, a byte that never occurs in UTF-8, must make the parser
            // throw InvalidProtocolBufferException.
            NamedSetting.newBuilder().build().getParserForType().parseFrom(new byte[] {0x0a, 0x01, (byte) 0xff});
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
    }

    @Test
    public void mergeReplacesNameOnlyWithANonEmptyOne() {
        NamedSetting a = NamedSetting.newBuilder().setName("a").build();
        NamedSetting b = NamedSetting.newBuilder().setName("b").setNested(NestedMessage.getDefaultInstance()).build();

        // Merging a message with an empty name keeps "a". Merging b, whose fields are all set,
        // yields exactly b.
        assertEquals("a", a.toBuilder().mergeFrom(NamedSetting.newBuilder().build()).build().getName());
        assertEquals(b, a.toBuilder().mergeFrom(b).build());
    }

    @Test
    public void nullsThrowAndLeaveTheBuilderAsItWas() {
        NamedSetting before = NamedSetting.newBuilder().setName("a").build();
        NamedSetting.Builder builder = before.toBuilder();
        try {
            builder.setName(null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            builder.setNested(null);
            fail();
        } catch (NullPointerException expected) {
        }
        // The builder still equals before, so neither failed setter changed the name or the nested
        // field.
        assertEquals(before, builder.build());
    }
}
