// Stand-in for the Techne framework interface techne.IBeanContainer (not served by any registry):
// a per-application container that hands out beans by name.
package techne;

public interface IBeanContainer {

	Object getBean(String beanName) throws BeanNotFoundException;

	class BeanNotFoundException extends Exception {
		private static final long serialVersionUID = 1L;

		public BeanNotFoundException(String message) {
			super(message);
		}

		public BeanNotFoundException(Throwable cause) {
			super(cause);
		}
	}
}
