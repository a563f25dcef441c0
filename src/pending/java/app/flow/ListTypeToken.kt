package app.flow

/**
 * Being a concrete subclass, it keeps List<Any> readable at runtime through reflection.
 */
class ListTypeToken : N6.a_2<List<Any>>()
