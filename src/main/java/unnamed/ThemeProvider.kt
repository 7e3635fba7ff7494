package unnamed

/** The story pager's binding in the stories module (ModuleConfigurator binds StoryPagerViewModel to it). */
interface ThemeProvider
