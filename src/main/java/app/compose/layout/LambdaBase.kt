package app.compose.layout

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Fixes the superclass constructor arguments so subclasses only supply their invoke.
 */
abstract class LambdaBase protected constructor() : FunctionReferenceImpl(0, null, null, null, 0), (Any?) -> Any?
