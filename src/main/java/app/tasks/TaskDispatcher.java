package app.tasks;

import activity.ServiceBindTask;
import activity.ServiceBinding;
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

import androidx.lifecycle.C_2;

import camera2.Camera2Impl;
import camera2.CameraSessionKey;
import camera2.CaptureListener;
import camera2.CaptureSessionTracker;
import camera2.TorchController;
import camera2.UseCaseCamera;

import cameracore.CameraControl;
import cameracore.CaptureStageResult;
import cameracore.ConfigBuilder;
import cameracore.ConfigKey;
import cameracore.ConfigOption;
import cameracore.ConfigProvider;
import cameracore.ConfigSnapshot;
import cameracore.DeferrableSurface;
import cameracore.MutableConfig;
import cameracore.OptionPriority;
import cameracore.SessionConfigUpdate;
import cameracore.SessionStateHolder;
import cameracore.SurfaceAttachment;
import cameracore.UseCaseListener;
import cameracore.UseCaseState;

import cancel.CancellationHandle;

import capture.CaptureCallbackHolder;
import capture.CaptureCallbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import common.CameraBinding;
import common.CameraFeatureSet;
import common.SessionController;

import completer.CompleterCallback;

import concurrent.FutureAdapter;

import consumers.CallbackRegistry;

import core.CameraDisconnectHandler;
import core.CameraUnit;
import core.ReleaseCallback;
import core.SurfaceReleaser;
import core.SurfaceRequest;
import core.UseCaseRemover;

import dualstream.SecondaryFrameListener;
import dualstream.SecondaryStreamSession;
import dualstream.SecondaryStreamSurfaceHolder;

import errors.CameraStateException;

import executors.CameraExecutors;

import fonts.FontCallback;

import futures.CameraRequestHolder;
import futures.TaskRunner;

import gl.ThreadGuard;

import interop.CameraState;
import interop.InteropTask;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import lang.PrintJobHolder;

import logging.LogSink;

import observable.CameraOwner;

import operations.CameraOperation;

import options.OptionsBuilder;

import persistence.RecordUpdateTask;

import print.PrintCallback;

import processing.CaptureSurfaceCallback;

import profile.MainHandler;
import profile.ProfileInstallTask;

import requests.CaptureRequestKeys;

import stream.StreamConfig;
import stream.StreamFrameListener;
import stream.StreamSession;
import stream.StreamSurfaceHolder;

import util.CameraHandle;
import util.IconCache;

/**
 * Runs one of many short jobs chosen by taskType. Target and payload are cast to whatever that job
 * needs, so a mismatched pair throws ClassCastException. Any type not listed, including negatives,
 * takes the default branch.
 */
public final class TaskDispatcher implements Runnable {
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
      // Always null; it prints as the state in the print-job log when the job has no info.
      Integer missingState = null;
      switch(this.taskType) {
      case 0: {
         // The value is read but not used.
         int serviceValue = JobInfoSchedulerService.L;
         ((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.payload, false);
         return;
      }
      case 1:
         CaptureCallbacks.applyUpdates((CaptureCallbackHolder)this.target, (LongSparseArray)this.payload);
         return;
      case 2:
         ((FontCallback)this.target).onTypeface((Typeface)this.payload);
         return;
      case 3: {
         StreamSession session = (StreamSession)this.target;
         CameraHandle executor = session.executor;
         StreamConfig config = (StreamConfig)this.payload;
         Surface surface = config.getSurface(executor, new CaptureSurfaceCallback(session, 1, config));
         session.holder.registerOutputSurface(surface);
         session.outputSurfaces.put(config, surface);
         return;
      }
      case 4: {
         StreamSession session = (StreamSession)this.target;
         // The input count goes up before the guard checks, so it is counted even if a check
         // throws.
         session.inputCount++;
         StreamSurfaceHolder holder = session.holder;
         // Both checks must pass before a texture is made from the holder's texture id.
         ThreadGuard.checkInitialized((AtomicBoolean)holder.initialized, true);
         ThreadGuard.checkThread((Thread)holder.glThread);
         int textureId = holder.textureId;
         SurfaceTexture texture = new SurfaceTexture(textureId);
         SurfaceRequest request = (SurfaceRequest)this.payload;
         Size resolution = request.resolution;
         // The buffer matches the requested resolution, for example 1920 by 1080, so frames arrive
         // at that size.
         texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
         Surface surface = new Surface(texture);
         // The cancellation listener is added before the surface is handed over.
         IndexedAction onCancelled = new IndexedAction(session, 3, request);
         CameraHandle executor = session.executor;
         request.addCancellationListener(executor, onCancelled);
         request.provideSurface(surface, executor, new StreamFrameListener(session, request, texture, surface));
         // Frame callbacks for this texture arrive on the session's handler.
         texture.setOnFrameAvailableListener(session, session.handler);
         return;
      }
      case 5: {
         StreamConfig config = (StreamConfig)this.target;
         ((CallbackRegistry)((AtomicReference)this.payload).get()).accept(new ReleaseCallback(config));
         return;
      }
      case 6: {
         SecondaryStreamSession session = (SecondaryStreamSession)this.target;
         session.inputCount++;
         SurfaceRequest request = (SurfaceRequest)this.payload;
         SecondaryStreamSurfaceHolder holder = session.holder;
         ThreadGuard.checkInitialized((AtomicBoolean)holder.initialized, true);
         ThreadGuard.checkThread((Thread)holder.glThread);
         boolean primary = request.primary;
         // Primary requests use the primary texture id and all others the secondary one.
         int textureId = primary ? holder.primaryTextureId : holder.secondaryTextureId;
         SurfaceTexture texture = new SurfaceTexture(textureId);
         Size resolution = request.resolution;
         texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
         Surface surface = new Surface(texture);
         SecondaryFrameListener listener = new SecondaryFrameListener(session, texture, surface);
         request.provideSurface(surface, session.executor, listener);
         // Only the secondary texture gets a frame listener; the primary one is only stored.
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
         CameraHandle executor = session.executor;
         StreamConfig config = (StreamConfig)this.payload;
         Surface surface = config.getSurface(executor, new CaptureSurfaceCallback(session, 2, config));
         session.holder.registerOutputSurface(surface);
         session.outputSurfaces.put(config, surface);
         return;
      }
      case 8:
         ((CameraBinding)((CameraRequestHolder)this.target).binding).requestHandler.handleRequest((SurfaceRequest)this.payload);
         return;
      case 9: {
         SessionController controller = (SessionController)this.target;
         SurfaceRequest current = controller.surfaceRequest;
         // Clears the request only if it is the same instance, so a newer request is left in
         // place.
         if(current != null && current == (SurfaceRequest)this.payload) {
            controller.surfaceRequest = null;
            controller.pendingSurface = null;
         }

         // Any pending cancellation is cancelled and dropped whether or not the request matched.
         CancellationHandle cancellation = controller.cancellation;
         if(cancellation != null) {
            cancellation.cancel();
            controller.cancellation = null;
         }
         return;
      }
      case 10: {
         ServiceOwner owner = (ServiceOwner)this.target;
         ServiceBinding binding = (ServiceBinding)this.payload;
         // The value is read but not used.
         int ownerValue = ServiceOwner.initMarker;
         ServiceBindTask bindTask = new ServiceBindTask(binding, owner);
         owner.lifecycle.addObserver(bindTask);
         return;
      }
      case 11: {
         Handler handler;
         // Handler.createAsync exists only from API 28; older versions get a plain main-looper
         // handler.
         if(Build.VERSION.SDK_INT >= 28) {
            handler = MainHandler.createAsync(Looper.getMainLooper());
         } else {
            Looper mainLooper = Looper.getMainLooper();
            handler = new Handler(mainLooper);
         }

         // The jitter is 0 to 999 ms, so the install runs 5000 to 5999 ms later.
         int jitter = new Random().nextInt(Math.max(1000, 1));
         Context context = (Context)this.payload;
         handler.postDelayed(new ProfileInstallTask(context, 0), jitter + 5000);
         return;
      }
      case 12:
         // Nothing happens once the flag is set.
         if(!((AtomicBoolean)this.target).get()) {
            CameraUnit camera = (CameraUnit)this.payload;
            CameraControl control = ((CameraControl)camera.getCameraControl()).getImplementation();
            IconCache.checkArgument("CameraControl doesn't contain Camera2 implementation.", control instanceof Camera2Impl);
            CameraState cameraState = ((Camera2Impl)control).interopState;
            MutableConfig config = MutableConfig.create();
            config.insert(CaptureRequestKeys.createOption(CaptureRequest.FLASH_MODE), Integer.valueOf(0));
            Boolean locked = Boolean.TRUE;
            config.insert(CaptureRequestKeys.createOption(CaptureRequest.CONTROL_AE_LOCK), locked);
            config.insert(CaptureRequestKeys.createOption(CaptureRequest.CONTROL_AWB_LOCK), locked);
            config.insert(CaptureRequestKeys.createOption(CaptureRequest.CONTROL_AF_MODE), Integer.valueOf(3));
            ConfigSnapshot snapshot = ConfigBuilder.from(config);
            synchronized(cameraState.lock) {
               // The builder is replaced so options from an earlier run do not carry over.
               cameraState.builder = new OptionsBuilder(1);
            }

            synchronized(cameraState.lock) {
               OptionsBuilder builder = cameraState.builder;
               OptionPriority priority = OptionPriority.OPTIONAL;
               for(ConfigOption option : (Set<ConfigOption>)snapshot.listOptions()) {
                  builder.config.insertWithPriority(option, priority, snapshot.retrieve(option));
               }
            }

            TaskRunner.track(FutureAdapter.getFuture(new InteropTask(cameraState, 2)));
         }
         return;
      case 13: {
         PrintJob job = (PrintJob)((PrintJobHolder)this.target).value;
         // Nothing happens when no job is held.
         if(job != null) {
            PrintJobInfo info = job.getInfo();
            Log.d("DorneRix", "print job state " + (info != null ? Integer.valueOf(info.getState()) : missingState));
            // Any other state, such as failed or cancelled, gets no callback.
            if(job.isQueued() || job.isStarted() || job.isBlocked() || job.isCompleted()) {
               ((PrintCallback)this.payload).onAccepted();
            }
         }
         return;
      }
      case 14: {
         Camera2Impl control = (Camera2Impl)this.target;
         long version = control.updateSessionConfig();
         // The version returned by the update is the one the record task stores.
         TaskRunner.propagate(true, FutureAdapter.getFuture(new RecordUpdateTask(control, version)), (CompleterCallback)this.payload, CameraExecutors.directExecutor());
         return;
      }
      case 15: {
         CameraFeatureSet callbackSet = ((Camera2Impl)this.target).callbackSet;
         HashSet callbacks = (HashSet)callbackSet.callbacks;
         ConfigKey key = (ConfigKey)this.payload;
         // The key leaves both the set and the executor map, so the two stay in step.
         callbacks.remove(key);
         ((ArrayMap)callbackSet.executors).remove(key);
         return;
      }
      case 16: {
         CaptureSessionTracker tracker = (CaptureSessionTracker)this.target;
         // Finished listeners are gathered first and removed after the loop, since removing from
         // the HashSet while iterating it would throw ConcurrentModificationException.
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
         CompleterCallback completer = (CompleterCallback)this.payload;
         // With no session key the camera is reported as not attached.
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
         // The state is dropped only when it is now inactive and not attached; an unknown id is
         // skipped.
         if(states.containsKey(useCaseId)) {
            UseCaseState state = (UseCaseState)states.get(useCaseId);
            state.active = false;
            if(!state.attached) {
               states.remove(useCaseId);
            }
         }

         // The session is updated even when the id was unknown.
         camera.updateSession();
         return;
      }
      case 20: {
         SessionConfigUpdate update = (SessionConfigUpdate)this.payload;
         ((UseCaseListener)this.target).onUpdate(update);
         return;
      }
      case 21: {
         CompleterCallback completer = (CompleterCallback)this.payload;
         TorchController torch = (TorchController)this.target;
         // Without a flash unit the call fails at once; a null completer means nobody is told.
         if(!torch.hasFlashUnit) {
            if(completer != null) {
               completer.setException(new IllegalStateException("No flash unit"));
            }
         } else {
            boolean active = torch.active;
            C_2 torchState = torch.torchState;
            if(!active) {
               // While the camera is inactive the state is still posted as 0 before the call
               // fails.
               TorchController.postState(torchState, 0);
               if(completer != null) {
                  completer.setException(new CameraStateException("Camera is not active."));
               }
            } else {
               // Turns the torch off, then fails any pending completer before storing the new one,
               // so the earlier caller is not left waiting.
               torch.targetEnabled = false;
               torch.control.setTorchEnabled(false);
               TorchController.postState(torchState, 0);
               CompleterCallback pending = torch.pendingCompleter;
               if(pending != null) {
                  pending.setException(new CameraStateException("There is a new enableTorch being set"));
               }

               torch.pendingCompleter = completer;
            }
         }
         return;
      }
      case 22: {
         CameraOperation operation = (CameraOperation)this.target;
         ((ConfigProvider)this.payload).removeObserver(operation);
         return;
      }
      case 23: {
         ((SurfaceReleaser)this.target).release();
         SurfaceReleaser secondary = (SurfaceReleaser)this.payload;
         // The second releaser is optional.
         if(secondary != null) {
            secondary.release();
         }
         return;
      }
      case 24: {
         CameraDisconnectHandler handler = (CameraDisconnectHandler)this.target;
         ((ConfigProvider)this.payload).removeObserver(handler);
         return;
      }
      case 25:
         ((UseCaseRemover)this.target).removeRequest((SurfaceRequest)this.payload);
         return;
      case 26: {
         DeferrableSurface surface = (DeferrableSurface)this.target;
         String stackTrace = (String)this.payload;
         try {
            // Blocks until the surface's termination future completes.
            surface.terminationFuture.get();
            // On normal termination the used count drops by one, for example from 3 to 2.
            surface.logCounts(DeferrableSurface.usedCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated");
            return;
         } catch(Exception e) {
            LogSink.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
            // Closed state and use count are read under the surface's lock; this path ends by
            // throwing, so the case never falls through.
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
         ((C_2)((CameraOwner)this.target).liveData).f((SessionStateHolder)this.payload);
         return;
      default: {
         SessionStateHolder holder = (SessionStateHolder)this.target;
         // Data is forwarded only while the holder is active.
         if(holder.active.get()) {
            CaptureStageResult result = (CaptureStageResult)this.payload;
            SurfaceAttachment value = result.value;
            holder.observer.onNewData(value);
         }
         return;
      }
      }
   }
}
