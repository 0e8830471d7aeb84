/*
 * Holds an application context and uses it for three separate jobs. It starts an asynchronous
 * initialization on a one-thread background executor that reports to a callback. It wires a
 * ComponentRegistry by building provider factories in dependency order. It also produces
 * TintDrawable instances whose tint comes from a theme attribute or is left off. createComponent
 * needs appContext to be non-null and throws otherwise, while the drawable methods use it
 * directly; resolveTintDrawable only picks the colour and hands construction to
 * createTintDrawable.
 */
package app.tint;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.ScanTask;

import app.startup.AppInitializer;

import app.executor.NamedThreadFactory;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.common.DependencyHolder;

import app.emoji.InitCallback;

import app.transport.ComponentRegistry;
import app.transport.MainDispatcher;

import app.di.ClassFactory;
import app.di.DependencyFactory;
import app.di.ProviderModule;

import app.resource.ResourceFactory;

import app.context.ContextProvider;

import app.inject.Provider;

import app.application.ApplicationFactory;

import app.scope.DoubleCheck;

public final class EmojiInitializer implements AppInitializer {

  /**
   * Set by the two-argument constructor to the application context; the no-argument constructor
   * leaves it null.
   */
  public Context appContext;

  /**
   * Any variant other than 2 stores the application context without a check, so a null result is
   * kept and only surfaces when the field is used.
   */
  public EmojiInitializer(Context context, int variant) {
    switch (variant) {
      case 2: {
        // Variant 2 rejects a null context or application context
        Intrinsics.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNull(applicationContext);
        appContext = applicationContext;
        return;
      }
      default:
        appContext = context.getApplicationContext();
        return;
    }
  }

  @Override
  public void initialize(InitCallback initCallback) {
    ThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
    // Zero core threads, at most one worker and an unbounded queue make tasks run one at a time;
    // an idle worker ends after 15 seconds.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0x00000000, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
    executor.allowCoreThreadTimeOut(true);
    // The task is given this initializer, the callback and the very executor that runs it.
    executor.execute(new ScanTask(this, initCallback, executor, 4));
  }

  /**
   * Each factory reads registry fields assigned earlier in this method, so reordering these steps
   * would hand a factory a null provider. For example, eventStore needs contextProvider and the
   * package-name provider, and root needs dispatcher, backendRegistry and eventStore through the
   * three factories built just before it.
   */
  public ComponentRegistry createComponent() {
    ComponentRegistry component = new ComponentRegistry();
    Context context = appContext;
    if (context == null) throw new IllegalStateException(Context.class.getCanonicalName() + " must" + " be set");
    component.dispatcher = DoubleCheck.provider(MainDispatcher.instance);
    DependencyHolder dependencyHolder = new DependencyHolder(7, context);
    component.contextHolder = dependencyHolder;
    ContextProvider creationContextFactory = new ContextProvider(dependencyHolder, 1);
    component.backendRegistry = DoubleCheck.provider(new ApplicationFactory(component.contextHolder, creationContextFactory));
    DependencyHolder dependencyHolder1 = component.contextHolder;
    component.contextProvider = new ContextProvider(dependencyHolder1, 0);
    ProviderModule packageNameFactory = new ProviderModule(component.contextHolder);
    Provider packageName = DoubleCheck.provider(packageNameFactory);
    DependencyFactory eventStoreFactory = new DependencyFactory(component.contextProvider, packageName);
    component.eventStore = DoubleCheck.provider(eventStoreFactory);
    ProviderModule configFactory = new ProviderModule();
    ClassFactory workSchedulerFactory = new ClassFactory(dependencyHolder1, component.eventStore, configFactory);
    DependencyFactory schedulerFactory = new DependencyFactory(component.dispatcher, component.backendRegistry, workSchedulerFactory, component.eventStore, component.eventStore);
    ResourceFactory uploaderFactory = new ResourceFactory(dependencyHolder1, component.backendRegistry, component.eventStore, workSchedulerFactory, component.dispatcher, component.eventStore, component.eventStore);
    ClassFactory workInitializerFactory = new ClassFactory(component.dispatcher, component.eventStore, workSchedulerFactory, component.eventStore);
    DependencyFactory runtimeFactory = new DependencyFactory(schedulerFactory, uploaderFactory, workInitializerFactory);
    component.root = DoubleCheck.provider(runtimeFactory);
    return component;
  }

  /**
   * Example: with skipTheme false, attrId is resolved against the application context's theme and
   * that colour tints the result; with skipTheme true, null is passed and the drawable stays
   * untinted.
   */
  public TintDrawable resolveTintDrawable(int drawableId, int attrId, boolean skipTheme) {
    Integer color;
    if (!skipTheme) {
      int[] attrsAttribute = new int[] {attrId};
      Context context = appContext;
      TypedArray typedArrayAttribute = context.obtainStyledAttributes(attrsAttribute);
      try {
        // A missing attribute yields 0, which still applies a tint because only null is skipped.
        color = typedArrayAttribute.getColor(0, 0);
      }
      finally {
        typedArrayAttribute.recycle();
      }
    }
    else {
      color = null;
    }
    return createTintDrawable(drawableId, color);
  }

  /**
   * The new drawable starts fully opaque with SRC_IN tint mode and a constant state that returns
   * this same instance. Its tileCount is negative, which makes draw tile the image across the full
   * width.
   */
  public TintDrawable createTintDrawable(int drawableId, Integer color) {
    Drawable wrappedDrawable = AppCompatResources.getDrawable(appContext, drawableId);
    TintDrawable drawable = new TintDrawable();
    drawable.alpha = 0xFF;
    drawable.tintMode = PorterDuff.Mode.SRC_IN;
    drawable.constantState = new TintConstantState(drawable);
    drawable.tileCount = -1;
    drawable.drawable = wrappedDrawable;
    // Runs after drawable is assigned because mutate dereferences it; mutating the inner drawable
    // keeps tinting from affecting other drawables loaded from the same resource.
    drawable.mutate();
    if (color != null) drawable.setTint(color);
    return drawable;
  }

  /**
   * Leaves appContext null, so createComponent throws IllegalStateException until the field is
   * assigned.
   */
  public EmojiInitializer() {}

}
