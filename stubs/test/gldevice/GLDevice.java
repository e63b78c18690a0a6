// Stand-in for the device's GL driver and GL thread under Robolectric: GL calls answer as a working
// driver would, without drawing, and the caller plays the GL thread's surface and frame calls.
package gldevice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

public class GLDevice implements InvocationHandler {
	private int _names;
	private GL10 _gl10;
	private AndroidGraphics _graphics;

	/** Gives the application a 720 x 1280 surface, which creates and resizes its listener. */
	public static GLDevice start(AndroidApplication app) {
		GLDevice device = new GLDevice();
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class }, device);
		device._gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class }, device);
		device._graphics = (AndroidGraphics) app.getGraphics();
		device._graphics.onSurfaceChanged(device._gl10, 720, 1280);
		return device;
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++)
			_graphics.onDrawFrame(_gl10);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.startsWith("glGen") && method.getReturnType() == int.class || name.startsWith("glCreate"))
			return ++_names;
		// Every shader compile and program link reports success, where a real driver reports the
		// actual result.
		if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
				&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS))
			((IntBuffer) args[2]).put(0, 1);
		if (name.equals("glCheckFramebufferStatus"))
			return GL20.GL_FRAMEBUFFER_COMPLETE;
		if (name.equals("glGetString"))
			return "OpenGL ES 2.0";
		if (name.endsWith("InfoLog"))
			return "";
		// Other calls answer false, zero or null, so queries read back nothing a real driver would
		// report.
		Class<?> type = method.getReturnType();
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == float.class)
			return 0f;
		return type == long.class ? 0L : null;
	}
}
