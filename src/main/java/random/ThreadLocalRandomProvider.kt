/*
 * Supplies RandomBase with the calling thread's ThreadLocalRandom instead of a shared generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randombase.RandomBase

public class ThreadLocalRandomProvider : RandomBase() {
    override fun createRandom(): Random = ThreadLocalRandom.current()
}
