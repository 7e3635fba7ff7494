/*
 * Saves a suspended ByteReader.read call. invokeSuspend stores the resumed result, sets the top
 * bit of label and calls read again with a null buffer, zero offset and zero length, passing
 * itself.
 */
package unnamed;

public final class ByteStreamContinuation extends Continuation3 {
    public ByteReader source;
    public byte[] buffer;
    public int offset;
    public int length;
    public Object result;
    public int label;
    public final ByteReader stream;

    public ByteStreamContinuation(ByteReader reader, Continuation3 continuation3) {
        super(continuation3);
        this.stream = reader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return stream.read(null, 0, 0, this);
    }
}
