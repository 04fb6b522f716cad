// Stand-in for the Techne framework class techne.ClassLib (not served by any registry): finds the
// bean container registered for an application name (registered by the program's start-up).
package techne;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClassLib {

	private static final Map<String, IBeanContainer> CONTAINERS = new ConcurrentHashMap<String, IBeanContainer>();

	private ClassLib() {
	}

	public static void registerBeanContainer(String application, IBeanContainer container) {
		CONTAINERS.put(application, container);
	}

	public static Object createBean(String application, String beanName) throws IBeanContainer.BeanNotFoundException {
		IBeanContainer container = application == null ? null : CONTAINERS.get(application);
		if (container == null) {
			throw new IBeanContainer.BeanNotFoundException("No bean container registered for application " + application);
		}
		return container.getBean(beanName);
	}
}
