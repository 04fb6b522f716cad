/*
 * Adapter that lets an optional inner Interceptor see every session event while keeping
 * EmptyInterceptor's defaults when none is given. Callbacks that return boolean yield false
 * without a delegate, meaning the entity state was not changed. The other value-returning
 * callbacks fall back to the super implementations, which return null or the SQL unchanged, so
 * Hibernate applies its own behaviour.
 */
package techne.lyceum.data;

import java.io.Serializable;
import java.util.Iterator;

import org.hibernate.EmptyInterceptor;
import org.hibernate.EntityMode;
import org.hibernate.Interceptor;
import org.hibernate.Transaction;
import org.hibernate.type.Type;

/**
 * Interceptor that LyceumSessionFactory installs on every session it opens. It forwards each
 * callback to the interceptor the caller asked for, when there is one; without it the session
 * behaves as with Hibernate's EmptyInterceptor.
 */
public class LyceumInterceptor extends EmptyInterceptor {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed at construction; null means every callback behaves as EmptyInterceptor.
	 */
	private final Interceptor interno;

	public LyceumInterceptor() {
		this(null);
	}

	public LyceumInterceptor(Interceptor interno) {
		this.interno = interno;
	}

	@Override
	public boolean onLoad(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
		// The delegate's answer is passed on as is: true tells Hibernate that the state array was
		// modified.
		return interno != null && interno.onLoad(entity, id, state, propertyNames, types);
	}

	@Override
	public boolean onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
			String[] propertyNames, Type[] types) {
		// A delegate that edits currentState must return true so that Hibernate takes its changes.
		return interno != null && interno.onFlushDirty(entity, id, currentState, previousState, propertyNames, types);
	}

	@Override
	public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
		return interno != null && interno.onSave(entity, id, state, propertyNames, types);
	}

	@Override
	public void onDelete(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
		if (interno != null) {
			interno.onDelete(entity, id, state, propertyNames, types);
		}
	}

	@Override
	public void onCollectionRecreate(Object collection, Serializable key) {
		if (interno != null) {
			interno.onCollectionRecreate(collection, key);
		}
	}

	@Override
	public void onCollectionRemove(Object collection, Serializable key) {
		if (interno != null) {
			interno.onCollectionRemove(collection, key);
		}
	}

	@Override
	public void onCollectionUpdate(Object collection, Serializable key) {
		if (interno != null) {
			interno.onCollectionUpdate(collection, key);
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void preFlush(Iterator entities) {
		if (interno != null) {
			interno.preFlush(entities);
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void postFlush(Iterator entities) {
		if (interno != null) {
			interno.postFlush(entities);
		}
	}

	@Override
	public Boolean isTransient(Object entity) {
		// A null from either path leaves the transient check to Hibernate's own rules, such as the
		// identifier or version value.
		return interno == null ? super.isTransient(entity) : interno.isTransient(entity);
	}

	@Override
	public int[] findDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
			String[] propertyNames, Type[] types) {
		// A null result means Hibernate runs its normal dirty check; an array lists the indexes of
		// the changed properties.
		return interno == null ? super.findDirty(entity, id, currentState, previousState, propertyNames, types)
				: interno.findDirty(entity, id, currentState, previousState, propertyNames, types);
	}

	@Override
	public Object instantiate(String entityName, EntityMode entityMode, Serializable id) {
		// A null result lets Hibernate create the instance itself.
		return interno == null ? super.instantiate(entityName, entityMode, id) : interno.instantiate(entityName, entityMode, id);
	}

	@Override
	public String getEntityName(Object object) {
		return interno == null ? super.getEntityName(object) : interno.getEntityName(object);
	}

	@Override
	public Object getEntity(String entityName, Serializable id) {
		return interno == null ? super.getEntity(entityName, id) : interno.getEntity(entityName, id);
	}

	@Override
	public void afterTransactionBegin(Transaction tx) {
		if (interno != null) {
			interno.afterTransactionBegin(tx);
		}
	}

	@Override
	public void beforeTransactionCompletion(Transaction tx) {
		if (interno != null) {
			interno.beforeTransactionCompletion(tx);
		}
	}

	@Override
	public void afterTransactionCompletion(Transaction tx) {
		if (interno != null) {
			interno.afterTransactionCompletion(tx);
		}
	}

	@Override
	public String onPrepareStatement(String sql) {
		// The delegate may rewrite the SQL; without one, the statement text is returned unchanged.
		return interno == null ? super.onPrepareStatement(sql) : interno.onPrepareStatement(sql);
	}
}
