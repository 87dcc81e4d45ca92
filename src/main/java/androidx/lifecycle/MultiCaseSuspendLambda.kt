/*
 * Bundles thirteen separate suspend lambdas into one class, and classId picks which body create
 * and invokeSuspend run. The bodies cover running a lifecycle block on the main dispatcher,
 * loading into a reference, completing a deferred, collecting work constraints, DataStore reads
 * and writes, database transactions, crop output, logo fetching, preference updates, a listenable
 * future, a channel-backed flow and observed-table trigger syncing. invoke calls create to copy
 * the captured values into a fresh instance bound to the new continuation, then runs invokeSuspend
 * with a unit result. Each body is a resumable state machine: label records where to continue, and
 * capture0, capture1 and scratch hold both the captured arguments and the values that must survive
 * a suspension.
 */
package androidx.lifecycle

import android.content.Context
import android.graphics.Bitmap
import channelerrors.ClosedSendChannelException
import channelfactory.ChannelFactory
import channelflow.ChannelFlow
import channels.ClosedResult
import channels.FailedResult
import channels.OverflowPolicy
import channels.ProducerCoroutine
import collections.CollectionSizes
import collections.ListConversions
import controllers.ConstraintController
import coroutinecontext.ContinuationInterceptor
import coroutinecontext.CoroutineContext
import coroutinecontext.EmptyContext
import coroutinecontext.SuspendContinuation
import coroutinecore.CompletableDeferred
import coroutinecore.CompletableDeferredImpl
import coroutinecore.CompletedExceptionally
import coroutinecore.CoroutineBuilders
import coroutinecore.CoroutineStartMode
import coroutinecore.DispatcherHolder
import coroutinecore.JobSupport
import coroutinecore.Scope
import coroutineimpl.SuspendLambda
import crop.BitmapSampled
import crop.BitmapUtils
import crop.CropResult
import crop.CropTask
import datastore.DataStoreCompletionLambda
import datastore.DataStoreCore
import datastore.DataStoreEmpty
import datastore.DataStoreError
import datastore.DataStoreFinal
import datastore.DataStoreLambda
import datastore.DataStoreState
import datastore.DataStoreValue
import datastore.UpdateMessage
import flow.ChannelFlowBuilder
import flow.DistinctFlow
import flow.Flow
import flow.FlowChannels
import flow.FlowCollector
import flow.FlowOperator
import flow.FlowWithCompletion
import flow.StateFlow
import flow.ThrowingCollector
import functions.SuspendFunction2
import imagetypes.ImageCategory
import intrinsics.CoroutineSingletons
import lambdas.ConstraintCollector
import lambdas.FilterBlock
import lambdas.LifecycleBlock
import lambdas.PreferenceUpdateBlock
import lambdas.SuspendBlock
import lambdas.TransactionBody
import loading.SuspendingSource
import logos.LogoRepository
import mainloader.MainDispatcherLoader
import preferences.EditBlock
import preferences.PreferenceKey
import refs.ObjectRef
import results.ResultChecks
import room.DatabaseConnection
import room.InvalidationTracker
import room.ObserveOp
import room.ObservedTableStates
import room.PooledConnection
import room.SyncTriggersBlock
import room.TransactionType
import settings.SettingsRepository
import stdlib.ResultValue
import stdlib.UnitValue
import tracking.ConstraintsListener
import tracking.FlowWrapper
import work.JobListenableFuture
import workconstraints.WorkConstraintsTracker
import workspec.WorkSpec
import java.util.concurrent.locks.ReentrantLock

// Suspend lambdas of several call sites, selected by classId
class MultiCaseSuspendLambda : SuspendLambda, SuspendFunction2 {
    /**
     * Resume point inside the current body: 0 is the first entry, and each suspending call is
     * preceded by storing the next label so the resumed invokeSuspend jumps to the matching
     * branch; any label a body does not expect throws.
     */
    var label: Int = 0
    /**
     * Chooses the body in create and invokeSuspend and never changes after construction; the two
     * typed constructors fix it at 5 and 2, and any value above 11 ends up as 12 after create.
     */
    val classId: Int
    /**
     * First captured value; bodies 4 and 12 also overwrite it to carry a DataStoreValue or a
     * ReentrantLock across a suspension.
     */
    var capture0: Any? = null
    /**
     * Second captured value, assigned only in the constructors.
     */
    val capture1: Any?
    var scratch: Any? = null

    /**
     * Used by body 5; scratch stays null here and create fills it with the scope argument.
     */
    constructor(dataStore: DataStoreCore, block: SuspendFunction2, completion: SuspendContinuation) : super(2, completion) {
        classId = 5
        capture0 = dataStore
        capture1 = block
    }

    /**
     * Used by bodies 3 and 6 to 9, whose first argument lives in scratch, so create can pass the
     * existing scratch straight through and ignore its own argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: SuspendContinuation, classId: Int) : super(2, completion) {
        this.classId = classId
        scratch = first
        capture0 = second
        capture1 = third
    }

    /**
     * scratch is left null; bodies 0 and 11 get it from create, while 1 and 10 never read the
     * create argument.
     */
    constructor(first: Any?, second: Any?, completion: SuspendContinuation, classId: Int) : super(2, completion) {
        this.classId = classId
        capture0 = first
        capture1 = second
    }

    /**
     * Only capture1 is set, which leaves capture0 free for bodies 4 and 12 to use as saved state.
     */
    constructor(first: Any?, completion: SuspendContinuation, classId: Int) : super(2, completion) {
        this.classId = classId
        capture1 = first
    }

    /**
     * Used by body 2; scratch receives the scope in create and is later replaced by the deferred.
     */
    constructor(deferred: CompletableDeferredImpl, block: SuspendFunction2, completion: SuspendContinuation) : super(2, completion) {
        classId = 2
        capture0 = deferred
        capture1 = block
    }

    /**
     * Builds a fresh instance for continuation p2 with p1 as its argument and starts it with a
     * unit result; for classId 10 the value of invokeSuspend, including a suspension marker, is
     * dropped and unit is returned instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as SuspendContinuation) as MultiCaseSuspendLambda
        if (classId == 10) {
            val unit = UnitValue.INSTANCE
            lambda.invokeSuspend(unit)
            return unit
        }
        return lambda.invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Never mutates this instance: each case copies the captures into a new one, so the same
     * lambda can be invoked repeatedly. Bodies 0, 2, 4, 5, 11 and 12 store value in scratch,
     * bodies 3 and 6 to 9 carry the old scratch over, and bodies 1 and 10 ignore value.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        when (classId) {
            0 -> {
                val lambda = MultiCaseSuspendLambda(capture0, capture1, completion, 0)
                lambda.scratch = value
                return lambda
            }
            1 -> return MultiCaseSuspendLambda(capture0, capture1, completion, 1)
            2 -> {
                val lambda = MultiCaseSuspendLambda(capture0 as CompletableDeferredImpl, capture1 as SuspendFunction2, completion)
                lambda.scratch = value
                return lambda
            }
            3 -> return MultiCaseSuspendLambda(scratch, capture0, capture1, completion, 3)
            4 -> {
                val lambda = MultiCaseSuspendLambda(capture1, completion, 4)
                lambda.scratch = value
                return lambda
            }
            5 -> {
                val lambda = MultiCaseSuspendLambda(capture0 as DataStoreCore, capture1 as SuspendFunction2, completion)
                lambda.scratch = value
                return lambda
            }
            6 -> return MultiCaseSuspendLambda(scratch, capture0, capture1, completion, 6)
            7 -> return MultiCaseSuspendLambda(scratch, capture0, capture1, completion, 7)
            8 -> return MultiCaseSuspendLambda(scratch, capture0, capture1, completion, 8)
            9 -> return MultiCaseSuspendLambda(scratch, capture0, capture1, completion, 9)
            10 -> return MultiCaseSuspendLambda(capture0, capture1, completion, 10)
            11 -> {
                val lambda = MultiCaseSuspendLambda(capture0, capture1, completion, 11)
                lambda.scratch = value
                return lambda
            }
            else -> {
                val lambda = MultiCaseSuspendLambda(capture1, completion, 12)
                lambda.scratch = value
                return lambda
            }
        }
    }

    /**
     * result is unit on first entry or the outcome the last suspended call resumed with;
     * throwOnFailure rethrows a failure at that resume point. Returning the suspension marker
     * tells the caller this coroutine paused and will be resumed later.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (classId) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = scratch as Scope
                        // The immediate variant of the main dispatcher is taken from
                        // MainDispatcherLoader.
                        val mainDispatcher = MainDispatcherLoader.DISPATCHER.immediate
                        // The block receives the lifecycle source, the caller's scope and the
                        // lifecycle block; label 1 is set first so a resume only checks for
                        // failure and returns unit.
                        val block = MainDispatchBlock(capture0 as LifecycleSource, scope, capture1 as LifecycleBlock, null)
                        label = 1
                        if (CoroutineBuilders.withContext(mainDispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                var value = result
                val ref: ObjectRef
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        ref = capture0 as ObjectRef
                        val source = capture1 as SuspendingSource
                        // The reference is kept in scratch because locals do not survive a
                        // suspension; branch 1 reads it back from there.
                        scratch = ref
                        label = 1
                        value = source.load(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ref = scratch as ObjectRef
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // value is either what load returned directly or the result it resumed with, so
                // both paths assign the same loaded object.
                ref.element = value
                return UnitValue.INSTANCE
            }
            2 -> {
                // Completes the deferred with the block's result or its failure
                val deferred: CompletableDeferred
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = scratch as Scope
                        deferred = capture0 as CompletableDeferredImpl
                        val block = capture1 as SuspendFunction2
                        outcome = try {
                            // The deferred replaces the scope in scratch before the block runs, so
                            // branch 1 can still find it after a suspension.
                            scratch = deferred
                            label = 1
                            val value = block.invoke(scope, this)
                            if (value === suspended) {
                                return suspended
                            }
                            value
                        } catch (e: Throwable) {
                            // Exceptions thrown by the block become a failure value instead of
                            // escaping, so the deferred is completed on both outcomes.
                            ResultChecks.createFailure(e)
                        }
                    }
                    1 -> {
                        deferred = scratch as CompletableDeferred
                        outcome = try {
                            ResultChecks.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            ResultChecks.createFailure(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null failure means the block produced a normal value, which completes the
                // deferred directly; otherwise the cause is wrapped so the deferred completes
                // exceptionally.
                val failure = ResultValue.exceptionOrNull(outcome)
                val job: JobSupport = deferred as CompletableDeferredImpl
                if (failure == null) {
                    job.makeCompleting(outcome)
                } else {
                    job.makeCompleting(CompletedExceptionally(failure, false))
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                val spec = capture0 as WorkSpec
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val tracker = scratch as WorkConstraintsTracker
                        // Only controllers whose hasConstraint accepts this work spec are kept;
                        // with none matching, an empty array of flows is combined.
                        val controllers = tracker.controllers as List<*>
                        val matching = ArrayList<Any?>()
                        for (item in controllers) {
                            if ((item as ConstraintController).hasConstraint(spec)) {
                                matching.add(item)
                            }
                        }
                        // sizeOrDefault presizes the list from the matching collection, with 10 as
                        // the fallback size.
                        val flows = ArrayList<Flow>(CollectionSizes.sizeOrDefault(matching, 10))
                        for (item in matching) {
                            val controller = item as ConstraintController
                            // Each matching controller becomes its own channel-backed flow built
                            // with the empty context and the SUSPEND overflow policy.
                            val producer = SuspendBlock(controller, null, 16)
                            flows.add(ChannelFlowBuilder(producer, EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND))
                        }
                        val flowArray = ListConversions.toList(flows).toTypedArray()
                        val combined = FlowWrapper(0, flowArray)
                        val combinedFlow: Flow = combined
                        // The combined flow is wrapped in DistinctFlow unless it is already a
                        // StateFlow, so repeated equal combined values are dropped before reaching
                        // the listener.
                        val distinct: Flow = if (combinedFlow !is StateFlow) DistinctFlow(combined) else combinedFlow
                        // The collector reports combined results to the captured
                        // ConstraintsListener together with the work spec; collection runs until
                        // the flow ends or fails.
                        val collector = ConstraintCollector(1, capture1 as ConstraintsListener, spec)
                        label = 1
                        if (distinct.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                // Emits the current value, then follows later updates
                var value = result
                val unit = UnitValue.INSTANCE
                val dataStore = capture1 as DataStoreCore
                val state: DataStoreState
                val collector: FlowCollector
                // Label 2 is the resume after the first emit: the state and collector saved before
                // it are restored, and execution falls through to following updates.
                if (label == 2) {
                    state = capture0 as DataStoreValue
                    collector = scratch as FlowCollector
                    ResultChecks.throwOnFailure(result)
                } else {
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            collector = scratch as FlowCollector
                            scratch = collector
                            label = 1
                            // The current DataStore state is read by running a DataStoreLambda in
                            // the DataStore's own scope context; the state comes back either here
                            // or as the resumed result in branch 1.
                            value = CoroutineBuilders.withContext(dataStore.scope.coroutineContext, DataStoreLambda(dataStore, null, 2), this)
                            if (value === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            collector = scratch as FlowCollector
                            ResultChecks.throwOnFailure(result)
                        }
                        // Label 3 is the resume after collecting the update flow, which ends the
                        // body with unit.
                        3 -> {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Only a DataStoreValue is emitted; an empty state throws, an error state
                    // rethrows its cause, and a final state ends the body without following any
                    // updates.
                    state = value as DataStoreState
                    if (state is DataStoreValue) {
                        val data = state.value
                        // The collector and state are stored in scratch and capture0 before
                        // emitting so the label 2 branch can recover them.
                        scratch = collector
                        capture0 = state
                        label = 2
                        if (collector.emit(data, this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (state is DataStoreEmpty) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (state is DataStoreError) {
                            throw state.cause
                        }
                        if (state is DataStoreFinal) {
                            return unit
                        }
                    }
                }
                // Updates are built as a chain on the cache flow: a start step, a filter step, a
                // map step that receives the emitted state, a wrapper, and a completion step run
                // by DataStoreCompletionLambda.
                val updates = dataStore.cache.flow
                val onStart = DataStoreLambda(dataStore, null, 0)
                val started = FlowOperator(0, onStart, updates)
                val filterBlock = FilterBlock(2, null)
                val filtered = FlowOperator(2, started, filterBlock)
                val mapBlock = CollectionLambda(state, null, 2)
                val mapped = FlowOperator(1, filtered, mapBlock)
                val wrapped = FlowWrapper(1, mapped)
                val completion = DataStoreCompletionLambda(dataStore, null)
                val flow = FlowWithCompletion(wrapped, completion)
                // The saved references are cleared before the long-running collection, and label 3
                // makes any resume simply return unit.
                scratch = null
                capture0 = null
                label = 3
                // A ThrowingCollector is not collected into; its stored error is rethrown instead.
                if (collector is ThrowingCollector) {
                    throw collector.error
                }
                val emitted = flow.collect(collector, this)
                return if (emitted === suspended) suspended else unit
            }
            5 -> {
                var value = result
                val dataStore = capture0 as DataStoreCore
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = scratch as Scope
                        // The ack deferred is awaited below and supplies the value this body
                        // returns.
                        val ack = CoroutineBuilders.completableDeferred()
                        val currentState = dataStore.cache.currentState()
                        // Each message carries the transform block, the ack, the cached state at
                        // send time and the caller's coroutine context.
                        val message = UpdateMessage(capture1 as SuspendFunction2, ack, currentState, scope.coroutineContext)
                        val actor = dataStore.writeActor
                        val sendResult: Any? = actor.messageQueue.trySend(message)
                        // A closed queue throws its close cause, or ClosedSendChannelException if
                        // it closed without one; a failed send throws an IllegalStateException.
                        if (sendResult is ClosedResult) {
                            val cause = sendResult.cause
                            throw cause ?: ClosedSendChannelException("Channel was closed normally")
                        }
                        if (sendResult is FailedResult) {
                            throw IllegalStateException("Check failed.")
                        }
                        // The first queued message starts the consumer
                        if (actor.remainingMessages.count.getAndIncrement() == 0) {
                            // getAndIncrement returns the count before incrementing, so only the
                            // sender that moves it from 0 to 1 launches the consumer; a second
                            // sender sees 1 and relies on the running consumer.
                            CoroutineBuilders.launch(actor.scope, null, SuspendBlock(actor, null, 15), 3)
                        }
                        label = 1
                        // The awaited value may be the suspension marker, which is returned as is;
                        // on resume, branch 1 leaves value as the resumed result and returns it.
                        value = ack.await(this)
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            6 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val context = scratch as CoroutineContext
                        // The transaction body runs on the captured connection inside the context
                        // taken from scratch.
                        val block = SuspendBlock(capture0 as DatabaseConnection, capture1 as TransactionBody, null, 17)
                        label = 1
                        // The outcome of withContext is returned directly, whether it is the final
                        // value or the suspension marker; branch 1 returns the resumed result.
                        return CoroutineBuilders.withContext(context, block, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            7 -> {
                val bitmap = capture0 as Bitmap
                val task = scratch as CropTask
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The bitmap is written out using the task's context, compress format,
                        // quality and custom output URI, and the returned URI goes into the
                        // result.
                        val uri = BitmapUtils.writeBitmapToUri(task.context, bitmap, task.saveCompressFormat, task.saveCompressQuality, task.customOutputUri)
                        // The bitmap is recycled right after writing, so nothing later in this
                        // body may touch its pixels.
                        bitmap.recycle()
                        // The crop result pairs the written URI with the sample size from the
                        // captured BitmapSampled.
                        val cropResult = CropResult(uri, (capture1 as BitmapSampled).sampleSize)
                        label = 1
                        if (CropTask.deliverResult(task, cropResult, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val fetcher = (scratch as LogoRepository).imageFetcher
                        val context = capture0 as Context
                        val serviceId = capture1 as String
                        val category = ImageCategory.SERVICE
                        label = 1
                        // The fetch uses the repository's image fetcher with the service id, a
                        // fixed request tag and the SERVICE category, and its outcome is returned
                        // directly.
                        return fetcher.fetch(context, serviceId, "GetServiceLogo", category, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            9 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val store = (scratch as SettingsRepository).dataStore
                        // The update block sets the captured preference key to the nullable Long;
                        // it is wrapped in an EditBlock and handed to updateData, whose result is
                        // returned directly.
                        val update = PreferenceUpdateBlock(capture0 as PreferenceKey, capture1 as Long?, null, 3)
                        label = 1
                        return store.updateData(EditBlock(update, null, 1), this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            10 -> {
                val state = label
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    scratch = capture0 as JobListenableFuture
                    label = 1
                    throw IllegalStateException("Not implemented")
                }
                if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On resume, the future saved in scratch is completed by setting its underlying
                // value to the resumed result.
                val future = scratch as JobListenableFuture
                ResultChecks.throwOnFailure(result)
                future.underlying.set(result)
                return UnitValue.INSTANCE
            }
            11 -> {
                var outcome: Any? = UnitValue.INSTANCE
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = scratch as Scope
                        val collector = capture0 as FlowCollector
                        val channelFlow = capture1 as ChannelFlow
                        val flowContext = channelFlow.context
                        val requestedCapacity = channelFlow.capacity
                        // Any capacity other than -3 is kept, and -3 is replaced by -2; for
                        // example 64 stays 64.
                        val capacity = if (requestedCapacity != -3) requestedCapacity else -2
                        val overflow = channelFlow.onBufferOverflow
                        val start = CoroutineStartMode.ATOMIC
                        val producerBlock = SuspendBlock(channelFlow, null, 22)
                        // The channel is created with that capacity and the flow's overflow
                        // policy.
                        val channel = ChannelFactory.create(capacity, overflow, 4)
                        // The producer context merges the collecting scope's context with the
                        // flow's own context.
                        val combined = CoroutineBuilders.newCoroutineContext(scope.coroutineContext, flowContext, true)
                        val defaultDispatcher = DispatcherHolder.DEFAULT
                        // Falls back to the default dispatcher when no interceptor is present
                        val producerContext = if (combined !== defaultDispatcher && combined.get(ContinuationInterceptor.KEY) == null) combined.plus(defaultDispatcher) else combined
                        val producer = ProducerCoroutine(producerContext, channel)
                        // The producer starts ATOMIC with itself as receiver and runs the flow's
                        // producer block, feeding the channel.
                        producer.start(start, producer, producerBlock)
                        label = 1
                        // The channel's items are emitted into the collector; outcome stays unit
                        // unless this call suspended.
                        val emitted = FlowChannels.emitAllFromChannel(collector, producer, true, this)
                        if (emitted === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            else -> {
                // Syncs the observed-table triggers unless already inside a transaction
                val unit = UnitValue.INSTANCE
                val syncLock: ReentrantLock
                val tableStates: ObservedTableStates
                // Label 2 is the resume after the trigger transaction; syncLock is still held
                // here, so a failure must clear syncInProgress and unlock before rethrowing.
                if (label == 2) {
                    syncLock = capture0 as ReentrantLock
                    tableStates = scratch as ObservedTableStates
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        tableStates.syncInProgress = false
                        syncLock.unlock()
                        throw e
                    }
                } else {
                    val connection: PooledConnection
                    val inTransaction: Any?
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            connection = scratch as PooledConnection
                            scratch = connection
                            label = 1
                            // The check may suspend, in which case the boolean arrives as the
                            // resumed result in branch 1.
                            inTransaction = connection.isInTransaction(this)
                            if (inTransaction === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            connection = scratch as PooledConnection
                            ResultChecks.throwOnFailure(result)
                            inTransaction = result
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Inside an existing transaction the body returns at once, without taking any
                    // lock.
                    if (inTransaction as Boolean) {
                        return unit
                    }
                    val tracker = capture1 as InvalidationTracker
                    tableStates = tracker.observedTableStates
                    syncLock = tableStates.syncTriggersLock
                    // syncLock stays held across the transaction, including its suspension, and
                    // every exit path after this point releases it.
                    syncLock.lock()
                    val ops: Array<ObserveOp?>? = try {
                        tableStates.syncInProgress = true
                        val stateLock = tableStates.lock
                        // The inner state lock only guards reading and updating the counts and
                        // observed flags, and it is released in finally before any transaction
                        // starts.
                        stateLock.lock()
                        try {
                            // needsSync is cleared under the lock, so a later call does nothing
                            // until something sets it again.
                            if (tableStates.needsSync) {
                                tableStates.needsSync = false
                                val length = tableStates.tableObserversCount.size
                                val changes = arrayOfNulls<ObserveOp>(length)
                                var changed = false
                                for (i in 0 until length) {
                                    // Example: counts [2, 0, 1] with observed flags [true, true,
                                    // false] give ops [NO_OP, REMOVE, ADD], the flags become
                                    // [true, false, true], and changed is true.
                                    val observed = tableStates.tableObserversCount[i] > 0L
                                    val observedStates = tableStates.tableObservedState
                                    val op: ObserveOp
                                    if (observed != observedStates[i]) {
                                        observedStates[i] = observed
                                        op = if (observed) ObserveOp.ADD else ObserveOp.REMOVE
                                        changed = true
                                    } else {
                                        op = ObserveOp.NO_OP
                                    }
                                    changes[i] = op
                                }
                                // With no change the ops array is null and no transaction runs.
                                if (changed) changes else null
                            } else {
                                null
                            }
                        } finally {
                            stateLock.unlock()
                        }
                    } catch (e: Throwable) {
                        syncLock.unlock()
                        throw e
                    }
                    if (ops != null && ops.isNotEmpty()) {
                        val synced = try {
                            // The table states and lock are saved before the transaction, which
                            // may suspend, so the label 2 branch can release them.
                            scratch = tableStates
                            capture0 = syncLock
                            label = 2
                            // The trigger changes are applied in an IMMEDIATE transaction on the
                            // same connection, using the tracker and the computed ops.
                            connection.withTransaction(TransactionType.IMMEDIATE, SyncTriggersBlock(ops, tracker, connection, null), this)
                        } catch (e: Throwable) {
                            tableStates.syncInProgress = false
                            syncLock.unlock()
                            throw e
                        }
                        if (synced === suspended) {
                            return suspended
                        }
                    }
                }
                // Both the normal and the resumed path end here, clearing the in-progress flag
                // before releasing syncLock.
                tableStates.syncInProgress = false
                syncLock.unlock()
                return unit
            }
        }
    }
}
