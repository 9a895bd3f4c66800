/*
 * Robolectric tests for the cache, the pair type and the ad loader. The ad test switches settings
 * through c10.k, the nz.M8 flag and sf0.setFill, then checks which thread the callback answers on
 * and with what result. resetAdService turns all three off after each test, so no test leaks its
 * settings into another.
 */
package app

import adsapi.AdFormat
import adsapi.AdRequest
import adsclient.AdFlags
import androidx.core.util.Pair
import app.ads.AdLoadCallback
import app.ads.AdLoader
import app.util.MemoryCache
import app.util.MutablePair
import com.airbnb.lottie.LottieComposition
import com.google.android.gms.internal.ads.c10
import com.google.android.gms.internal.ads.nz
import com.google.android.gms.internal.ads.sf0
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {

    @After
    fun resetAdService() {
        sf0.setFill(false)
        c10.k.set(false)
        AdFlags.getInstance().setFlag(nz.M8, false)
    }

    @Test
    fun memoryCacheKeepsTheTwentyLastUsedAndIgnoresNullKeys() {
        val cache = MemoryCache.getInstance()
        val first = LottieComposition()
        cache.putEntry("first", first)
        for (i in 1..19) cache.putEntry("k$i", LottieComposition())
        // Reading "first" makes it the most recently used entry, so adding k20 as the twenty-first
        // entry evicts k1 instead.
        assertSame(first, cache.getEntry("first"))
        cache.putEntry("k20", LottieComposition())
        assertNull(cache.getEntry("k1"))
        assertSame(first, cache.getEntry("first"))
        // A null key is ignored on put and reads back as null.
        cache.putEntry(null, LottieComposition())
        assertNull(cache.getEntry(null))
    }

    @Test
    fun mutablePairEqualsTheAndroidxPairOfItsValues() {
        // Equality and hash code follow the androidx Pair of the same values, null included. A
        // different value, or an object of another type, is unequal.
        val pair = MutablePair<String?>()
        pair.set("a", null)
        assertTrue(pair.equals(Pair("a", null)))
        assertEquals(Pair("a", null).hashCode(), pair.hashCode())
        assertNotEquals(pair, Pair("a", "b"))
        assertNotEquals(pair, "a")
        assertEquals("Pair{a null}", pair.toString())
    }

    private fun load(): CompletableFuture<String> {
        val answer = CompletableFuture<String>()
        AdLoader.load(RuntimeEnvironment.getApplication(), AdFormat.BANNER, AdRequest("unit-1"), object : AdLoadCallback() {
            override fun onError(message: String) {
                answer.complete(Thread.currentThread().name + ": error")
            }

            override fun onSuccess(adLoader: AdLoader) {
                answer.complete(Thread.currentThread().name + ": " + adLoader.adUnitId)
            }
        })
        return answer
    }

    @Test
    fun adLoaderAsksTheAdServiceDirectlyOrOnTheAdExecutor() {
        val caller = Thread.currentThread().name
        // getNow yields "not answered" if the callback has not run yet, so this passes only when
        // the error arrives on the caller's thread before load returns.
        assertEquals("$caller: error", load().getNow("not answered"))

        c10.k.set(true)
        // With c10.k set alone, the answer still comes on the caller's thread before load returns.
        assertEquals("$caller: error", load().getNow("not answered"))
        AdFlags.getInstance().setFlag(nz.M8, true)
        // With the nz.M8 flag also on, the answer comes later on the thread named ad-executor,
        // awaited for up to five seconds.
        assertEquals("ad-executor: error", load().get(5, TimeUnit.SECONDS))

        sf0.setFill(true)
        // After sf0.setFill(true), the same load ends in onSuccess and reports the requested unit
        // id.
        assertEquals("ad-executor: unit-1", load().get(5, TimeUnit.SECONDS))
    }
}
