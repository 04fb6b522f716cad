// Stand-in for the Techne framework interface techne.data.RepositorioInterceptor (not served by any
// registry): told by Repositorio each time it obtains the Hibernate session.
package techne.data;

import org.hibernate.Session;

public interface RepositorioInterceptor {
	void afterGetCurrentSession(Session session);
}
