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
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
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
	public final int kind;
	public final Object owner;
	public Object value;

	public MultiTaskRunnable(int kind, Object value, Object owner) {
		this.kind = kind;
		this.value = value;
		this.owner = owner;
	}

	public MultiTaskRunnable(Object owner, boolean ignored, Object value, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.value = value;
	}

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
					guava.Futures.getDone(future);
				} catch (ExecutionException e) {
					wrapper.onFailure(e.getCause());
					break;
				} catch (Throwable t) {
					wrapper.onFailure(t);
					break;
				}

				final zzjk task = (zzjk) wrapper.service;
				task.zzt();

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
				SessionListenerHolder holder2 = (SessionListenerHolder) owner;
				AdSessionHolder sessionHolder = holder2.sessionHolder;
				TriggerRequest triggerRequest = (TriggerRequest) value;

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
					Object activity2 = owner;
					Object handle = value;
					Method performStopWithReason = ActivityRecreator.performStopWithReason;
					if (performStopWithReason != null) {
						performStopWithReason.invoke(handle, activity2, false, "AppCompat recreation");
					} else {
						ActivityRecreator.performStop.invoke(handle, activity2, false);
					}
				} catch (RuntimeException e) {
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
				ControllerBase session2 = (ControllerBase) owner;
				if (!signal.isEmpty()) {
					SignalRequest inner = (SignalRequest) session2.signalRequest;
					((SignalCallbacks) inner.callbacks).onSuccess(signal);
				} else {
					SignalRequest inner = (SignalRequest) session2.signalRequest;
					inner.fail();
				}
				break;
			}
			case 8: {
				final AdMessage adMessage = AdColonyShutdown.parseMessage((String) owner);
				((MessageReceiver) value).receive(adMessage);
				break;
			}
			case 9: {
				final AdMessage message2 = AdColonyShutdown.parseMessage((String) owner);
				((com.adcolony.sdk.AdColonyAdListener) value).onMessage(message2);
				break;
			}
			case 10: {
				AdHolder holder3 = (AdHolder) owner;
				Context context = AdColonySdk.context;
				AdColonyAdRegistry plugins = (AdColonyAdRegistry) value;
				if (!(context instanceof TerminalState)) {
					if (holder3.listener != null) {
						com.adcolony.sdk.AdColonyAdListener owner2 = holder3.listener;
						owner2.onClosed(holder3);
						holder3.listener = null;
					}
					holder3.release();
					ServiceLocator locator = AdColonySdk.controller();
					AdColonyAdRegistry registry = locator.getAdRegistry();
					ConcurrentHashMap sessions = (ConcurrentHashMap) registry.adHolders;
					String key = holder3.key;
					sessions.remove(key);
					AdColonySdk.controller().active = false;
				} else {
					JsonStore json = new JsonStore();
					plugins.getClass();
					String str = "Controller was reloaded and current ad was closed";
					AdColonyAdRegistry.notifyClosed(context, json, str);
				}
				if (holder3.container != null) {
					AdContainer container = holder3.container;
					plugins.destroyContainer(container);
					holder3.container = null;
				}
				break;
			}
			case 11: {
				final Context viewContext = (Context) value;
				final VideoPlayerView videoView = (VideoPlayerView) owner;
				videoView.overlay = new OverlayView(videoView, viewContext);
				int size = (int) (videoView.density * 4.0F);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
				int bottomOffset = videoView.container.height - (int) (videoView.density * 4.0F);
				layoutParams.setMargins(0, bottomOffset, 0, 0);
				layoutParams.gravity = 0;
				videoView.container.addView(videoView.overlay, layoutParams);
				break;
			}
			case 12: {
				// creates or attaches a WebView module inside a container
				final MessageDispatcher dispatcher = (MessageDispatcher) owner;
				final AdContainer container2 = dispatcher.host;
				final AdContainerEvent event = (AdContainerEvent) value;
				final JsonStore json2 = event.json;
				int containerId = json2.getIntOrZero("id");
				boolean isModule = json2.getBoolean("is_module");
				final ServiceLocator locator2 = AdColonySdk.controller();
				WebViewModule webViewModule;
				if (isModule) {
					int moduleId = json2.getIntOrZero("module_id");
					webViewModule = (WebViewModule) locator2.modules.get(moduleId);
					if (webViewModule == null) {
						Logger.warn("Module WebView created with invalid id", 0, 0, false);
						container2.addObstruction(null, FriendlyObstructionPurpose.OTHER);
						break;
					}
					webViewModule.attach(event, containerId, container2);
					webViewModule.load();
				} else {
					try {
						Context context2 = container2.appContext;
						webViewModule = WebViewModule.create(context2, event, containerId, container2);
					} catch (RuntimeException e) {
						String errorMessage = e.toString() + ": during WebView initialization.";
						String disableMessage = errorMessage + " Disabling AdColony.";
						ServiceLocator locator3 = AdColonySdk.controller();
						locator3.getLog().log(disableMessage, 0, 0, false);
						AdColonyShutdown.disable();
						container2.addObstruction(null, FriendlyObstructionPurpose.OTHER);
						break;
					}
				}

				container2.webViews.put(containerId, webViewModule);
				container2.views.put(containerId, webViewModule);

				JsonStore responseJson = new JsonStore();
				WebViewModule webViewModule3 = webViewModule;
				int viewId = webViewModule3.getWebViewModuleId();
				JsonUtils.putInt(viewId, responseJson, "module_id");

				if (webViewModule3 instanceof MraidModule) {
					MraidModule mraidModule = (MraidModule) webViewModule3;
					int adcModuleId = mraidModule.getAdcModuleId();
					JsonUtils.putInt(adcModuleId, responseJson, "mraid_module_id");
				}

				AdContainerEvent responseEvent = event.reply(responseJson);
				responseEvent.send();
				container2.addObstruction(webViewModule3, FriendlyObstructionPurpose.OTHER);
				break;
			}
			case 13: {
				// destroys a WebView module
				final MessageDispatcher dispatcherb = (MessageDispatcher) owner;
				final AdContainer containerb = dispatcherb.host;
				final AdContainerEvent eventb = (AdContainerEvent) value;

				int adViewId = eventb.json.getIntOrZero("id");
				ServiceLocator locatorb = AdColonySdk.controller();
				View view = (View) containerb.views.remove(Integer.valueOf(adViewId));
				WebViewModule webViewModule2b = (WebViewModule) containerb.webViews.remove(Integer.valueOf(adViewId));
				if (webViewModule2b == null || view == null) {
					AdColonyAdRegistry registryb = locatorb.getAdRegistry();
					String missingId = TextJoin.join(adViewId, "");
					registryb.getClass();
					AdColonyAdRegistry.reportMissing(eventb.messageType, missingId);
				} else {
					if (webViewModule2b instanceof NativeAdModule) {
						ModuleRegistry registryb2 = locatorb.getModuleRegistry();
						NativeAdModule nativeModule = (NativeAdModule) webViewModule2b;
						registryb2.getClass();
						registryb2.removeModule(((AdModule) nativeModule).getAdcModuleId());
					}
					containerb.removeView((View) webViewModule2b);
				}
				break;
			}
			case 14: {
				final AdModule adModule = (AdModule) value;
				if (!adModule.getEnableMessages()) {
					break;
				}
				final StringBuilder stringBuilder2 = new StringBuilder();
				final StringBuilder append = stringBuilder2.append("NativeLayer.dispatch_messages(ADC3_update(");
				final String contents = (String) owner;
				String s = append.append(contents).toString();
				String s2 = s + "), '";
				String s3 = s2 + adModule.moduleKey;
				String s4 = s3 + "');";
				adModule.evaluate(s4);
				break;
			}
			case 15: {
				final ControllerHolder holder15 = (ControllerHolder) owner;
				final AdContainerEvent event15 = (AdContainerEvent) value;
				final AdColonyAdRegistry manager15 = holder15.registry;
				final JsonStore json15 = event15.json;
				String str15 = json15.optString("id");
				AdHolder ctrl = (AdHolder) ((ConcurrentHashMap) manager15.adHolders).get(str15);
				if (ctrl != null) {
					com.adcolony.sdk.AdColonyAdListener deliveryCallback15 = ctrl.listener;
					if (deliveryCallback15 != null) {
						deliveryCallback15.getClass();
					}
				}
				break;
			}
			case 16: {
				final ControllerHolder holder16 = (ControllerHolder) owner;
				final AdContainerEvent event16 = (AdContainerEvent) value;
				final AdColonyAdRegistry manager16 = holder16.registry;
				final JsonStore json16 = event16.json;
				String str16 = json16.optString("id");
				AdHolder ctrl16 = (AdHolder) ((ConcurrentHashMap) manager16.adHolders).get(str16);
				if (ctrl16 != null) {
					com.adcolony.sdk.AdColonyAdListener deliveryCallback16 = ctrl16.listener;
					if (deliveryCallback16 != null) {
						deliveryCallback16.getClass();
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
				if (factoryContext != null) {
					AdContainerEvent adEvent = (AdContainerEvent) value;
					JsonStore json = adEvent.json;
					String adSessionId = json.optString("ad_session_id");
					Context appContext = factoryContext.getApplicationContext();
					AdContainer container = new AdContainer(appContext);
					container.scaleFactor = 0.0f;
					container.exposure = 0.0d;
					container.offsetX = 0;
					container.offsetY = 0;
					container.appContext = appContext;
					container.adSessionId = adSessionId;
					container.setBackgroundColor(-16777216);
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
					if (transparent) {
						container.setBackgroundColor(0);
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
					boolean isControllerView = (container.containerId == 1);
					container.controllerView = isControllerView;
					boolean zero = (container.width == 0);
					ServiceLocator locator = AdColonySdk.controller();
					if (zero && container.height == 0) {
						Rect rect;
						boolean fullBounds = container.usesFullBounds;
						if (fullBounds) {
							ScreenMetrics l = locator.getScreenMetrics();
							rect = l.getFullScreenRect();
						} else {
							ScreenMetrics l = locator.getScreenMetrics();
							rect = l.getScreenRect();
						}
						container.width = rect.width();
						container.height = rect.height();
					} else {
						container.setLayoutParams(new FrameLayout.LayoutParams(container.width, container.height));
					}

					// message handlers for the container's child views
					ArrayList cb1 = container.messageCallbacks;
					MessageDispatcher wrapper = new MessageDispatcher(container, 0);
					AdColonySdk.addHandler("VideoView.create", wrapper);
					cb1.add(wrapper);
					ArrayList cb2 = container.messageCallbacks;
					wrapper = new MessageDispatcher(container, 1);
					AdColonySdk.addHandler("VideoView.destroy", wrapper);
					cb2.add(wrapper);
					ArrayList cb3 = container.messageCallbacks;
					wrapper = new MessageDispatcher(container, 2);
					AdColonySdk.addHandler("WebView.create", wrapper);
					cb3.add(wrapper);
					ArrayList cb4 = container.messageCallbacks;
					wrapper = new MessageDispatcher(container, 3);
					AdColonySdk.addHandler("WebView.destroy", wrapper);
					cb4.add(wrapper);
					ArrayList cb5 = container.messageCallbacks;
					wrapper = new MessageDispatcher(container, 4);
					AdColonySdk.addHandler("TextView.create", wrapper);
					cb5.add(wrapper);
					ArrayList cb6 = container.messageCallbacks;
					wrapper = new MessageDispatcher(container, 5);
					AdColonySdk.addHandler("TextView.destroy", wrapper);
					cb6.add(wrapper);
					ArrayList cb7 = container.messageCallbacks;
					wrapper = new MessageDispatcher(container, 6);
					AdColonySdk.addHandler("ImageView.create", wrapper);
					cb7.add(wrapper);
					ArrayList cb8 = container.messageCallbacks;
					wrapper = new MessageDispatcher(container, 7);
					AdColonySdk.addHandler("ImageView.destroy", wrapper);
					cb8.add(wrapper);
					container.messageTypes.add("VideoView.create");
					container.messageTypes.add("VideoView.destroy");
					container.messageTypes.add("WebView.create");
					container.messageTypes.add("WebView.destroy");
					container.messageTypes.add("TextView.create");
					container.messageTypes.add("TextView.destroy");
					container.messageTypes.add("ImageView.create");
					container.messageTypes.add("ImageView.destroy");

					Context viewContext = container.appContext;
					VideoView videoView = new VideoView(viewContext);
					container.videoView = videoView;
					container.videoView.setVisibility(8);
					container.addView((View) container.videoView);
					container.setClipToPadding(false);

					boolean vb = container.viewabilityEnabled;
					if (vb) {
						JsonStore eventJson = adEvent.json;
						boolean useViewabilityGroup = eventJson.getBoolean("advanced_viewability");
						ViewabilityTask viewabilityTask = new ViewabilityTask(0, container, useViewabilityGroup);
						AsyncUtil.runDelayed(viewabilityTask, 200L);
					}

					HashMap ads = (HashMap) manager.containers;
					ads.put(adSessionId, container);

					int requestedWidth = json.getIntOrZero("width");
					if (requestedWidth == 0) {
						AdHolder session = (AdHolder) ((ConcurrentHashMap) manager.adHolders).get(adSessionId);
						if (session == null) {
							AdColonyAdRegistry.reportMissing(adEvent.messageType, adSessionId);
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
				final ControllerHolder controllerHolder18 = (ControllerHolder) owner;
				final AdColonyAdRegistry pluginRegistry18 = controllerHolder18.registry;
				pluginRegistry18.getClass();

				final AdContainerEvent containerEvent18 = (AdContainerEvent) value;
				final JsonStore jsonStore18 = containerEvent18.json;
				final String sessionId18 = jsonStore18.optString("ad_session_id");

				HashMap adContainers18 = (HashMap) pluginRegistry18.containers;
				AdContainer adContainer = (AdContainer) adContainers18.get(sessionId18);

				if (adContainer == null) {
					AdColonyAdRegistry.reportMissing(containerEvent18.messageType, sessionId18);
					break;
				}

				pluginRegistry18.destroyContainer(adContainer);
				break;
			}
			case 19: {
				// launches the controller
				final ModuleRegistry moduleRegistry = (ModuleRegistry) owner;
				final JsonStore info = AdColonySdk.controller().getDeviceInfo().info;

				JsonStore object2 = new JsonStore();
				String platform = "android";
				JsonUtils.putString(info, "os_name", platform);
				String filepathBase = (String) AdColonySdk.controller().getStorage().basePath;
				String filename = "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5";
				String filepath = filepathBase + filename;
				JsonUtils.putString(object2, "filepath", filepath);

				JsonUtils.putObject(object2, "info", info);

				int id = 0;
				JsonUtils.putInt(id, object2, "m_origin");
				int currentId = moduleRegistry.nextMessageId;
				JsonUtils.putInt(currentId, object2, "m_id");
				currentId++;
				moduleRegistry.nextMessageId = currentId;

				String type = "Controller.create";
				JsonUtils.putString(object2, "m_type", type);

				AdContainerEvent event2 = new AdContainerEvent(object2);
				try {
					int launchMode = 1;
					ControllerLauncher launcher = new ControllerLauncher((Context) value, launchMode, event2);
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
				final int rewardAmount = ((AdContainerEvent) value).json.getIntOrZero("reward_amount");
				String rewardName = ((AdContainerEvent) value).json.optString("reward_name");
				boolean rewardSuccess = ((AdContainerEvent) value).json.getBoolean("success");
				String zoneId18 = ((AdContainerEvent) value).json.optString("zone_id");

				rewardCallback.getClass();
				RewardedAdEntry entry18 = RewardedAdRouter.findRenderer(zoneId18);
				if (entry18 != null) {
					MediationRewardedAdCallback callback18 = entry18.adCallback;
					if (callback18 != null) {
						callback18.onVideoComplete();
						if (rewardSuccess) {
							AdReward reward = new AdReward(rewardName, rewardAmount, 0);
							entry18.adCallback.onUserEarnedReward(reward);
						}
					}
				}
				break;
			}
			case 21: {
				// delivers a custom message to its registered handler
				final String moduleId = (String) value;
				try {
					ControllerMessageHandler handler2 = (ControllerMessageHandler) AdColonySdk.controller().messageHandlers.get(moduleId);
					if (handler2 != null) {
						String inner2 = (String) owner;
						CustomMessage msg2 = new CustomMessage();
						if (AsyncUtil.isValid(moduleId) || AsyncUtil.isValid(inner2)) {
							msg2.message = inner2;
						}
						handler2.onMessage(msg2);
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
				final String sessionId2 = sessionInfo.sessionId;
				JsonUtils.putString(jsonInner, "session_id", sessionId2);
				final String stringValue = (String) value;
				JsonUtils.putString(jsonInner, "event", stringValue);
				JsonUtils.putString(eventJson, "type", "iab_hook");
				final String jsonString = jsonInner.toString();
				JsonUtils.putString(eventJson, "message", jsonString);
				new AdContainerEvent(0, eventJson, "CustomMessage.controller_send").send();
				break;
			}
			case 23: {
				DeferredTask holder23 = (DeferredTask) owner;
				JsonStore json23 = (JsonStore) value;
				AdContainerEvent event23 = holder23.callback.reply(json23);
				event23.send();
				break;
			}
			case 24: {
				DialogHolder holder24 = (DialogHolder) owner;
				holder24.showing = true;
				AlertDialog.Builder builder24 = (AlertDialog.Builder) value;
				AlertDialog dialog24 = builder24.show();
				holder24.dialog = dialog24;
				break;
			}
			case 25: {
				PendingList listOwner25 = (PendingList) owner;
				DateFormats component25 = (DateFormats) value;
				ArrayList list25 = (ArrayList) listOwner25.entries;
				list25.add(component25);
				break;
			}
			case 26: {
				ControllerLauncher launcher26 = (ControllerLauncher) value;
				ServiceLocator serviceLocator26 = (ServiceLocator) owner;
				launcher26.destroy();
				serviceLocator26.getLog().reset();
				break;
			}
			case 27: {
				// writes a file
				FileMessageHandler owner27 = (FileMessageHandler) owner;
				owner27.fileUtils.getClass();
				AdContainerEvent event27 = (AdContainerEvent) value;
				JsonStore json27 = event27.json;
				String filepath27 = json27.optString("filepath");
				String data27 = json27.optString("data");
				String encoding27 = json27.optString("encoding");
				String utf8Str27 = "utf8";
				boolean isPlainText27 = encoding27.equals(utf8Str27);
				AdColonySdk.controller().getStorage().checkStorage();
				JsonStore resultJson27 = new JsonStore();
				try {
					FileUtils.write(filepath27, data27, isPlainText27);
					JsonUtils.putBoolean(resultJson27, "success", true);
					AdContainerEvent result27 = event27.reply(resultJson27);
					result27.send();
				} catch (IOException e27) {
					Logger.respond(resultJson27, "success", false, event27, resultJson27);
				}
				FileUtils.release(owner27.fileUtils);
				break;
			}
			case 28: {
				// deletes a file
				AdContainerEvent adContainerEvent28 = (AdContainerEvent) value;
				JsonStore json28 = adContainerEvent28.json;
				String filepath28 = json28.optString("filepath");
				File file28 = new File(filepath28);
				FileMessageHandler owner28 = (FileMessageHandler) owner;
				owner28.fileUtils.getClass();
				AdColonySdk.controller().getStorage().checkStorage();
				JsonStore resultJson28 = new JsonStore();
				boolean deleted = FileUtils.delete(file28);
				if (deleted) {
					Logger.respond(resultJson28, "success", true, adContainerEvent28, resultJson28);
				} else {
					Logger.respond(resultJson28, "success", false, adContainerEvent28, resultJson28);
				}
				FileUtils.release(owner28.fileUtils);
				break;
			}
			default: {
				// lists a folder's entries
				FileMessageHandler owner29 = (FileMessageHandler) owner;
				owner29.fileUtils.getClass();
				AdContainerEvent adContainerEvent = (AdContainerEvent) value;
				JsonStore json29 = adContainerEvent.json;
				String filepath29 = json29.optString("filepath");
				AdColonySdk.controller().getStorage().checkStorage();
				JsonStore jsonStore = new JsonStore();

				File parentFolder = new File(filepath29);

				String[] entryList = parentFolder.list();
				if (entryList != null) {
					JsonArrayWrapper entries = new JsonArrayWrapper(6);
					for (String entry : entryList) {
						JsonStore filename = new JsonStore();
						JsonUtils.putString(filename, "filename", entry);
						String filepath = TextJoin.combine(filepath29, entry);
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
				FileUtils.release(owner29.fileUtils);
				break;
			}
		}
	}

	@Override
	public String toString()
	{
		switch (kind) {
			case 0: {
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
						if (state == 4) {
							return;
						}
						e.workerRunCount++;
						e.state = 4;
						hasSetRunning = true;
					}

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
					value = null;
				}
			}
		} finally {
			if (interruptedDuringTask) {
				Thread thread = Thread.currentThread();
				thread.interrupt();
			}
		}
	}
}
