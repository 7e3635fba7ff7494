/*
 * Event for a profit-limit toggle: the constructor builds the event name and a two-entry property
 * map, with current_state set to "on" or "off" from checked, and passes both to BaseEvent.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ProfitLimitClick extends BaseEvent implements TaggedEntry, ConfigSource {

    public final boolean checked;

    public ProfitLimitClick(boolean checked) {
        super(
                "profit_limit_toggle_click",
                MapUtils.pairsToMap(
                        new Pair<>("parent_element_1", JsonNavigator.primitive("robot_screen")),
                        new Pair<>("current_state", JsonNavigator.primitive(checked ? "on" : "off"))
                )
        );
        this.checked = checked;
    }

    @Override
    public String getTitle() {
        return label;
    }

    @Override
    public Map getProperties() {
        return properties;
    }

    @Override
    public String getSourceName() {
        // The source name is the event title, which is the label held by BaseEvent.
        return getTitle();
    }

    /**
     * Equality and hash use only checked, so two instances with the same state are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProfitLimitClick)) return false;
        return checked == ((ProfitLimitClick) obj).checked;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(checked);
    }

    @NotNull
    @Override
    public String toString() {
        return StringUtils.appendClosing(new StringBuilder("ProfitLimitClick(isChecked="), checked, ")");
    }
}
