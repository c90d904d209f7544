/*
 * Checks the exact wire bytes of a ConfigMessage with details and the enabled flag set. It also
 * checks that both the parser and a builder merge rebuild an equal message, and how merging
 * combines the two fields.
 */
package app.proto.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigMessageTest {
    /**
     * 0x0a is field 1 as length-delimited, (1 << 3) | 2 = 10, followed by length 0 for the empty
     * DetailsMessage. 0x10 is field 2 as varint, (2 << 3) | 0 = 16, followed by 1 for true.
     */
    private static final byte[] DETAILS_AND_ENABLED = {0x0a, 0x00, 0x10, 0x01};

    @Test
    public void encodesSetFieldsAndDecodesThemBack() throws Exception {
        ConfigMessage message = ConfigMessage.newBuilder()
                .setDetails(DetailsMessage.getDefaultInstance().toBuilder())
                .setEnabled(true)
                .build();

        byte[] bytes = message.toByteArray();

        assertArrayEquals(DETAILS_AND_ENABLED, bytes);
        assertEquals(message, message.getParserForType().parseFrom(bytes));
        assertEquals(message, ConfigMessage.newBuilder().mergeFrom(bytes).build());
    }

    @Test
    public void mergeKeepsATrueFlagAndTakesTheOtherDetails() throws Exception {
        ConfigMessage enabled = ConfigMessage.newBuilder().setEnabled(true).build();
        ConfigMessage details = ConfigMessage.newBuilder()
                .setDetails(DetailsMessage.getDefaultInstance().toBuilder())
                .build();

        // The unset flag in details does not clear the true one. The output still lists field 1
        // before field 2, as in the expected array.
        assertArrayEquals(DETAILS_AND_ENABLED, enabled.toBuilder().mergeFrom(details).build().toByteArray());
        // Field 1 twice on the wire merges into one nested message.
        byte[] repeated = {0x0a, 0x00, 0x10, 0x01, 0x0a, 0x00};
        assertArrayEquals(DETAILS_AND_ENABLED, ConfigMessage.newBuilder().mergeFrom(repeated).build().toByteArray());
    }
}
