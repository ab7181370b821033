package app.compose.layout

import app.compose.util.Callback1
import kotlin.jvm.internal.l_2

/**
 * Fixes the superclass constructor arguments so subclasses only supply their Callback1 behaviour.
 */
abstract class LambdaBase protected constructor() : l_2(0, null, null, null, 0), Callback1
