package unnamed

import org.koin.core.module.Module

/** org.koin.dsl.module for the Java callers. */
fun module(declaration: (Module) -> Any?): Module = createModule(declaration)
