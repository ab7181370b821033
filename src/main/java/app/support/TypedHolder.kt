/*
 * One class plays many roles, chosen by the constructor. The constructor sets kind and fills
 * target with the object that role works on: a latch, a consent map, an application context, a
 * state cell of counters, an emoji edit-text helper or a caller-supplied object. Each method casts
 * target to the type its role expects. The copy-builder methods return the holder unchanged, and
 * the visitor methods wrap a target container in reflection references. The task listener
 * callbacks release a shared latch, and the view-component path needs view() before build().
 */
package app.support

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.core.view.e1_2

import com.raltelix.android.MainApplication
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.common.internal.u
import com.google.android.gms.internal.ads.ia1

import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions

import annotations.AnnotationSet
import annotations.BoundComponent
import builtins.BuiltInFunction
import app.consent.SingletonComponentImpl
import app.consent.ViewComponentImpl
import declarations.ClassDeclaration
import declarations.ConstructorDeclaration
import declarations.GetterDeclaration
import declarations.ModuleDeclaration
import declarations.PackageFragmentDeclaration
import declarations.PackageViewDeclaration
import declarations.PropertyDeclaration
import declarations.ReceiverDeclaration
import declarations.SetterDeclaration
import declarations.TypeParameterDeclaration
import declarations.ValueParameterDeclaration
import descriptors.DeclarationOwner
import descriptors.DescriptorCopyBuilder
import descriptors.DescriptorVisibility
import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor
import emoji.EmojiEditableFactory
import emoji.EmojiTextWatcher
import emojihelper.EditTextHelper
import flows.StateCell
import flows.StateCells
import measurement.ConsentSource
import measurement.ConsentType
import measurement.EventLogger
import measurement.LogChannel
import measurement.LogDispatcher
import measurement.MeasurementService
import measurement.MeasurementWorker
import names.SimpleName
import reflection.DeclarationContainer
import reflection.FunctionReference
import reflection.MutableProperty0
import reflection.MutableProperty1
import reflection.MutableProperty2
import reflection.Property0
import reflection.Property1
import reflection.Property2
import storage.SimpleLock
import tasks.CanceledListener
import tasks.FailureListener
import tasks.SuccessListener
import typedecls.TypeAliasDeclaration
import types.TypeRef

import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

/** Multi-role holder; [kind] selects the role and [target] holds the object that role works on. */
@Suppress("UNCHECKED_CAST")
open class TypedHolder : ViewComponentBuilder, ComponentSupplier, SimpleLock, EventLogger, DescriptorCopyBuilder,
    e_2, SuccessListener<Any?>, FailureListener, CanceledListener, DescriptorVisitor<Any?, Unit> {
    /**
     * Fixed at construction: the Char, Any and Byte constructors take kind from the caller, and
     * the others set 13, 9, 1, 8 or 2.
     */
    @JvmField
    val kind: Int

    /**
     * Each method casts target to the type its role needs, so calling a method meant for another
     * role fails on the cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null; view() fills it later, before build().
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 17 gets a one-count latch, released by the task listener callbacks. Any other kind gets
     * an empty consent map.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        target =
            when (kind) {
                17 -> CountDownLatch(1)
                else -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            }
    }

    /**
     * Stores the application context taken from the given context, not the passed object itself.
     */
    constructor(context: Context) {
        kind = 13
        u.h(context)
        val applicationContext = context.applicationContext
        u.h(applicationContext)
        target = applicationContext
    }

    /**
     * Copies into a new map, so later changes to the caller's map and to this holder's map stay
     * separate.
     */
    constructor(consent: EnumMap<ConsentType, ConsentSource>) {
        kind = 9
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        target = copy
        copy.putAll(consent)
    }

    constructor(initial: Boolean) {
        kind = 1
        target = AtomicBoolean(initial)
    }

    /**
     * Attaches an EmojiTextWatcher to the field and keeps field and watcher together in the
     * EditTextHelper stored as target.
     */
    constructor(editText: EditText) {
        kind = 8
        val helper = EditTextHelper()
        helper.editText = editText
        val watcher = EmojiTextWatcher(editText)
        helper.watcher = watcher
        editText.addTextChangedListener(watcher)
        // The shared factory is created once, under EmojiEditableFactory.lock with a re-check
        // inside, so concurrent constructors cannot create two. The ChangeWatcher class lookup
        // runs only at that point; if it fails, the factory is still installed.
        if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        EmojiEditableFactory.watcherClass =
                            Class.forName(
                                "android.text.DynamicLayout\$ChangeWatcher",
                                false,
                                EmojiEditableFactory::class.java.classLoader,
                            )
                    } catch (e: Throwable) {
                        // Optional platform class; the factory is used without it.
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance)
        target = helper
    }

    constructor(size: Int) {
        kind = 2
        // Starts one zero counter per table index, held in a StateCell so onTablesInvalidated can
        // swap whole arrays atomically.
        target = StateCells.create(IntArray(size))
    }

    override fun visitTypeAlias(
        declaration: TypeAliasDeclaration,
        data: Unit,
    ): Any? = null

    override fun visitConstructor(
        declaration: ConstructorDeclaration,
        data: Unit,
    ): Any? = visitFunction(declaration, data)

    /**
     * This and the other copy-builder setters ignore their argument and return this. Only
     * buildDescriptor yields a result, the BuiltInFunction held in target.
     */
    override fun markHidden(): DescriptorCopyBuilder = this

    /** Bumps the invalidation counter of every table in [tableIds]. */
    fun onTablesInvalidated(tableIds: Set<Int>) {
        // Builds a fresh array instead of mutating the current one, so a new array is published
        // only through compareAndSet. The loop retries when another thread replaced the array
        // meanwhile. Ids outside the array's range are ignored. Example: [0,2,5] with {1} becomes
        // [0,3,5].
        if (!tableIds.isEmpty()) {
            val counters = target as StateCell<IntArray>
            do {
                val current = counters.value
                val updated = IntArray(current.size)
                for (i in current.indices) {
                    updated[i] = if (tableIds.contains(i)) current[i] + 1 else current[i]
                }
            } while (!counters.compareAndSet(current, updated))
        }
    }

    fun logAtLevel(
        level: Int,
        message: String?,
        args: List<*>,
        fromService: Boolean,
        isLocal: Boolean,
    ) {
        // target must be a LogDispatcher whose owner is a MeasurementService; the logger is
        // checked for initialization before any channel is read.
        val dispatcher: BoundComponent = target as LogDispatcher
        val logger = (dispatcher.owner as MeasurementService).logger
        MeasurementService.ensureInitialized(logger)
        // Level 1 goes to trace, 2 to an error channel, 4 to info and 5 to a warning channel; any
        // other level, including 3, goes to debug. For error and warning, fromService takes
        // priority, then a non-local call picks the client channel. Example: level 5 with
        // fromService false and isLocal true gives warning.
        val channel: LogChannel =
            when (level - 1) {
                0 -> logger.trace
                1 ->
                    if (fromService) {
                        logger.serviceError
                    } else if (!isLocal) {
                        logger.clientError
                    } else {
                        logger.error
                    }
                3 -> logger.info
                4 ->
                    if (fromService) {
                        logger.serviceWarning
                    } else if (!isLocal) {
                        logger.clientWarning
                    } else {
                        logger.warning
                    }
                else -> logger.debug
            }
        // One to three args use the matching overloads. Zero or more than three args write only
        // the message, dropping the args.
        when (args.size) {
            1 -> channel.writeWithArg(args[0], message)
            2 -> channel.writeWithTwoArgs(args[0], message, args[1])
            3 -> channel.writeWithThreeArgs(message, args[0], args[1], args[2])
            else -> channel.write(message)
        }
    }

    fun setSourceFromCode(
        type: ConsentType,
        code: Int,
    ) {
        // Both -20 and 0 map to API, and unknown codes record UNSET. Example: 30 gives
        // INITIALIZATION.
        val source =
            when (code) {
                -30 -> ConsentSource.TCF
                -20 -> ConsentSource.API
                -10 -> ConsentSource.MANIFEST
                0 -> ConsentSource.API
                30 -> ConsentSource.INITIALIZATION
                else -> ConsentSource.UNSET
            }
        (target as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    fun setSource(
        type: ConsentType,
        source: ConsentSource,
    ) {
        (target as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    override fun setParameters(parameters: List<*>): DescriptorCopyBuilder = this

    override fun visitPackageFragment(
        declaration: PackageFragmentDeclaration,
        data: Unit,
    ): Any? = null

    /**
     * Returns target as it is; none of the builder setters affect it.
     */
    override fun buildDescriptor(): FunctionDescriptor = target as BuiltInFunction

    override fun setName(name: SimpleName): DescriptorCopyBuilder = this

    override fun setKind(kind: Int): DescriptorCopyBuilder = this

    override fun visitReceiver(
        declaration: ReceiverDeclaration,
        data: Unit,
    ): Any? = null

    override fun markSignatureChanged(): DescriptorCopyBuilder = this

    override fun preserveSource(): DescriptorCopyBuilder = this

    override fun get(): Any {
        // Each call wraps target, as MainApplication, in a new ApplicationContextModule and
        // returns a new SingletonComponentImpl, so repeated calls get separate components.
        val module = Preconditions.checkNotNull(ApplicationContextModule(target as MainApplication?))
        Preconditions.checkBuilderRequirement(module, ApplicationContextModule::class.java)
        return SingletonComponentImpl(module)
    }

    override fun dropOriginal(): DescriptorCopyBuilder = this

    override fun copyOverrides(): DescriptorCopyBuilder = this

    override fun visitGetter(
        declaration: GetterDeclaration,
        data: Unit,
    ): Any? = visitFunction(declaration, data)

    override fun visitTypeParameter(
        declaration: TypeParameterDeclaration,
        data: Unit,
    ): Any? = null

    override fun setVisibility(visibility: DescriptorVisibility): DescriptorCopyBuilder = this

    /**
     * lock and unlock need target to be a ReentrantLock; none of the typed constructors create
     * one.
     */
    override fun lock() {
        (target as ReentrantLock).lock()
    }

    override fun visitSetter(
        declaration: SetterDeclaration,
        data: Unit,
    ): Any? = visitFunction(declaration, data)

    override fun setReturnType(type: TypeRef): DescriptorCopyBuilder = this

    override fun visitValueParameter(
        declaration: ValueParameterDeclaration,
        data: Unit,
    ): Any? = null

    /**
     * All three task callbacks release the kind-17 latch, so a waiter wakes on success, failure or
     * cancellation alike.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(args: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(args: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun setModality(modality: Int): DescriptorCopyBuilder = this

    override fun setReceiver(receiver: ReceiverDeclaration?): DescriptorCopyBuilder = this

    override fun setOwner(owner: DeclarationOwner): DescriptorCopyBuilder = this

    /**
     * Functions, plus constructors, getters and setters routed here, become FunctionReferences
     * over the target container. The other declaration visits return null.
     */
    override fun visitFunction(
        descriptor: FunctionDescriptor,
        data: Unit,
    ): Any? = FunctionReference(target as DeclarationContainer, descriptor)

    override fun markSynthesized(): DescriptorCopyBuilder = this

    override fun toString(): String =
        when (kind) {
            // Kind 9 renders "1" followed by one source code per ConsentType in enum order, using
            // UNSET's code for missing types. The string therefore holds one leading char plus one
            // code per type.
            9 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    val source = (target as EnumMap<ConsentType, ConsentSource>)[type] ?: ConsentSource.UNSET
                    builder.append(source.code)
                }
                builder.toString()
            }
            else -> super.toString()
        }

    override fun markHiddenForResolution(): DescriptorCopyBuilder = this

    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopyBuilder = this

    override fun view(view: View): ViewComponentBuilder {
        // Stores the view as target for build(); returning this lets the calls chain.
        target = Preconditions.checkNotNull(view)
        return this
    }

    override fun visitClass(
        declaration: ClassDeclaration,
        data: Unit,
    ): Any? = null

    override fun visitModule(
        declaration: ModuleDeclaration,
        data: Unit,
    ): Any? = null

    override fun visitPackageView(
        declaration: PackageViewDeclaration,
        data: Unit,
    ): Any? = null

    override fun visitProperty(
        descriptor: PropertyDeclaration,
        data: Unit,
    ): Any? {
        val container = target as DeclarationContainer
        // The receiver count (0 to 2) together with isVar picks one of six wrappers. Example: a
        // var with only a dispatch receiver gives MutableProperty1.
        val receiverCount =
            (if (descriptor.dispatchReceiver != null) 1 else 0) + (if (descriptor.extensionReceiver != null) 1 else 0)
        if (descriptor.isVar) {
            when (receiverCount) {
                0 -> return MutableProperty0(container, descriptor)
                1 -> return MutableProperty1(container, descriptor)
                2 -> return MutableProperty2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return Property0(container, descriptor)
                1 -> return Property1(container, descriptor)
                2 -> return Property2(container, descriptor)
            }
        }
        throw ia1("Unsupported property: $descriptor")
    }

    override fun logEvent(
        appId: String?,
        name: String?,
        params: Bundle?,
    ) {
        // target must be a MeasurementWorker. A null or empty appId logs an error, only if the
        // worker has a service, and drops the event. Otherwise the event is posted to the worker's
        // scheduler with 10 and false.
        val worker = target as MeasurementWorker
        if (TextUtils.isEmpty(appId)) {
            val service = worker.service
            if (service != null) {
                val logger = service.logger
                MeasurementService.ensureInitialized(logger)
                logger.error.writeWithArg(name, "AppId not known when logging event")
            }
            return
        }
        worker.scheduler().post(e1_2(this, appId, name, params, 10, false))
    }

    override fun build(): ViewComponent {
        // Fails unless view() has supplied a view; the new ViewComponentImpl is not handed that
        // view.
        Preconditions.checkBuilderRequirement(target as View?, View::class.java)
        return ViewComponentImpl()
    }
}
