package unnamed

import org.koin.core.qualifier.Qualifier

/** A Koin qualifier that the app writes as its own class. */
interface QualifierKey : Qualifier
