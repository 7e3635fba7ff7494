package unnamed

// A type linked to the chain element it was reached from.
class TypeChain(@JvmField val type: RefinedType, @JvmField val parent: TypeChain?)
