/*
 * Packs many unrelated zero-argument actions into one function object. The tag given at
 * construction picks a branch in invoke, and that branch casts target to the type it needs. A tag
 * paired with a target of the wrong type fails with ClassCastException. Some branches build and
 * return an object (preferences, an open helper, an iterator, a compiled statement, a descriptor),
 * while others run a side effect and return Unit. No state is kept between calls apart from the
 * two constructor values.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.util.Log
import androidx.appcompat.widget.p_2
import androidx.compose.foundation.contextmenu.c_2
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.lifecycle.g1_2
import androidx.lifecycle.s0
import androidx.lifecycle.viewModelScope
import activityresult.ResultLauncher
import app.ads.AdMobManager
import app.ads.InterstitialManager
import app.ads.PreloadAdLoadCallback
import app.contacts.ContactEntry
import app.dispatch.DispatchHolder
import app.dispatch2.ScreenNavigator
import app.welbedor.WelbeDorViewModel
import com.raltelix.android.data.local.AppDatabase_Impl
import com.raltelix.android.features.onboarding.OnboardingActivity
import com.raltelix.android.features.post_call.PostCallSummaryActivity
import com.raltelix.android.features.sms.SmsInsightActivity
import com.raltelix.android.features.sms_summary.WelbeDorActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.measurement.r4_2
import connection.LazyConnection
import db.SuspendingRepository
import descriptors.BuiltDescriptor
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.DescriptorKind
import java.io.File
import kotlinx.coroutines.launch
import postcall.PostCallSummaryViewModel
import serial.PolymorphicTypeSerializer
import serialinternal.DescriptorUtils
import sqlite.CallbackOpenHelper
import sqlite.OpenHelperConfig
import storage.BaseDatabase
import storage.SharedStatement
import text.StringUtils

/**
 * Target only has meaning together with tag, and any tag outside 0 to 28, negative ones included,
 * falls into the descriptor-combining else branch.
 */
class ActionDispatcher(
    val target: Any?,
    val tag: Int
) : () -> Any? {

    /**
     * Nothing is cached, so each call runs its branch again; for example, tag 7 makes a new
     * SuspendingRepository and tag 10 a new open helper on every call.
     */
    override fun invoke(): Any? = when (tag) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
        0 -> (target as ReviewPrompter).context.getSharedPreferences("review_prefs", 0)
        1 -> TextAnnotatedStringNode.d(target as TextAnnotatedStringNode)
        2 -> TextStringSimpleNode.a(target as TextStringSimpleNode)
        3 -> AndroidRippleIndicationInstance.b(target as AndroidRippleIndicationInstance)
        4 -> AndroidRippleNode.a(target as AndroidRippleNode)
        5 -> SnapshotStateObserver.b(target as SnapshotStateObserver)
        6 -> s0.h(target as g1_2)
        7 -> SuspendingRepository(target as AppDatabase_Impl)
        // Tags 8 and 9 both return an iterator, one over an array and one over any Iterable, so
        // callers get the same shape from either source.
        8 -> (target as Array<*>).iterator()
        9 -> (target as Iterable<*>).iterator()
        10 -> {
            val cfg = target as OpenHelperConfig;
            val eh = cfg.errorHandler;
            val ctx = cfg.context;
            val name = cfg.name;
            // place the database file in the no-backup directory when requested
            val sqliteOpenHelper: SQLiteOpenHelper = if (name != null && cfg.useNoBackup) {
                // With name "events.db", the helper gets the absolute path of
                // noBackupFilesDir/events.db instead of the default databases directory.
                val absolutePath = File(ctx.noBackupFilesDir, name).absolutePath
                CallbackOpenHelper(ctx, absolutePath, p_2(10), eh)
            } else {
                // Used when useNoBackup is off or the name is null; SQLiteOpenHelper treats a null
                // name as an in-memory database.
                CallbackOpenHelper(ctx, name, p_2(10), eh)
            }
            // Set before the helper is returned, so the journal mode is decided before any caller
            // opens the database.
            sqliteOpenHelper.setWriteAheadLoggingEnabled(cfg.writeAheadLoggingEnabled)
            sqliteOpenHelper
        }

        11 -> {
            // request the call-log permission
            (target as ResultLauncher).launch("android.permission.READ_CALL_LOG")
            Unit
        }

        // Returns the target unchanged, so the dispatcher acts as a constant supplier.
        12 -> target
        13 -> ShaderBrushSpan.a(target as ShaderBrushSpan)
        14 -> {
            val it = (target as ContactEntry);
            it.name;
            // A null primaryNumber skips normalization.
            it.primaryNumber?.let { StringUtils.normalize(it) };
            Unit
        }

        15 -> {
            (target as ScreenNavigator).navigateBack()
            Unit
        }

        16 -> (target as OnboardingActivity).onCompleteClick()
        17 -> {
            (target as Context).startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policies.example/privacy_policy")
                )
            )
            Unit
        }

        18 -> (target as PostCallSummaryActivity).onCloseClick()
        19 -> {
            val viewModel = target as PostCallSummaryViewModel
            Log.d(viewModel.tag, "Ad flow finished. Emitting dismiss event.")
            // The emission runs in the ViewModel's scope, so it is cancelled if the ViewModel is
            // cleared before it runs.
            viewModel.viewModelScope.launch { viewModel.emitDismissEvent() }
            Unit
        }

        20 -> {
            val statement = target as SharedStatement
            val sql = statement.createSql()
            val database = statement.database as BaseDatabase
            // Both checks run before compiling, so a statement is never compiled when the
            // database's thread or transaction rules are broken.
            database.checkThread()
            database.checkTransaction()
            database.helper().writable().compile(sql)
        }

        // ":memory:" is SQLite's name for a private in-memory database.
        21 -> (target as DispatchHolder).prepare(":memory:")
        22 -> {
            val connection = target as LazyConnection
            connection.source.prepare(connection.name)
        }

        23 -> (target as SmsInsightActivity).onDismissClick()
        24 -> (target as WelbeDorActivity).onSummaryClick()
        25 -> {
            val viewModel = target as WelbeDorViewModel
            Log.d(viewModel.tag, "Ad flow finished. Emitting dismiss event.")
            viewModel.viewModelScope.launch { viewModel.emitDismissEvent() }
            Unit
        }

        26 -> {
            val polySerializer = (target as PolymorphicTypeSerializer)
            // Builds a POLYMORPHIC descriptor with no element descriptors; the line below then
            // wraps it with the serializer's base class.
            val descriptor = r4_2.j(
                "kotlinx.serialization.Polymorphic",
                DescriptorKind.POLYMORPHIC, emptyArray<Descriptor>(),
                c_2(polySerializer, 24)
            )
            ContextualDescriptor(descriptor, polySerializer.baseClass)
        }

        27 -> {
            target as AdMobManager
            Log.e("ArqamDebug", "Silent Init: Completed successfully via ensureInitialized logic.")
            Unit
        }

        28 -> (target as InterstitialManager).run {
            // When ads cannot be shown, nothing is loaded and isLoading is left as it was.
            if (!adMobManager.canShowAds()) {
                Log.e("AdLogicDebug", "preloadAd: AdMob not ready yet.")
            } else {
                // Set before the load starts, so other code can see that a request is in flight
                // while the asynchronous load runs.
                isLoading = true

                val adUnit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                Log.e("AdLogicDebug", "preloadAd: Starting load with ID: $adUnit")
                val request = AdRequest.Builder().build()
                // The result goes to PreloadAdLoadCallback, which gets this manager to record the
                // loaded ad or the failure.
                InterstitialAd.load(context, adUnit, request, PreloadAdLoadCallback(this))
            }
            Unit
        }

        else -> {
            val descriptor = target as BuiltDescriptor
            DescriptorUtils.combine(descriptor, descriptor.elements)
        }

    }
}
