/*
 * An event whose one shared instance, firstTime, is named by appending " - First time" to
 * EventNames.BASE_NAME. The source name and title both return that inherited label.
 */
package unnamed;

import java.util.Map;

public final class FirstTimeEvent extends BaseEvent implements TrackedEvent, TaggedEntry {
    public static final FirstTimeEvent firstTime = new FirstTimeEvent(StringUtils.concat(EventNames.BASE_NAME, " - First time"));

    @Override
    public final String getSourceName() {
        return label;
    }

    @Override
    public final Map getProperties() {
        return properties;
    }

    @Override
    public final String getTitle() {
        return label;
    }

    public FirstTimeEvent(String s) {
        super(s);
    }
}
