package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class InstallationIdGenerator {

	/**
	 * The first byte becomes 0111xxxx. Example: 0xA5 becomes 0x75.
	 */
	public static final byte versionMask = Byte.parseByte("01110000", 2);
	public static final byte lowNibbleMask = Byte.parseByte("00001111", 2);

	public static String generateId() {
		UUID randomUUID = UUID.randomUUID();
		ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
		wrap.putLong(randomUUID.getMostSignificantBits());
		wrap.putLong(randomUUID.getLeastSignificantBits());
		byte[] array = wrap.array();
		// Keep the original first byte at the end, then force the prefix bits of the first byte
		array[0] = (byte) ((array[16] = array[0]) & lowNibbleMask | versionMask);
		// Flags 11 mean URL_SAFE, NO_WRAP and NO_PADDING. 17 bytes encode to 23 characters, which
		// are cut to 22.
		return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
	}
}
