/*
 * LayoutInflater factory that builds views from classes found through a supplied class loader.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class YoutubeViewFactory implements LayoutInflater.Factory {

    private final ClassLoader classLoader;

    public YoutubeViewFactory(ClassLoader remoteClassLoader) {
        // A null loader fails at construction with a NullPointerException carrying this message.
        this.classLoader = Preconditions.checkNotNull(remoteClassLoader, "remoteClassLoader cannot be null");
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        try {
            // The named class must extend View and have a public constructor found by
            // getConstructor with the argument from aa.a(); it is invoked with context and attrs.
            // Any listed failure returns null, which makes the inflater fall back to its default
            // view creation.
            return classLoader.loadClass(name).asSubclass(View.class).getConstructor(com.google.android.youtube.player.internal.aa.a()).newInstance(context, attrs);
        } catch (NoClassDefFoundError | ClassNotFoundException | NoSuchMethodException | IllegalArgumentException
                | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

}
