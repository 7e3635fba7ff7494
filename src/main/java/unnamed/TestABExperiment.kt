package unnamed

/** The state of an A/B experiment for the user. */
enum class TestABExperiment { Active, NotActive, NotAvailable }
