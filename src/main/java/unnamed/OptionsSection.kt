package unnamed

/** A section of the trading options description sheet. */
interface OptionsSection
