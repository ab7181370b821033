/*
 * Packs many unrelated one-argument callbacks into one Callback1 class, with the constructor's
 * kind choosing the branch that invoke runs. The branches cover identity and integer arithmetic
 * used as offset or size lambdas, Compose slide transitions, navigation argument setup, SQLite row
 * stepping, list item keys and content types, Android view factories including ad views, JSON
 * descriptor registration and JSON entry formatting. Instances hold no state beyond kind, and kind
 * 5 builds fresh instances of kinds 4, 6 and 7 for its offset lambdas. Any kind outside 0 to 25
 * falls through to the last branch.
 */
package app.ui

import io.QuotedStrings
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import sqlite.SqlStatement
import com.raltelix.android.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.play_billing.CollectionBuilders
import d9.LongList
import f9.Element
import app.dispatch2.NavArgType
import app.dispatch2.NavArgumentScope
import app.ui.composables.FilteredElement
import app.main.DescriptorBuilder
import p9.Callback1
import app.search.ui.AdItem
import app.search.ui.ListItem
import app.search.ui.ResultItem
import wc.SerialDescriptorBuilder
import zc.JsonValue
import zc.SerialDescriptorInit

class SwitchFunction(val kind: Int) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return p1
            // Returns a Boolean that is true only for null input.
            1 -> return p1 == null
            // Integer division truncates toward zero, so 10 gives 3 and -10 gives -3.
            2 -> return (p1 as Int) / 3
            3 -> {
                // The nullable cast lets null through, and null or any other Element subtype
                // yields null, so only FilteredElement values survive.
                val element = p1 as Element?
                return if (element is FilteredElement) element else null
            }
            // Identity on an Int. Used as an offset lambda, it shifts content down by its full
            // height, so a height of 120 gives 120.
            4 -> return p1 as Int
            5 -> {
                // Slides the new text in from below when it grows, from above when it shrinks.
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Only string lengths are compared, so "9" to "10" counts as growing, while "10"
                // to "99" takes the shrinking path.
                val isGrowing =
                    (scope.targetState as String).length > (scope.initialState as String).length
                // Growing text enters from plus height and exits to minus height, moving upward.
                // Otherwise it enters from minus height and exits to plus height. SizeTransform
                // without clipping lets the sliding text draw outside the bounds while the
                // container resizes.
                return with(scope) {
                    (if (isGrowing) slideInVertically(initialOffsetY = SwitchFunction(4) as (Int) -> Int)
                        .plus(fadeIn()) else slideInVertically(initialOffsetY = SwitchFunction(6) as (Int) -> Int)
                        .plus(fadeIn()))
                        .togetherWith(
                            if (isGrowing) slideOutVertically(targetOffsetY = SwitchFunction(7) as (Int) -> Int)
                                .plus(fadeOut()) else slideOutVertically(targetOffsetY = SwitchFunction(4) as (Int) -> Int)
                                .plus(fadeOut())
                        )
                        .using(SizeTransform(clip = false))
                }
            }
            6 -> return -(p1 as Int)
            // Same as kind 6. Kind 5 uses it for the exit offset when the text grows.
            7 -> return -(p1 as Int)
            8 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Kinds 8 to 11 are 400 ms container slides: 8 and 9 enter and exit toward the
                // left, and 10 and 11 toward the right.
                return scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left, tween(400)
                )
            }
            9 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                return scope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left, tween(400)
                )
            }
            10 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                return scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right, tween(400)
                )
            }
            11 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                return scope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right, tween(400)
                )
            }
            12 -> {
                val navArgument = p1 as NavArgumentScope
                val options = navArgument.options
                // Declares a nullable string argument, and sets defaultValuePresent together with
                // defaultValue so the default counts as supplied.
                options.type = NavArgType.stringType
                options.defaultValue = ""
                options.isNullable = true
                options.defaultValuePresent = true
                return Unit
            }
            13 -> {
                val navArgument = p1 as NavArgumentScope
                val type = NavArgType.stringType
                // Only the type is set, and the other options stay as they already were.
                navArgument.options.type = type
                return Unit
            }
            // Ignores its argument and always returns 350 as a Long.
            14 -> return 350L
            // Halves an Int with truncation, so 7 gives 3.
            15 -> return (p1 as Int) / 2
            // Advances the statement one row and returns whether a row was produced.
            16 -> return (p1 as SqlStatement).step()
            17 -> {
                // Collects the first column of every row as an int.
                val statement = p1 as SqlStatement
                val values = LongList()
                while (statement.step()) {
                    // The long is narrowed with toInt, which keeps its low 32 bits. If there are
                    // no rows, nothing is added before build.
                    values.add(statement.getLong(0).toInt())
                }
                return CollectionBuilders.build(values)
            }
            18 -> {
                // The cast still checks that the argument is an Int, and the result is then the
                // constant 40.
                p1 as Int
                return 40
            }
            19 -> {
                val listItem = p1 as ListItem
                // ResultItem is keyed by uniqueId and AdItem by itemId. Any other ListItem subtype
                // throws NoWhenBranchMatchedException.
                val resultItem = if (listItem is ResultItem) listItem.uniqueId
                else if (listItem is AdItem) listItem.itemId
                else throw NoWhenBranchMatchedException()
                return resultItem
            }
            20 -> {
                val listItem2 = p1 as ListItem
                // Follows the same split as kind 19: ResultItem gives "result" and AdItem gives
                // "ad". Any other subtype throws.
                val resultItem2 = if (listItem2 is ResultItem) "result"
                else if (listItem2 is AdItem) "ad"
                else throw NoWhenBranchMatchedException()
                return resultItem2
            }
            21 -> return ProcessTextApi23Impl.appActivity(p1 as Context?)
            22 -> {
                val context = p1 as Context
                // Builds a medium rectangle banner with match-parent width (-1) and wrap-content
                // height (-2), starts loading it with a default request, and returns it.
                val adView = AdView(context)
                adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                adView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                adView.loadAd(AdRequest.Builder().build())
                return adView
            }
            // Returns a plain, empty container created from the context.
            23 -> return FrameLayout(p1 as Context)
            24 -> {
                val context = p1 as Context
                // Inflated with a null parent, so layout params from the XML root are not applied.
                // The cast fails unless the layout's root is a NativeAdView.
                val inflate = LayoutInflater.from(context).inflate(R.layout.ad_unified, null)
                return inflate as NativeAdView
            }
            25 -> {
                // Registers the descriptor of each JSON element kind.
                val builder = p1 as SerialDescriptorBuilder
                // The element names are paired in order with DescriptorBuilder kinds 7 through 11,
                // starting with JsonPrimitive.
                val primitiveDescriptor = DescriptorBuilder(7)
                SerialDescriptorBuilder.element(builder, "JsonPrimitive", SerialDescriptorInit(primitiveDescriptor))
                val nullDescriptor = DescriptorBuilder(8)
                SerialDescriptorBuilder.element(builder, "JsonNull", SerialDescriptorInit(nullDescriptor))
                val literalDescriptor = DescriptorBuilder(9)
                SerialDescriptorBuilder.element(builder, "JsonLiteral", SerialDescriptorInit(literalDescriptor))
                val objectDescriptor = DescriptorBuilder(10)
                SerialDescriptorBuilder.element(builder, "JsonObject", SerialDescriptorInit(objectDescriptor))
                val arrayDescriptor = DescriptorBuilder(11)
                SerialDescriptorBuilder.element(builder, "JsonArray", SerialDescriptorInit(arrayDescriptor))
                return Unit
            }
            else -> {
                // Formats an object entry as a quoted key, a colon and the value.
                val element = p1 as Map.Entry<*, *>
                val key = element.key as String
                val value = element.value as JsonValue
                val builder = StringBuilder()
                // Only the key passes through appendQuoted. The value is appended using its own
                // toString.
                QuotedStrings.appendQuoted(builder, key)
                return builder.append(':').append(value).toString()
            }
        }
    }

}
