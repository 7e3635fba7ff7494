package unnamed;

public final class LayoutState {
    public boolean infinite;
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public int endLine;
    public boolean recycle;
    public boolean refreshNeeded;

    /**
     * Prints every field except infinite, recycle and refreshNeeded. The closing brace is appended
     * together with the end line.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        return DefinitionParamsFactory.appendIntChar(sb, this.endLine, '}');
    }
}
