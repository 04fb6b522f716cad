/*
 * Wraps another Hibernate SessionFactory and forwards every call to it, except that each regular
 * openSession overload gives the inner factory a new LyceumInterceptor instead of the caller's
 * interceptor or none. When a caller supplies an interceptor, it is handed to the
 * LyceumInterceptor constructor, so the inner session only receives the wrapper. Stateless
 * sessions and getCurrentSession pass straight through and get no interceptor from this class. The
 * inner factory is injected through its setter and must be set before any forwarding method is
 * called, as none of them checks it for null.
 */
package techne.lyceum.data;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;
import javax.naming.Reference;

import org.hibernate.Cache;
import org.hibernate.HibernateException;
import org.hibernate.Interceptor;
import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.hibernate.TypeHelper;
import org.hibernate.classic.Session;
import org.hibernate.engine.FilterDefinition;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.metadata.CollectionMetadata;
import org.hibernate.stat.Statistics;

/**
 * Session factory que desempenha a função de um proxy, abrindo as sessões
 * com um LyceumInterceptor
 */
public class LyceumSessionFactory implements SessionFactory {

	/**
	 * The delegate for every forwarding call; any of those methods throws NullPointerException
	 * while this is still null.
	 */
	private SessionFactory innerSessionFactory;
	private Interceptor entityInterceptor;

	public void setInnerSessionFactory(SessionFactory innerSessionFactory) {
		this.innerSessionFactory = innerSessionFactory;
	}

	public SessionFactory getInnerSessionFactory() {
		return this.innerSessionFactory;
	}

	public void setEntityInterceptor(Interceptor entityInterceptor) {
		this.entityInterceptor = entityInterceptor;
	}

	public Interceptor getEntityInterceptor() {
		return this.entityInterceptor;
	}

	/**
	 * Closing this proxy closes the inner factory, and isClosed reports the inner factory's state;
	 * the proxy has no lifecycle of its own.
	 */
	@Override
	public void close() throws HibernateException {
		innerSessionFactory.close();
	}

	@Override
	public boolean containsFetchProfileDefinition(String name) {
		return innerSessionFactory.containsFetchProfileDefinition(name);
	}

	/**
	 * Cache eviction, metadata, filter and statistics calls from here down forward unchanged, so
	 * their results describe the inner factory's mappings and caches.
	 */
	@Override
	public void evict(Class entityClass) throws HibernateException {
		innerSessionFactory.evict(entityClass);

	}

	@Override
	public void evict(Class entityClass, Serializable id)
			throws HibernateException {
		innerSessionFactory.evict(entityClass, id);
	}

	@Override
	public void evictCollection(String roleName) throws HibernateException {
		innerSessionFactory.evictCollection(roleName);
	}

	@Override
	public void evictCollection(String roleName, Serializable key)
			throws HibernateException {
		innerSessionFactory.evictCollection(roleName, key);
	}

	@Override
	public void evictEntity(String entityName) throws HibernateException {
		innerSessionFactory.evictEntity(entityName);

	}

	@Override
	public void evictEntity(String entityName, Serializable id)
			throws HibernateException {
		innerSessionFactory.evictEntity(entityName, id);
	}

	@Override
	public void evictQueries() throws HibernateException {
		innerSessionFactory.evictQueries();
	}

	@Override
	public void evictQueries(String regionName) throws HibernateException {
		innerSessionFactory.evictQueries(regionName);
	}

	@Override
	public Map<String, ClassMetadata> getAllClassMetadata() {
		return innerSessionFactory.getAllClassMetadata();
	}

	@Override
	public Map getAllCollectionMetadata() {
		return innerSessionFactory.getAllCollectionMetadata();
	}

	@Override
	public Cache getCache() {
		return innerSessionFactory.getCache();
	}

	@Override
	public ClassMetadata getClassMetadata(Class entityClass) {
		return innerSessionFactory.getClassMetadata(entityClass);
	}

	@Override
	public ClassMetadata getClassMetadata(String entityName) {
		return innerSessionFactory.getClassMetadata(entityName);
	}

	@Override
	public CollectionMetadata getCollectionMetadata(String roleName) {
		return innerSessionFactory.getCollectionMetadata(roleName);
	}

	/**
	 * Does not go through the openSession overloads here, so this class adds no LyceumInterceptor
	 * to the session returned.
	 */
	@Override
	public Session getCurrentSession() throws HibernateException {
		return innerSessionFactory.getCurrentSession();
	}

	@Override
	public Set getDefinedFilterNames() {
		return innerSessionFactory.getDefinedFilterNames();
	}

	@Override
	public FilterDefinition getFilterDefinition(String filterName)
			throws HibernateException {
		return innerSessionFactory.getFilterDefinition(filterName);
	}

	@Override
	public Statistics getStatistics() {
		return innerSessionFactory.getStatistics();
	}

	@Override
	public TypeHelper getTypeHelper() {
		return innerSessionFactory.getTypeHelper();
	}

	@Override
	public boolean isClosed() {
		return innerSessionFactory.isClosed();
	}

	/**
	 * A new LyceumInterceptor is built for each session, so no interceptor instance is shared
	 * between sessions opened here.
	 */
	public Session openSession() throws HibernateException {
		LyceumInterceptor lyceumInterceptor = new LyceumInterceptor();
		return innerSessionFactory.openSession(lyceumInterceptor);
	}

	@Override
	public Session openSession(Interceptor interceptor)
			throws HibernateException {
		// The caller's interceptor is not passed to the inner factory directly; it goes to the
		// LyceumInterceptor constructor, and the session receives that wrapper.
		LyceumInterceptor lyceumInterceptor = new LyceumInterceptor(interceptor);
		return innerSessionFactory.openSession(lyceumInterceptor);
	}

	/**
	 * Same wrapping as openSession(), but on a JDBC connection supplied by the caller.
	 */
	public Session openSession(Connection connection) {
		LyceumInterceptor lyceumInterceptor = new LyceumInterceptor();
		return innerSessionFactory.openSession(connection,
				lyceumInterceptor);
	}

	@Override
	public Session openSession(Connection connection, Interceptor interceptor) {
		LyceumInterceptor lyceumInterceptor = new LyceumInterceptor(interceptor);
		return innerSessionFactory.openSession(connection,
				lyceumInterceptor);
	}

	/**
	 * Stateless sessions are opened without any LyceumInterceptor, so whatever that interceptor
	 * does does not apply to them.
	 */
	@Override
	public StatelessSession openStatelessSession() {
		return innerSessionFactory.openStatelessSession();
	}

	@Override
	public StatelessSession openStatelessSession(Connection connection) {
		return innerSessionFactory.openStatelessSession(connection);
	}

	@Override
	public Reference getReference() throws NamingException {
		return innerSessionFactory.getReference();
	}

}
