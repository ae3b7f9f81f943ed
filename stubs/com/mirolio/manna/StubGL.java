package com.mirolio.manna;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GL driver, which the test host does not have: it draws nothing.
 * glGenTextures hands out texture names 1, 2, 3 ...; every other call does nothing.
 */
final class StubGL {
	static GL10 create() {
		int[] lastName = {0};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] names = (int[]) args[1];
						for (int i = 0; i < (int) args[0]; i++)
							names[(int) args[2] + i] = ++lastName[0];
					}
					return method.getReturnType() == int.class ? 0 : null;
				});
	}
}
