/*
 * Concrete bean container whose two constructors only pass through to LyceumBeanContainer: one
 * takes no arguments, the other forwards the configuration file name given.
 */
package techne.lyceum;

/**
 * The program's bean container: the Spring context of TECHNE-INF/lyceum/techne.lyceum.bean.xml.
 * Created once at start (web app listener or a test) and registered in techne.ClassLib under each
 * application name served.
 */
public class LyceumBeanContainerImpl extends LyceumBeanContainer {

	public LyceumBeanContainerImpl() {
		super();
	}

	public LyceumBeanContainerImpl(String configFile) {
		super(configFile);
	}
}
