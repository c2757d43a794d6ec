/*
 * Runs one of about thirty small jobs, chosen by the integer kind, on whatever thread executes it.
 * The jobs include draining a SequentialExecutor queue, finishing a trigger URI registration,
 * routing session triggers, stopping an activity through reflection, and handling ad-container
 * messages such as container and WebView setup and teardown, rewards, custom messages, and file
 * writes, deletes and listings. Each job reads its inputs from the untyped owner and value fields
 * and casts them to the types that kind expects, so whoever constructs it must pair the kind with
 * matching objects. Message jobs read a JsonStore from an AdContainerEvent and usually answer with
 * reply(...).send().
 */
package ads.dispatch;

import messaging.CustomMessage;

import query.ListTask;

import executor.SequentialExecutor;

import activity.ActivityLifecycleListener;

import activity.ActivityRecreator;

import ads.container.AdColonyShutdown;
import ads.container.AdContainer;
import ads.container.AdContainerEvent;
import ads.container.AdHolder;
import ads.container.AdMessage;
import ads.container.AdModule;
import ads.container.ControllerBase;
import ads.container.AsyncUtil;
import ads.container.ControllerHolder;
import ads.container.ControllerLauncher;
import ads.container.DateFormats;
import ads.container.DeferredTask;
import ads.container.FileMessageHandler;
import ads.container.FileUtils;
import ads.container.JsonStore;
import ads.container.MessageDispatcher;
import ads.container.ControllerMessageHandler;
import ads.container.MessageReceiver;
import ads.container.ModuleRegistry;
import ads.container.MraidModule;
import ads.container.NativeAdModule;
import ads.container.OverlayView;
import ads.container.PendingList;
import ads.container.ScreenMetrics;
import ads.container.ServiceLocator;
import ads.container.SessionInfo;
import ads.container.TerminalState;
import ads.container.VideoPlayerView;
import ads.container.ViewabilityTask;
import ads.container.WebViewModule;

import session.AdSessionHolder;
import session.ConsentTypes;
import session.ListenerRegistry;
import session.TriggerRequest;

import listeners.SessionListenerHolder;

import consent.ConsentType;

import signals.SignalRequest;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.adcolony.sdk.JsonUtils;
import com.adcolony.sdk.AdColonySdk;
import com.google.android.gms.measurement.internal.PendingTriggerUriRegistration;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import reporting.Logger;

import text.TextJoin;

import json.JsonArrayWrapper;

import nav.NavigationHost;

import format.MatcherResult;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import com.adcolony.sdk.AdColonyAdRegistry;

import dialog.DialogHolder;

import rewarded.AdReward;
import rewarded.RewardedAdEntry;
import rewarded.RewardedAdRouter;

public final class MultiTaskRunnable implements Runnable
{
	/**
	 * Selects the branch taken by both run() and toString(); it is fixed at construction.
	 */
	public final int kind;
	/**
	 * First input of the job, cast differently per kind; for kind 1 it is the SequentialExecutor
	 * whose queue is drained and whose state is updated.
	 */
	public final Object owner;
	/**
	 * Second input of the job; it is not final because kind 1 reuses it to hold the task currently
	 * running and sets it back to null afterwards, which is what toString reports.
	 */
	public Object value;

	/**
	 * Stores all three inputs; the four-argument form below takes them in a different order.
	 */
	public MultiTaskRunnable(int kind, Object value, Object owner) {
		this.kind = kind;
		this.value = value;
		this.owner = owner;
	}

	/**
	 * The boolean argument is not stored and has no effect on any job.
	 */
	public MultiTaskRunnable(Object owner, boolean ignored, Object value, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.value = value;
	}

	/**
	 * Builds the kind 1 worker; value starts null, so until a task is polled toString reports the
	 * executor state instead of a running task.
	 */
	public MultiTaskRunnable(SequentialExecutor executor) {
		this.kind = 1;
		this.owner = executor;
	}

	@Override
	public final void run()
	{
		switch(kind)
		{
			case 1: {
				// sequential executor worker
				try {
					// Only Errors are caught here, since drainQueue already logs RuntimeExceptions
					// from tasks; on an Error the executor is put back to state 1 (IDLE in
					// toString) under the queue lock so a later worker can claim it, then the
					// Error is rethrown.
					drainQueue();
				} catch (Error e) {
					synchronized (((SequentialExecutor) owner).queue) {
						((SequentialExecutor) owner).state = 1;
					}
					throw e;
				}
				break;
			}
			case 0: {
				// completion of an asynchronous trigger URI registration
				final PendingTriggerUriRegistration wrapper = (PendingTriggerUriRegistration) owner;
				FutureHolder future = (FutureHolder) value;
				try {
					// getDone wraps a failed future in ExecutionException, so its cause is
					// unwrapped and the original exception reaches onFailure; any other Throwable
					// is passed on as is, and both paths exit before the service is touched.
					guava.Futures.getDone(future);
				} catch (ExecutionException e) {
					wrapper.onFailure(e.getCause());
					break;
				} catch (Throwable t) {
					wrapper.onFailure(t);
					break;
				}

				// zzt() is called on the service before the flag is read and before either branch
				// changes its h field.
				final zzjk task = (zzjk) wrapper.service;
				task.zzt();

				// With the zzbj.zzcm flag off, only h is cleared and l() runs; with it on, the
				// request's zzb is put under key zzc in the SparseArray from zzk().e(), written
				// back through a(map), and i is set to 1 before l() runs.
				boolean flagEnabled = task.zze().zza(zzbj.zzcm);
				zznk request = (zznk) wrapper.request;
				if (!flagEnabled) {
					task.h = false;
					task.l();
					task.zzj().zzc().zza("registerTriggerAsync ran. uri", request.zza);
					break;
				} else {
					SparseArray map = task.zzk().e();
					map.put(request.zzc, request.zzb);
					task.zzk().a(map);
					task.h = false;
					task.i = 1;
					task.zzj().zzc().zza("Successfully registered trigger URI", request.zza);
					task.l();
					break;
				}
			}
			case 2: {
				SessionListenerHolder holder = (SessionListenerHolder) owner;
				AdSessionHolder sessionHolder = holder.sessionHolder;
				TriggerRequest triggerRequest = (TriggerRequest) value;

				// Only an exactly GRANTED consent type reads from activeRegistry; a null or any
				// other consent type reads from pendingRegistry, and both reads use a ListTask of
				// kind 1 whose resulting list goes to dispatchTriggers.
				ConsentType consentType = triggerRequest.context.adSession.getConsentType();
				List toDispatch;
				if (consentType != null && consentType.equals(ConsentTypes.GRANTED)) {
					ListenerRegistry active = (ListenerRegistry) sessionHolder.activeRegistry;
					active.getClass();
					ListTask query = new ListTask(1, active, triggerRequest);
					toDispatch = (List) active.store.read(query);
				} else {
					ListenerRegistry pending = (ListenerRegistry) sessionHolder.pendingRegistry;
					pending.getClass();
					ListTask query = new ListTask(1, pending, triggerRequest);
					toDispatch = (List) pending.store.read(query);
				}
				sessionHolder.dispatchTriggers(toDispatch);
				break;
			}
			case 3:
				// Rethrows on the running thread with value as the message and owner as the cause,
				// so a failure captured elsewhere surfaces here.
				throw new RuntimeException((String) value, (Throwable) owner);
			case 4:
				((ActivityLifecycleListener) value).activity = owner;
				break;
			case 5:
				((Application) value).unregisterActivityLifecycleCallbacks((ActivityLifecycleListener) owner);
				break;
			case 6: {
				// stops the activity through the framework's hidden stop method
				try {
					Object activity = owner;
					Object handle = value;
					// The reflective handle taking a reason string is preferred when it was
					// resolved; otherwise the older performStop handle is invoked without a
					// reason.
					Method performStopWithReason = ActivityRecreator.performStopWithReason;
					if (performStopWithReason != null) {
						performStopWithReason.invoke(handle, activity, false, "AppCompat recreation");
					} else {
						ActivityRecreator.performStop.invoke(handle, activity, false);
					}
				} catch (RuntimeException e) {
					// A RuntimeException is rethrown only when its class is exactly
					// RuntimeException and its message starts with "Unable to stop"; every
					// subclass, such as a NullPointerException from an unresolved handle, is
					// swallowed, and checked throwables from invoke are only logged.
					if (e.getClass() != RuntimeException.class ||
						e.getMessage() == null ||
						!e.getMessage().startsWith("Unable to stop")) {
						break;
					}
					throw e;
				} catch (Throwable t) {
					Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
				}
				break;
			}
			case 7: {
				String signal = (String) value;
				ControllerBase session = (ControllerBase) owner;
				// A non-empty signal goes to onSuccess and an empty one calls fail(); a null
				// signal would throw at isEmpty.
				if (!signal.isEmpty()) {
					SignalRequest inner = (SignalRequest) session.signalRequest;
					((SignalCallbacks) inner.callbacks).onSuccess(signal);
				} else {
					SignalRequest inner = (SignalRequest) session.signalRequest;
					inner.fail();
				}
				break;
			}
			case 8: {
				// Kinds 8 and 9 both parse owner through AdColonyShutdown.parseMessage and differ
				// only in delivering the result to a MessageReceiver or to a listener.
				final AdMessage adMessage = AdColonyShutdown.parseMessage((String) owner);
				((MessageReceiver) value).receive(adMessage);
				break;
			}
			case 9: {
				final AdMessage message = AdColonyShutdown.parseMessage((String) owner);
				((com.adcolony.sdk.AdColonyAdListener) value).onMessage(message);
				break;
			}
			case 10: {
				AdHolder holder = (AdHolder) owner;
				Context context = AdColonySdk.context;
				AdColonyAdRegistry plugins = (AdColonyAdRegistry) value;
				// When the SDK context is not a TerminalState, the listener gets onClosed once and
				// is cleared, the holder is released, removed from adHolders by its key, and the
				// controller marked inactive; otherwise only notifyClosed is sent with the reload
				// message. In both cases the container is then destroyed and detached.
				if (!(context instanceof TerminalState)) {
					if (holder.listener != null) {
						com.adcolony.sdk.AdColonyAdListener owner2 = holder.listener;
						owner2.onClosed(holder);
						holder.listener = null;
					}
					holder.release();
					ServiceLocator locator = AdColonySdk.controller();
					AdColonyAdRegistry registry = locator.getAdRegistry();
					ConcurrentHashMap sessions = (ConcurrentHashMap) registry.adHolders;
					String key = holder.key;
					sessions.remove(key);
					AdColonySdk.controller().active = false;
				} else {
					JsonStore json = new JsonStore();
					plugins.getClass();
					String message = "Controller was reloaded and current ad was closed";
					AdColonyAdRegistry.notifyClosed(context, json, message);
				}
				if (holder.container != null) {
					AdContainer container = holder.container;
					plugins.destroyContainer(container);
					holder.container = null;
				}
				break;
			}
			case 11: {
				final Context viewContext = (Context) value;
				final VideoPlayerView videoView = (VideoPlayerView) owner;
				videoView.overlay = new OverlayView(videoView, viewContext);
				// The overlay is a square of four density units placed at the container's
				// bottom-left; for example density 2.5 gives a 10 px square with a top margin of
				// container height minus 10.
				int size = (int) (videoView.density * 4.0F);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
				int bottomOffset = videoView.container.height - (int) (videoView.density * 4.0F);
				layoutParams.setMargins(0, bottomOffset, 0, 0);
				layoutParams.gravity = Gravity.NO_GRAVITY;
				videoView.container.addView(videoView.overlay, layoutParams);
				break;
			}
			case 12: {
				// creates or attaches a WebView module inside a container
				final MessageDispatcher dispatcher = (MessageDispatcher) owner;
				final AdContainer container = dispatcher.host;
				final AdContainerEvent event = (AdContainerEvent) value;
				final JsonStore json = event.json;
				// A missing id reads as 0, which is then used as the key for both maps below.
				int containerId = json.getIntOrZero("id");
				boolean isModule = json.getBoolean("is_module");
				final ServiceLocator locator = AdColonySdk.controller();
				WebViewModule webViewModule;
				// An existing module is looked up by module_id and attached and loaded; an unknown
				// id logs a warning, adds a null obstruction and exits without any reply.
				if (isModule) {
					int moduleId = json.getIntOrZero("module_id");
					webViewModule = (WebViewModule) locator.modules.get(moduleId);
					if (webViewModule == null) {
						Logger.warn("Module WebView created with invalid id", 0, 0, false);
						container.addObstruction(null, FriendlyObstructionPurpose.OTHER);
						break;
					}
					webViewModule.attach(event, containerId, container);
					webViewModule.load();
				} else {
					// A RuntimeException while building the WebView disables the SDK through
					// AdColonyShutdown.disable and exits without replying to the event.
					try {
						Context context = container.appContext;
						webViewModule = WebViewModule.create(context, event, containerId, container);
					} catch (RuntimeException e) {
						String errorMessage = e.toString() + ": during WebView initialization.";
						String disableMessage = errorMessage + " Disabling AdColony.";
						AdColonySdk.controller().getLog().log(disableMessage, 0, 0, false);
						AdColonyShutdown.disable();
						container.addObstruction(null, FriendlyObstructionPurpose.OTHER);
						break;
					}
				}

				// The module is registered in both webViews and views under the same id so the
				// destroy job can take it out of both.
				container.webViews.put(containerId, webViewModule);
				container.views.put(containerId, webViewModule);

				JsonStore responseJson = new JsonStore();
				// The reply always carries module_id and, for an MraidModule, also
				// mraid_module_id.
				int viewId = webViewModule.getWebViewModuleId();
				JsonUtils.putInt(viewId, responseJson, "module_id");

				if (webViewModule instanceof MraidModule) {
					MraidModule mraidModule = (MraidModule) webViewModule;
					int adcModuleId = mraidModule.getAdcModuleId();
					JsonUtils.putInt(adcModuleId, responseJson, "mraid_module_id");
				}

				AdContainerEvent responseEvent = event.reply(responseJson);
				responseEvent.send();
				// The obstruction is added only after the reply has been sent.
				container.addObstruction(webViewModule, FriendlyObstructionPurpose.OTHER);
				break;
			}
			case 13: {
				// destroys a WebView module
				final MessageDispatcher dispatcher = (MessageDispatcher) owner;
				final AdContainer container = dispatcher.host;
				final AdContainerEvent event = (AdContainerEvent) value;

				int adViewId = event.json.getIntOrZero("id");
				ServiceLocator locator = AdColonySdk.controller();
				// Both maps are cleared for the id before the check, so an id present in only one
				// map is still removed from it and then reported missing.
				View view = (View) container.views.remove(Integer.valueOf(adViewId));
				WebViewModule webViewModule = (WebViewModule) container.webViews.remove(Integer.valueOf(adViewId));
				if (webViewModule == null || view == null) {
					AdColonyAdRegistry registry = locator.getAdRegistry();
					// The missing id is reported as a string built by TextJoin.join from the
					// numeric id.
					String missingId = TextJoin.join(adViewId, "");
					registry.getClass();
					AdColonyAdRegistry.reportMissing(event.messageType, missingId);
				} else {
					// Native modules are also dropped from the module registry by their adc module
					// id before the view leaves the container.
					if (webViewModule instanceof NativeAdModule) {
						ModuleRegistry moduleRegistry = locator.getModuleRegistry();
						NativeAdModule nativeModule = (NativeAdModule) webViewModule;
						moduleRegistry.getClass();
						moduleRegistry.removeModule(((AdModule) nativeModule).getAdcModuleId());
					}
					container.removeView((View) webViewModule);
				}
				break;
			}
			case 14: {
				final AdModule adModule = (AdModule) value;
				// Messages are dropped when the module has messaging disabled.
				if (!adModule.getEnableMessages()) {
					break;
				}
				final StringBuilder stringBuilder = new StringBuilder();
				// With owner "[m]" and module key "k", the script evaluated is
				// NativeLayer.dispatch_messages(ADC3_update([m]), 'k'); and owner is inserted
				// exactly as given.
				final StringBuilder append = stringBuilder.append("NativeLayer.dispatch_messages(ADC3_update(");
				final String contents = (String) owner;
				String s = append.append(contents).toString();
				String s2 = s + "), '";
				String s3 = s2 + adModule.moduleKey;
				String s4 = s3 + "');";
				adModule.evaluate(s4);
				break;
			}
			case 15: {
				final ControllerHolder holder = (ControllerHolder) owner;
				final AdContainerEvent event = (AdContainerEvent) value;
				final AdColonyAdRegistry manager = holder.registry;
				final JsonStore json = event.json;
				// Kinds 15 and 16 look up the AdHolder for the event id and its listener; an
				// unknown id or an absent listener leaves nothing to do.
				String id = json.optString("id");
				AdHolder ctrl = (AdHolder) ((ConcurrentHashMap) manager.adHolders).get(id);
				if (ctrl != null) {
					com.adcolony.sdk.AdColonyAdListener deliveryCallback = ctrl.listener;
					if (deliveryCallback != null) {
						deliveryCallback.getClass();
					}
				}
				break;
			}
			case 16: {
				final ControllerHolder holder = (ControllerHolder) owner;
				final AdContainerEvent event = (AdContainerEvent) value;
				final AdColonyAdRegistry manager = holder.registry;
				final JsonStore json = event.json;
				String id = json.optString("id");
				AdHolder ctrl = (AdHolder) ((ConcurrentHashMap) manager.adHolders).get(id);
				if (ctrl != null) {
					com.adcolony.sdk.AdColonyAdListener deliveryCallback = ctrl.listener;
					if (deliveryCallback != null) {
						deliveryCallback.getClass();
					}
				}
				break;
			}
			case 17: {
				// builds a new ad container from the controller's request
				ControllerHolder controllerHolder = (ControllerHolder) owner;
				AdColonyAdRegistry manager = controllerHolder.registry;
				manager.getClass();
				Context factoryContext = AdColonySdk.context;
				// Without an SDK context nothing is built and no reply is sent.
				if (factoryContext != null) {
					AdContainerEvent adEvent = (AdContainerEvent) value;
					JsonStore json = adEvent.json;
					String adSessionId = json.optString("ad_session_id");
					Context appContext = factoryContext.getApplicationContext();
					AdContainer container = new AdContainer(appContext);
					// Scale, exposure and offsets start at zero and every view map and list starts
					// empty before the event values are applied.
					container.scaleFactor = 0.0f;
					container.exposure = 0.0d;
					container.offsetX = 0;
					container.offsetY = 0;
					container.appContext = appContext;
					container.adSessionId = adSessionId;
					container.setBackgroundColor(Color.BLACK);
					container.videoViews = new HashMap();
					container.textViews = new HashMap();
					container.webViews = new HashMap();
					container.imageViews = new HashMap();
					container.videoViewIds = new HashMap();
					container.textViewIds = new HashMap();
					container.views = new HashMap();
					container.messageCallbacks = new ArrayList();
					container.messageTypes = new ArrayList();

					JsonStore transparentJson = adEvent.json;
					boolean transparent = transparentJson.getBoolean("transparent");
					// A transparent request replaces the black background set above.
					if (transparent) {
						container.setBackgroundColor(Color.TRANSPARENT);
					}

					int containerId = transparentJson.getIntOrZero("id");
					container.containerId = containerId;
					int width = transparentJson.getIntOrZero("width");
					container.width = width;
					int height = transparentJson.getIntOrZero("height");
					container.height = height;
					int moduleId = transparentJson.getIntOrZero("module_id");
					container.moduleId = moduleId;
					boolean viewabilityEnabled = transparentJson.getBoolean("viewability_enabled");
					container.viewabilityEnabled = viewabilityEnabled;
					// Container id 1 marks the controller view; this is reset to false further
					// down when a nonzero width was requested.
					boolean isControllerView = (container.containerId == 1);
					container.controllerView = isControllerView;
					boolean zero = (container.width == 0);
					ServiceLocator locator = AdColonySdk.controller();
					// Only when both width and height are 0 is the size taken from the screen,
					// either the full-screen rect or the ordinary screen rect depending on
					// usesFullBounds; in that case no layout params are set here.
					if (zero && container.height == 0) {
						Rect rect;
						boolean fullBounds = container.usesFullBounds;
						if (fullBounds) {
							ScreenMetrics metrics = locator.getScreenMetrics();
							rect = metrics.getFullScreenRect();
						} else {
							ScreenMetrics metrics = locator.getScreenMetrics();
							rect = metrics.getScreenRect();
						}
						container.width = rect.width();
						container.height = rect.height();
					} else {
						container.setLayoutParams(new FrameLayout.LayoutParams(container.width, container.height));
					}

					// message handlers for the container's child views
					MessageDispatcher wrapper = new MessageDispatcher(container, 0);
					AdColonySdk.addHandler("VideoView.create", wrapper);
					container.messageCallbacks.add(wrapper);
					wrapper = new MessageDispatcher(container, 1);
					AdColonySdk.addHandler("VideoView.destroy", wrapper);
					container.messageCallbacks.add(wrapper);
					wrapper = new MessageDispatcher(container, 2);
					AdColonySdk.addHandler("WebView.create", wrapper);
					container.messageCallbacks.add(wrapper);
					wrapper = new MessageDispatcher(container, 3);
					AdColonySdk.addHandler("WebView.destroy", wrapper);
					container.messageCallbacks.add(wrapper);
					wrapper = new MessageDispatcher(container, 4);
					AdColonySdk.addHandler("TextView.create", wrapper);
					container.messageCallbacks.add(wrapper);
					wrapper = new MessageDispatcher(container, 5);
					AdColonySdk.addHandler("TextView.destroy", wrapper);
					container.messageCallbacks.add(wrapper);
					wrapper = new MessageDispatcher(container, 6);
					AdColonySdk.addHandler("ImageView.create", wrapper);
					container.messageCallbacks.add(wrapper);
					wrapper = new MessageDispatcher(container, 7);
					AdColonySdk.addHandler("ImageView.destroy", wrapper);
					container.messageCallbacks.add(wrapper);
					container.messageTypes.add("VideoView.create");
					container.messageTypes.add("VideoView.destroy");
					container.messageTypes.add("WebView.create");
					container.messageTypes.add("WebView.destroy");
					container.messageTypes.add("TextView.create");
					container.messageTypes.add("TextView.destroy");
					container.messageTypes.add("ImageView.create");
					container.messageTypes.add("ImageView.destroy");

					Context viewContext = container.appContext;
					// A hidden VideoView is added as the container's first child, before any
					// message has created other views.
					VideoView videoView = new VideoView(viewContext);
					container.videoView = videoView;
					container.videoView.setVisibility(View.GONE);
					container.addView((View) container.videoView);
					container.setClipToPadding(false);

					if (container.viewabilityEnabled) {
						JsonStore eventJson = adEvent.json;
						boolean useViewabilityGroup = eventJson.getBoolean("advanced_viewability");
						// The viewability task is scheduled 200 ms later, carrying the
						// advanced_viewability flag.
						ViewabilityTask viewabilityTask = new ViewabilityTask(0, container, useViewabilityGroup);
						AsyncUtil.runDelayed(viewabilityTask, 200L);
					}

					// The container is registered under its session id before the width check, so
					// it stays registered even when the session lookup below fails and no reply is
					// sent.
					HashMap ads = (HashMap) manager.containers;
					ads.put(adSessionId, container);

					int requestedWidth = json.getIntOrZero("width");
					// A requested width of 0 attaches the container to the session's AdHolder; any
					// other width only clears controllerView, and no AdHolder is touched.
					if (requestedWidth == 0) {
						AdHolder session = (AdHolder) ((ConcurrentHashMap) manager.adHolders).get(adSessionId);
						if (session == null) {
							AdColonyAdRegistry.reportMissing(adEvent.messageType, adSessionId);
							// An unknown session is reported and the job ends without sending the
							// success reply.
							return;
						}
						session.container = container;
					} else {
						container.controllerView = false;
					}

					JsonStore resultJson = new JsonStore();
					JsonUtils.putBoolean(resultJson, "success", true);
					AdContainerEvent result = adEvent.reply(resultJson);
					result.send();
				}
				break;
			}
			case 18: {
				// destroys an ad container
				final ControllerHolder controllerHolder = (ControllerHolder) owner;
				final AdColonyAdRegistry pluginRegistry = controllerHolder.registry;
				pluginRegistry.getClass();

				final AdContainerEvent containerEvent = (AdContainerEvent) value;
				final JsonStore jsonStore = containerEvent.json;
				final String sessionId = jsonStore.optString("ad_session_id");

				HashMap adContainers = (HashMap) pluginRegistry.containers;
				AdContainer adContainer = (AdContainer) adContainers.get(sessionId);

				// An unknown session id is reported and nothing is destroyed.
				if (adContainer == null) {
					AdColonyAdRegistry.reportMissing(containerEvent.messageType, sessionId);
					break;
				}

				pluginRegistry.destroyContainer(adContainer);
				break;
			}
			case 19: {
				// launches the controller
				final ModuleRegistry moduleRegistry = (ModuleRegistry) owner;
				final JsonStore info = AdColonySdk.controller().getDeviceInfo().info;

				JsonStore object = new JsonStore();
				String platform = "android";
				// os_name is written into the device info object, which is then nested under info
				// in the message.
				JsonUtils.putString(info, "os_name", platform);
				String filepathBase = (String) AdColonySdk.controller().getStorage().basePath;
				String filename = "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5";
				// The file path is the storage base path with the fixed name appended directly, so
				// the base path must end with a separator.
				String filepath = filepathBase + filename;
				JsonUtils.putString(object, "filepath", filepath);

				JsonUtils.putObject(object, "info", info);

				// m_origin is 0, and m_id takes the registry's nextMessageId, which is then
				// advanced by one so the next message gets a different id.
				int id = 0;
				JsonUtils.putInt(id, object, "m_origin");
				int currentId = moduleRegistry.nextMessageId;
				JsonUtils.putInt(currentId, object, "m_id");
				currentId++;
				moduleRegistry.nextMessageId = currentId;

				String type = "Controller.create";
				JsonUtils.putString(object, "m_type", type);

				AdContainerEvent event = new AdContainerEvent(object);
				// A RuntimeException while launching the controller disables the SDK instead of
				// propagating to the caller.
				try {
					int launchMode = 1;
					ControllerLauncher launcher = new ControllerLauncher((Context) value, launchMode, event);
					launcher.launch();
				} catch (RuntimeException e) {
					String baseMsg = e.toString();
					String msg = baseMsg + ": during WebView initialization.";
					String msg2 = msg + " Disabling AdColony.";
					AdColonySdk.controller().getLog().log(msg2, 0, 0, false);
					AdColonyShutdown.disable();
				}
				break;
			}
			case 20: {
				// reports a completed rewarded video
				RewardedAdRouter rewardCallback = ((ServiceLocator) owner).rewardedRouter;
				// Missing keys read as 0 or through optString, so an absent reward_amount yields a
				// reward of 0.
				final int rewardAmount = ((AdContainerEvent) value).json.getIntOrZero("reward_amount");
				String rewardName = ((AdContainerEvent) value).json.optString("reward_name");
				boolean rewardSuccess = ((AdContainerEvent) value).json.getBoolean("success");
				String zoneId = ((AdContainerEvent) value).json.optString("zone_id");

				rewardCallback.getClass();
				// Nothing happens when no entry exists for the zone or it has no callback;
				// otherwise onVideoComplete is always called and onUserEarnedReward only when
				// success is true.
				RewardedAdEntry entry = RewardedAdRouter.findRenderer(zoneId);
				if (entry != null) {
					MediationRewardedAdCallback callback = entry.adCallback;
					if (callback != null) {
						callback.onVideoComplete();
						if (rewardSuccess) {
							AdReward reward = new AdReward(rewardName, rewardAmount, 0);
							entry.adCallback.onUserEarnedReward(reward);
						}
					}
				}
				break;
			}
			case 21: {
				// delivers a custom message to its registered handler
				final String moduleId = (String) value;
				try {
					ControllerMessageHandler handler = (ControllerMessageHandler) AdColonySdk.controller().messageHandlers.get(moduleId);
					if (handler != null) {
						String inner = (String) owner;
						CustomMessage msg = new CustomMessage();
						// The text is copied into the message only when either the module id or
						// the text passes AsyncUtil.isValid; any RuntimeException from lookup or
						// handler is swallowed.
						if (AsyncUtil.isValid(moduleId) || AsyncUtil.isValid(inner)) {
							msg.message = inner;
						}
						handler.onMessage(msg);
					}
				} catch (RuntimeException ignored) {
				}
				break;
			}
			case 22: {
				// forwards an IAB hook event to the controller
				final JsonStore eventJson = new JsonStore();
				final JsonStore jsonInner = new JsonStore();
				final SessionInfo sessionInfo = (SessionInfo) owner;
				final int sessionType = sessionInfo.sessionType;
				JsonUtils.putInt(sessionType, jsonInner, "session_type");
				final String sessionId = sessionInfo.sessionId;
				JsonUtils.putString(jsonInner, "session_id", sessionId);
				final String stringValue = (String) value;
				JsonUtils.putString(jsonInner, "event", stringValue);
				JsonUtils.putString(eventJson, "type", "iab_hook");
				final String jsonString = jsonInner.toString();
				JsonUtils.putString(eventJson, "message", jsonString);
				new AdContainerEvent(0, eventJson, "CustomMessage.controller_send").send();
				break;
			}
			case 23: {
				// Kind 23 answers the held callback event with the JsonStore in value.
				DeferredTask holder = (DeferredTask) owner;
				JsonStore json = (JsonStore) value;
				AdContainerEvent event = holder.callback.reply(json);
				event.send();
				break;
			}
			case 24: {
				DialogHolder holder = (DialogHolder) owner;
				// The showing flag is set before show() is called, and the shown dialog is then
				// kept in the holder.
				holder.showing = true;
				AlertDialog.Builder builder = (AlertDialog.Builder) value;
				AlertDialog dialog = builder.show();
				holder.dialog = dialog;
				break;
			}
			case 25: {
				// Kind 25 appends value to the entries list held by owner.
				PendingList listOwner = (PendingList) owner;
				DateFormats component = (DateFormats) value;
				ArrayList list = (ArrayList) listOwner.entries;
				list.add(component);
				break;
			}
			case 26: {
				ControllerLauncher launcher = (ControllerLauncher) value;
				ServiceLocator serviceLocator = (ServiceLocator) owner;
				// The launcher is destroyed before the log is reset.
				launcher.destroy();
				serviceLocator.getLog().reset();
				break;
			}
			case 27: {
				// writes a file
				FileMessageHandler fileHandler = (FileMessageHandler) owner;
				fileHandler.fileUtils.getClass();
				AdContainerEvent event = (AdContainerEvent) value;
				JsonStore json = event.json;
				String filepath = json.optString("filepath");
				String data = json.optString("data");
				String encoding = json.optString("encoding");
				String utf8Str = "utf8";
				// Only the exact string utf8 counts as plain text; any other encoding, including
				// an empty one when the key is missing, passes false to the write.
				boolean isPlainText = encoding.equals(utf8Str);
				// Storage is checked before any file operation in kinds 27, 28 and the listing
				// job.
				AdColonySdk.controller().getStorage().checkStorage();
				JsonStore resultJson = new JsonStore();
				try {
					// The success reply is sent only after the write returns; an IOException is
					// answered through Logger.respond with success false.
					FileUtils.write(filepath, data, isPlainText);
					JsonUtils.putBoolean(resultJson, "success", true);
					AdContainerEvent result = event.reply(resultJson);
					result.send();
				} catch (IOException e) {
					Logger.respond(resultJson, "success", false, event, resultJson);
				}
				FileUtils.release(fileHandler.fileUtils);
				break;
			}
			case 28: {
				// deletes a file
				AdContainerEvent adContainerEvent = (AdContainerEvent) value;
				JsonStore json = adContainerEvent.json;
				String filepath = json.optString("filepath");
				File file = new File(filepath);
				FileMessageHandler fileHandler = (FileMessageHandler) owner;
				fileHandler.fileUtils.getClass();
				AdColonySdk.controller().getStorage().checkStorage();
				JsonStore resultJson = new JsonStore();
				// The delete result decides whether the reply reports success true or false.
				boolean deleted = FileUtils.delete(file);
				if (deleted) {
					Logger.respond(resultJson, "success", true, adContainerEvent, resultJson);
				} else {
					Logger.respond(resultJson, "success", false, adContainerEvent, resultJson);
				}
				FileUtils.release(fileHandler.fileUtils);
				break;
			}
			default: {
				// lists a folder's entries
				FileMessageHandler fileHandler = (FileMessageHandler) owner;
				fileHandler.fileUtils.getClass();
				AdContainerEvent adContainerEvent = (AdContainerEvent) value;
				JsonStore json = adContainerEvent.json;
				String folderPath = json.optString("filepath");
				AdColonySdk.controller().getStorage().checkStorage();
				JsonStore jsonStore = new JsonStore();

				File parentFolder = new File(folderPath);

				// File.list returns null when the path is not a readable directory, which sends a
				// failure reply instead of an empty list.
				String[] entryList = parentFolder.list();
				if (entryList != null) {
					JsonArrayWrapper entries = new JsonArrayWrapper(6);
					for (String entry : entryList) {
						JsonStore filename = new JsonStore();
						JsonUtils.putString(filename, "filename", entry);
						// Each entry's full path is joined with TextJoin.combine so isDirectory
						// can set is_folder for that entry.
						String filepath = TextJoin.combine(folderPath, entry);
						File file = new File(filepath);
						boolean isDir = file.isDirectory();
						if (isDir) {
							boolean isFolder = true;
							JsonUtils.putBoolean(filename, "is_folder", isFolder);
						} else {
							boolean isFolder = false;
							JsonUtils.putBoolean(filename, "is_folder", isFolder);
						}
						entries.add(filename);
					}
					JsonUtils.putBoolean(jsonStore, "success", true);
					JsonUtils.putArray(jsonStore, "entries", entries);
					AdContainerEvent event = adContainerEvent.reply(jsonStore);
					event.send();
				} else {
					Logger.respond(jsonStore, "success", false, adContainerEvent, jsonStore);
				}
				FileUtils.release(fileHandler.fileUtils);
				break;
			}
		}
	}

	@Override
	public String toString()
	{
		switch (kind) {
			case 0: {
				// The result chain is extended with a NavigationHost node holding the registration
				// before being rendered.
				MatcherResult mr = new MatcherResult(MultiTaskRunnable.class.getSimpleName(), 23);
				NavigationHost node = new NavigationHost(15, '\0');
				((NavigationHost) mr.tail).parent = node;
				mr.tail = node;
				node.node = (PendingTriggerUriRegistration) owner;
				return mr.toString();
			}
			case 1: {
				String pretty;
				Runnable currentTask = (Runnable) value;
				// A running task takes priority in the output; otherwise the state is shown as 1
				// IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING, or "null" for any other value.
				if (currentTask != null) {
					pretty = "SequentialExecutorWorker{running=" + currentTask + "}";
					return pretty;
				}

				StringBuilder sb = new StringBuilder();
				sb.append("SequentialExecutorWorker{state=");
				switch (((SequentialExecutor) owner).state) {
					case 1:
						pretty = "IDLE";
						break;
					case 2:
						pretty = "QUEUING";
						break;
					case 3:
						pretty = "QUEUED";
						break;
					case 4:
						pretty = "RUNNING";
						break;
					default:
						pretty = "null";
				}
				sb.append(pretty);
				sb.append("}");
				return sb.toString();
			}
			default:
				return super.toString();
		}
	}

	/**
	 * Runs queued tasks one at a time until the queue is empty, holding the queue lock only while
	 * claiming state and polling.
	 */
	public void drainQueue()
	{
		boolean hasSetRunning = false;
		boolean interruptedDuringTask = false;
		try {
			while (true) {
				ArrayDeque<Runnable> q = ((SequentialExecutor) owner).queue;
				synchronized (q) {
					// The first pass claims the running state, unless another worker holds it
					if (!hasSetRunning) {
						SequentialExecutor e = (SequentialExecutor) owner;
						int state = e.state;
						// State 4 means another worker is already draining, so this one exits at
						// once; otherwise workerRunCount is bumped once per claim.
						if (state == 4) {
							return;
						}
						e.workerRunCount++;
						e.state = 4;
						hasSetRunning = true;
					}

					// Polling and the switch back to state 1 on an empty queue happen under the
					// same lock, so the state never shows IDLE while a task is still queued.
					value = q.poll();
					if (value == null) {
						((SequentialExecutor) owner).state = 1;
						return;
					}
				}
				// Always run while not holding the lock
				boolean interrupted = Thread.interrupted();
				interruptedDuringTask = interruptedDuringTask | interrupted;
				try {
					((Runnable) value).run();
				} catch (RuntimeException e) {
					java.util.logging.Logger logger = SequentialExecutor.log;
					Level level = Level.SEVERE;
					logger.log(level, "Exception while executing runnable " + value, e);
				} finally {
					// value is cleared whether the task finished or threw, so toString falls back
					// to the executor state.
					value = null;
				}
			}
		} finally {
			// The interrupt is restored on the worker thread only after draining ends, whether by
			// return or by an Error.
			if (interruptedDuringTask) {
				Thread thread = Thread.currentThread();
				thread.interrupt();
			}
		}
	}
}
