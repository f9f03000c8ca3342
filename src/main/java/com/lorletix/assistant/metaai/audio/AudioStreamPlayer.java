/*
 * Plays audio from the given input stream at the given sample rate, and lets callers wait for the
 * end of playback. start builds an AudioRecorder around the shared attributes, a lazily resolved
 * Handler and a holder pointing back at this player, then launches a coroutine that receives both.
 * awaitFinished first joins that job and then awaits the completion deferred. stop cancels the job
 * and the deferred and signals the recorder's worker thread.
 */
package com.lorletix.assistant.metaai.audio;

import app.assistant.AudioStreamFrame;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import app.assistant.BoolOps;
import app.assistant.AudioPlayerHolder;
import app.assistant.AudioRecorder;
import app.assistant.ContinuationWithState;
import app.assistant.ContextFactory;
import app.assistant.ContextKeys;
import app.assistant.CoroutineLauncher;
import app.assistant.LazyFactory2;
import app.assistant.LazyValueFactory;
import app.assistant.Preconditions3;
import app.assistant.ResultUtils;
import app.assistant.ScopedProvider;
import app.assistant.SuspendBlock;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Handler;

import java.io.InputStream;

public final class AudioStreamPlayer {
   public static final AudioAttributes ATTRIBUTES = new AudioAttributes.Builder().setContentType(1).setUsage(11).build();
   public final Context context;
   public final InputStream inputStream;
   public final int sampleRate;
   public final ScopedProvider handlerProvider;
   public AudioRecorder recorder;
   public final ScopedProvider contextProvider;
   /**
    * Volatile because start, stop and awaitFinished may read and write it from different threads;
    * null before start and after stop.
    */
   public volatile Job playbackJob;
   /**
    * Created once in the constructor and only cancelled by stop here, so an awaitFinished call
    * after stop ends with the cancellation instead of returning normally.
    */
   public CompletableDeferred completion;

   public AudioStreamPlayer(Context context, InputStream stream, int sampleRate) {
      // The stream must be non-null; a null one fails here before any field is set.
      Preconditions3.checkNotNull(stream, 1);
      this.sampleRate = sampleRate;
      this.inputStream = stream;
      this.context = context;
      this.handlerProvider = LazyValueFactory.create(ContextKeys.AUDIO_HANDLER);
      this.contextProvider = LazyFactory2.create(context, ContextKeys.CONTEXT_SERVICE);
      this.completion = CompletableDeferredKt.CompletableDeferred(null);
   }

   // Suspends until the playback job has finished and the completion signal is set.
   public final Object awaitFinished(Continuation continuation) {
      AudioStreamPlayer player;
      ContinuationWithState state;
      label64: {
         // Reuse the caller's continuation when it is already this state machine.
         if(continuation instanceof ContinuationWithState) {
            state = (ContinuationWithState)continuation;
            if(state.typeId == 16 && (state.label & Integer.MIN_VALUE) != 0) {
               // Adding MIN_VALUE wraps around and clears the sign bit that marks a resumed call,
               // e.g. 0x80000001 becomes label 1.
               state.label += Integer.MIN_VALUE;
               break label64;
            }
         }

         state = new AudioStreamFrame(this, continuation, 16);
      }

      Object result = state.result;
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = state.label;
      // Label 1 resumes after the job join, label 2 after the completion await; any other value is
      // a broken state.
      if(label != 0) {
         if(label != 1) {
            if(label != 2) {
               throw BoolOps.invalidCoroutineState();
            }

            // Rethrows a failure from the completion await, such as the cancellation stop causes.
            ResultUtils.throwOnFailure(result);
            return Unit.INSTANCE;
         }

         player = (AudioStreamPlayer)state.owner;
         ResultUtils.throwOnFailure(result);
      } else {
         ResultUtils.throwOnFailure(result);
         Job job = this.playbackJob;
         if(job != null) {
            // The player is saved in the state because the locals are lost if join suspends.
            state.owner = this;
            state.label = 1;
            if(job.join(state) == suspended) {
               return suspended;
            }

            player = this;
         } else {
            player = this;
         }
      }

      // Reached with or without a job, so a player that was never started still waits on
      // completion.
      CompletableDeferred pending = player.completion;
      state.owner = null;
      state.label = 2;
      if(((Deferred)pending).await(state) == suspended) {
         return suspended;
      } else {
         return Unit.INSTANCE;
      }
   }

   public final void start() {
      AudioPlayerHolder holder = new AudioPlayerHolder(this);
      Handler handler = (Handler)ScopedProvider.getValue(this.handlerProvider);
      AudioRecorder audioRecorder = new AudioRecorder(ATTRIBUTES, handler, holder, this.sampleRate);
      CoroutineScope coroutineContext = ContextFactory.defaultContext();
      // The job is published before the recorder field is assigned, and the coroutine is handed
      // the recorder directly rather than reading the field.
      this.playbackJob = CoroutineLauncher.launch(new SuspendBlock(this, null, audioRecorder, 31), coroutineContext);
      this.recorder = audioRecorder;
   }

   public final void stop() {
      Job job = this.playbackJob;
      if(job != null) {
         // Cancellation is requested only; it is not waited on here.
         job.cancel(null);
      }

      this.playbackJob = null;
      this.completion.cancel(null);
      AudioRecorder audioRecorder = this.recorder;
      if(audioRecorder != null) {
         // The flag is set before the interrupt, so the worker thread can see the stop request
         // when the interrupt wakes it from a blocking call.
         audioRecorder.stopRequested = true;
         audioRecorder.workerThread.interrupt();
      }

      this.recorder = null;
   }
}
