package unnamed

/** How far a bottom panel is shown. */
enum class PanelVisibility { Expanded, HalfExpanded, Hidden }
