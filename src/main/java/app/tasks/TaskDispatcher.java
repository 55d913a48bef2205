/*
 * Runs one of many small, unrelated callbacks chosen by taskType, casting the untyped target and
 * payload to the types that branch expects, so an instance built with objects meant for another
 * branch fails with ClassCastException when run. Branches cover finishing a scheduled job,
 * content-capture and font delivery, creating and registering GL-backed surfaces for single and
 * dual stream sessions, surface-request and use-case bookkeeping, camera interop options, torch
 * control, capture-listener pruning, print-job polling, observer removal and surface or reader
 * cleanup. The three fields are final and the class keeps no state of its own.
 */
package app.tasks;

import activity.ServiceBindTask;
import androidx.activity.OnBackPressedDispatcher;
import activity.ServiceOwner;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.util.ArrayMap;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;

import androidx.lifecycle.MutableLiveData;

import camera2.Camera2Impl;
import camera2.CameraSessionKey;
import camera2.CaptureListener;
import camera2.CaptureSessionTracker;
import camera2.TorchController;
import camera2.UseCaseCamera;

import cameracore.CameraControl;
import androidx.camera.core.impl.LiveDataObservable;
import cameracore.ConfigBuilder;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Observable;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import cameracore.DeferrableSurface;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import cameracore.SessionStateHolder;
import cameracore.UseCaseListener;
import cameracore.UseCaseState;

import cancel.CancellationHandle;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import capture.CaptureCallbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import common.CameraBinding;
import common.CameraFeatureSet;
import common.SessionController;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.core.util.Consumer;

import core.CameraDisconnectHandler;
import androidx.camera.core.Camera;
import core.ReleaseCallback;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import core.UseCaseRemover;

import dualstream.SecondaryFrameListener;
import dualstream.SecondaryStreamSession;
import dualstream.SecondaryStreamSurfaceHolder;

import androidx.core.content.res.ResourcesCompat;

import futures.CameraRequestHolder;
import futures.TaskRunner;

import androidx.camera.core.processing.util.GLUtils;

import interop.CameraState;
import interop.InteropTask;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Ref;

import androidx.camera.core.Logger;

import observable.CameraOwner;

import operations.CameraOperation;

import options.OptionsBuilder;

import persistence.RecordUpdateTask;

import kotlin.jvm.functions.Function0;

import processing.CaptureSurfaceCallback;

import profile.MainHandler;
import profile.ProfileInstallTask;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import stream.StreamConfig;
import stream.StreamFrameListener;
import stream.StreamSession;
import stream.StreamSurfaceHolder;

import java.util.concurrent.Executor;
import util.IconCache;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

public final class TaskDispatcher implements Runnable {
   /**
    * Selects the branch in run; values 0 to 27 have their own cases and any other value falls to
    * the default branch, which treats target as a SessionStateHolder.
    */
   public final int taskType;
   public final Object target;
   public final Object payload;

   public TaskDispatcher(Object target, int taskType, Object payload) {
      this.taskType = taskType;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public void run() {
      // Stays null so the print-job log in case 13 shows null when the job has no info.
      Integer missingState = null;
      switch(this.taskType) {
      case 0: {
         // The value is read but not used.
         int serviceValue = JobInfoSchedulerService.L;
         ((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.payload, false);
         return;
      }
      case 1:
         // Applies the pending content-capture updates held in the sparse array to the manager.
         CaptureCallbacks.applyUpdates((AndroidContentCaptureManager)this.target, (LongSparseArray)this.payload);
         return;
      case 2:
         ((ResourcesCompat.FontCallback)this.target).onFontRetrieved((Typeface)this.payload);
         return;
      case 3: {
         StreamSession session = (StreamSession)this.target;
         Executor executor = session.executor;
         StreamConfig config = (StreamConfig)this.payload;
         // Asks the output config for its surface, passing a callback of kind 1 bound to this
         // session and config, registers the surface with the GL holder and records it in
         // outputSurfaces keyed by the config.
         Surface surface = config.getSurface(executor, (Consumer) new CaptureSurfaceCallback(session, 1, config));
         session.holder.registerOutputSurface(surface);
         session.outputSurfaces.put(config, surface);
         return;
      }
      case 4: {
         StreamSession session = (StreamSession)this.target;
         // Counts one more input surface on the session; this runs before the GL checks, so the
         // count rises even when a check throws.
         session.inputCount++;
         StreamSurfaceHolder holder = session.holder;
         // Both checks must pass before any GL work: the holder must be initialized and this must
         // run on the holder's GL thread, otherwise they throw.
         GLUtils.checkInitializedOrThrow((AtomicBoolean)holder.initialized, true);
         GLUtils.checkGlThreadOrThrow((Thread)holder.glThread);
         int textureId = holder.textureId;
         SurfaceTexture texture = new SurfaceTexture(textureId);
         SurfaceRequest request = (SurfaceRequest)this.payload;
         Size resolution = request.getResolution();
         // Sizes the texture's buffers to the requested resolution, for example 1920 by 1080, so
         // frames arrive at the size the request asked for.
         texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
         Surface surface = new Surface(texture);
         IndexedAction onCancelled = new IndexedAction(session, 3, request);
         Executor executor = session.executor;
         // Registers the cancellation action before providing the surface, so a later cancellation
         // of the request runs IndexedAction kind 3 on the session executor.
         request.addRequestCancellationListener(executor, onCancelled);
         request.provideSurface(surface, executor, (Consumer) (new StreamFrameListener(session, request, texture, surface)));
         // Frame-available callbacks go to the session itself and are delivered on the session's
         // handler.
         texture.setOnFrameAvailableListener(session, session.handler);
         return;
      }
      case 5: {
         StreamConfig config = (StreamConfig)this.target;
         ((Consumer)((AtomicReference)this.payload).get()).accept(new ReleaseCallback(config));
         return;
      }
      case 6: {
         SecondaryStreamSession session = (SecondaryStreamSession)this.target;
         // As in case 4, the input count rises before the GL checks.
         session.inputCount++;
         SurfaceRequest request = (SurfaceRequest)this.payload;
         SecondaryStreamSurfaceHolder holder = session.holder;
         GLUtils.checkInitializedOrThrow((AtomicBoolean)holder.initialized, true);
         GLUtils.checkGlThreadOrThrow((Thread)holder.glThread);
         boolean primary = request.isPrimary();
         // Primary requests wrap the primary GL texture and all others the secondary one, so each
         // SurfaceTexture matches its stream.
         int textureId = primary ? holder.primaryTextureId : holder.secondaryTextureId;
         SurfaceTexture texture = new SurfaceTexture(textureId);
         Size resolution = request.getResolution();
         texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
         Surface surface = new Surface(texture);
         SecondaryFrameListener listener = new SecondaryFrameListener(session, texture, surface);
         request.provideSurface(surface, session.executor, (Consumer) listener);
         // Only the secondary texture gets a frame-available listener; the primary texture is just
         // stored on the session.
         if(primary) {
            session.primaryTexture = texture;
         } else {
            session.secondaryTexture = texture;
            texture.setOnFrameAvailableListener(session, session.handler);
         }
         return;
      }
      case 7: {
         SecondaryStreamSession session = (SecondaryStreamSession)this.target;
         Executor executor = session.executor;
         StreamConfig config = (StreamConfig)this.payload;
         // Same registration as case 3, but the surface callback is built with kind 2 for the
         // secondary session.
         Surface surface = config.getSurface(executor, (Consumer) new CaptureSurfaceCallback(session, 2, config));
         session.holder.registerOutputSurface(surface);
         session.outputSurfaces.put(config, surface);
         return;
      }
      case 8:
         ((CameraBinding)((CameraRequestHolder)this.target).binding).requestHandler.onSurfaceRequested((SurfaceRequest)this.payload);
         return;
      case 9: {
         SessionController controller = (SessionController)this.target;
         SurfaceRequest current = controller.surfaceRequest;
         // Clears the stored request and its pending surface only when the payload is that same
         // request by identity; a different request is left in place.
         if(current != null && current == (SurfaceRequest)this.payload) {
            controller.surfaceRequest = null;
            controller.pendingSurface = null;
         }

         // The cancellation handle is cancelled and cleared whether or not the request matched, so
         // each stored handle is cancelled at most once here.
         CancellationHandle cancellation = controller.cancellation;
         if(cancellation != null) {
            cancellation.cancel();
            controller.cancellation = null;
         }
         return;
      }
      case 10: {
         ServiceOwner owner = (ServiceOwner)this.target;
         OnBackPressedDispatcher binding = (OnBackPressedDispatcher)this.payload;
         // The value is read but not used.
         int ownerValue = ServiceOwner.initMarker;
         ServiceBindTask bindTask = new ServiceBindTask(binding, owner);
         // Registers the bind task, built from the dispatcher and the owner, as an observer of the
         // owner's lifecycle.
         owner.lifecycle.addObserver(bindTask);
         return;
      }
      case 11: {
         Handler handler;
         // From API 28 the handler comes from MainHandler.createAsync on the main looper; older
         // versions use a plain Handler on the main looper.
         if(Build.VERSION.SDK_INT >= 28) {
            handler = MainHandler.createAsync(Looper.getMainLooper());
         } else {
            Looper mainLooper = Looper.getMainLooper();
            handler = new Handler(mainLooper);
         }

         // max(1000, 1) is always 1000, so the jitter is 0 to 999 ms and the install task runs
         // 5000 to 5999 ms later; a jitter of 250 gives 5250 ms.
         int jitter = new Random().nextInt(Math.max(1000, 1));
         Context context = (Context)this.payload;
         handler.postDelayed(new ProfileInstallTask(context, 0), jitter + 5000);
         return;
      }
      case 12:
         // Runs only while the flag is false; once it is set, this branch does nothing.
         if(!((AtomicBoolean)this.target).get()) {
            Camera camera = (Camera)this.payload;
            CameraControlInternal control = ((CameraControlInternal)camera.getCameraControl()).getImplementation();
            // Throws with the given message unless the control's implementation is a Camera2Impl,
            // which the cast below needs.
            IconCache.checkArgument("CameraControl doesn't contain Camera2 implementation.", control instanceof Camera2Impl);
            CameraState cameraState = ((Camera2Impl)control).interopState;
            MutableConfig config = MutableOptionsBundle.create();
            // Builds the options as Camera2 capture request keys: flash mode 0, auto-exposure and
            // auto-white-balance locks on, and autofocus mode 3.
            config.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.FLASH_MODE), Integer.valueOf(0));
            Boolean locked = Boolean.TRUE;
            config.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK), locked);
            config.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK), locked);
            config.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE), Integer.valueOf(3));
            CaptureRequestOptions snapshot = ConfigBuilder.from(config);
            // Replaces the interop builder with a fresh one, dropping any options set before, then
            // a second locked block copies every snapshot option into it at OPTIONAL priority.
            synchronized(cameraState.lock) {
               cameraState.builder = new OptionsBuilder(1);
            }

            synchronized(cameraState.lock) {
               OptionsBuilder builder = cameraState.builder;
               Config.OptionPriority priority = Config.OptionPriority.OPTIONAL;
               for(Config.Option option : (Set<Config.Option>)(Set) snapshot.listOptions()) {
                  builder.config.insertOption(option, priority, snapshot.retrieveOption(option));
               }
            }

            // Starts the interop update of kind 2; the non-cancellation-propagating wrapper keeps
            // a cancel of the returned future from reaching it, and that future is not kept.
            Futures.nonCancellationPropagating(CallbackToFutureAdapter.getFuture(new InteropTask(cameraState, 2)));
         }
         return;
      case 13: {
         // The job is read from the reference when this runs and may still be null, in which case
         // nothing happens.
         PrintJob job = (PrintJob)((Ref.ObjectRef)this.target).element;
         if(job != null) {
            PrintJobInfo info = job.getInfo();
            Log.d("DorneRix", "print job state " + (info != null ? Integer.valueOf(info.getState()) : missingState));
            // The callback fires when the job is queued, started, blocked or completed; a failed
            // or cancelled job, or one still being created, does not trigger it.
            if(job.isQueued() || job.isStarted() || job.isBlocked() || job.isCompleted()) {
               ((Function0)this.payload).invoke();
            }
         }
         return;
      }
      case 14: {
         Camera2Impl control = (Camera2Impl)this.target;
         // Applies the session config update and gets its version; a future built from that
         // version is passed with the caller's completer and a direct executor to
         // TaskRunner.propagate.
         long version = control.updateSessionConfig();
         TaskRunner.propagate(true, CallbackToFutureAdapter.getFuture(new RecordUpdateTask(control, version)), (CallbackToFutureAdapter.Completer)this.payload, CameraXExecutors.directExecutor());
         return;
      }
      case 15: {
         CameraFeatureSet callbackSet = ((Camera2Impl)this.target).callbackSet;
         HashSet callbacks = (HashSet)callbackSet.callbacks;
         CameraCaptureCallback key = (CameraCaptureCallback)this.payload;
         // Removes the callback from both the callback set and its executor map so neither keeps
         // an entry for it.
         callbacks.remove(key);
         ((ArrayMap)callbackSet.executors).remove(key);
         return;
      }
      case 16: {
         CaptureSessionTracker tracker = (CaptureSessionTracker)this.target;
         // Listeners whose onResult returns true are collected and removed after the loop, since
         // removing from the HashSet while iterating it would throw
         // ConcurrentModificationException.
         HashSet finished = new HashSet<>();
         HashSet listeners = (HashSet)tracker.listeners;
         for(CaptureListener listener : (HashSet<CaptureListener>)listeners) {
            if(listener.onResult((TotalCaptureResult)this.payload)) {
               finished.add(listener);
            }
         }

         if(!finished.isEmpty()) {
            listeners.removeAll(finished);
         }
         return;
      }
      case 17:
         ((Surface)this.target).release();
         ((SurfaceTexture)this.payload).release();
         return;
      case 18: {
         UseCaseCamera camera = (UseCaseCamera)this.target;
         CameraSessionKey sessionKey = camera.sessionKey;
         CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.payload;
         // Without a session key the camera is reported as not attached; otherwise the attach
         // state decides for the key's camera id.
         if(sessionKey == null) {
            completer.set(Boolean.FALSE);
         } else {
            String cameraId = UseCaseCamera.idOf(sessionKey);
            completer.set(camera.attachState.isAttached(cameraId));
         }
         return;
      }
      case 19: {
         UseCaseCamera camera = (UseCaseCamera)this.target;
         String useCaseId = (String)this.payload;
         camera.debugLog("Use case " + useCaseId + " INACTIVE", null);
         LinkedHashMap states = (LinkedHashMap)camera.attachState.states;
         // Marks the use case inactive and drops its entry only if it is also not attached, so an
         // entry stays while either flag is true; an unknown id changes nothing, but the session
         // is still updated.
         if(states.containsKey(useCaseId)) {
            UseCaseState state = (UseCaseState)states.get(useCaseId);
            state.active = false;
            if(!state.attached) {
               states.remove(useCaseId);
            }
         }

         camera.updateSession();
         return;
      }
      case 20: {
         ImageReaderProxy update = (ImageReaderProxy)this.payload;
         ((UseCaseListener)this.target).onUpdate(update);
         return;
      }
      case 21: {
         CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.payload;
         TorchController torch = (TorchController)this.target;
         // Without a flash unit the completer, if there is one, fails with IllegalStateException
         // and nothing else changes.
         if(!torch.hasFlashUnit) {
            if(completer != null) {
               completer.setException(new IllegalStateException("No flash unit"));
            }
         } else {
            boolean active = torch.active;
            MutableLiveData torchState = torch.torchState;
            // When the torch controller is not active, state 0 is posted and the request fails as
            // cancelled without calling the control.
            if(!active) {
               TorchController.postState(torchState, 0);
               if(completer != null) {
                  completer.setException(new androidx.camera.core.CameraControl.OperationCanceledException("Camera is not active."));
               }
            } else {
               // Turns the torch off, posts state 0, fails any earlier pending completer as
               // superseded, then stores this completer, possibly null, as the pending one.
               torch.targetEnabled = false;
               torch.control.setTorchEnabled(false);
               TorchController.postState(torchState, 0);
               CallbackToFutureAdapter.Completer pending = torch.pendingCompleter;
               if(pending != null) {
                  pending.setException(new androidx.camera.core.CameraControl.OperationCanceledException("There is a new enableTorch being set"));
               }

               torch.pendingCompleter = completer;
            }
         }
         return;
      }
      case 22: {
         CameraOperation operation = (CameraOperation)this.target;
         ((Observable)this.payload).removeObserver(operation);
         return;
      }
      case 23: {
         ((SafeCloseImageReaderProxy)this.target).safeClose();
         SafeCloseImageReaderProxy secondary = (SafeCloseImageReaderProxy)this.payload;
         if(secondary != null) {
            secondary.safeClose();
         }
         return;
      }
      case 24: {
         CameraDisconnectHandler handler = (CameraDisconnectHandler)this.target;
         ((Observable)this.payload).removeObserver(handler);
         return;
      }
      case 25:
         ((UseCaseRemover)this.target).removeRequest((SurfaceRequest)this.payload);
         return;
      case 26: {
         DeferrableSurface surface = (DeferrableSurface)this.target;
         String stackTrace = (String)this.payload;
         try {
            // Blocks until the termination future completes; on success the shared used count
            // drops by one and is logged with the total count.
            surface.terminationFuture.get();
            surface.logCounts(DeferrableSurface.usedCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated");
            return;
         } catch(Exception e) {
            // Any failure of the future, interruption included, is logged with the stack trace
            // passed in and rethrown as IllegalArgumentException with the closed flag and use
            // count read under the surface lock.
            Logger.e("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
            synchronized(surface.lock) {
               Object[] formatArgs = new Object[3];
               Boolean closed = surface.closed;
               int useCount = surface.useCount;
               formatArgs[0] = surface;
               formatArgs[1] = closed;
               formatArgs[2] = useCount;
               String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", formatArgs);
               throw new IllegalArgumentException(message, e);
            }
         }
      }
      case 27:
         ((MutableLiveData)((CameraOwner)this.target).liveData).removeObserver((SessionStateHolder)this.payload);
         return;
      default: {
         SessionStateHolder holder = (SessionStateHolder)this.target;
         // Forwards the result's value only while the holder is active, so results arriving after
         // it is deactivated are dropped.
         if(holder.active.get()) {
            LiveDataObservable.Result result = (LiveDataObservable.Result)this.payload;
            Object value = result.getValue();
            holder.observer.onNewData(value);
         }
         return;
      }
      }
   }
}
