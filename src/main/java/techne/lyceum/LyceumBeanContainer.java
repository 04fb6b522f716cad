/*
 * Loads a Spring context from a classpath XML file and drives Hibernate sessions and transactions
 * through its sessionFactory and transactionManager beans, which are fetched by name on each call.
 * The calls pair up: openCurrentSession before the work and closeCurrentSession after it, and
 * beginTransaction with commitOrRollback.
 */
package techne.lyceum;

import java.io.Serializable;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import techne.IBeanContainer;

public abstract class LyceumBeanContainer implements IBeanContainer
{
	private ApplicationContext appContext;
	
	public LyceumBeanContainer() 
	{
		this("TECHNE-INF\\lyceum\\techne.lyceum.bean.xml");
	}
	
	public LyceumBeanContainer(String configFile) 
	{
		// The context is built and refreshed at once, so bean definition errors surface from the
		// constructor.
		appContext = new ClassPathXmlApplicationContext(configFile);
	}
	
	public TransactionStatus beginTransaction()
	{
		HibernateTransactionManager txManager = lookupTransactionManager();
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		
		// REQUIRED joins a transaction already bound to this thread, or else starts a new one.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		
		def.setName("techne");

		return txManager.getTransaction(def);
	}
	
	public void openCurrentSession() 
	{

		try {
			SessionFactory sessionFactory = lookupSessionFactory();
			// Deferred close is started only if it is not already active for this factory; any
			// error is just printed.
			if (!SessionFactoryUtils.isDeferredCloseActive(sessionFactory))
				SessionFactoryUtils.initDeferredClose(sessionFactory);
		}
		catch(Exception e) {
			System.out.println("Erro em openCurrentSession");
			e.printStackTrace();
		}
	}
	
	public void commitOrRollback(TransactionStatus status) 
	{
		HibernateTransactionManager txManager = lookupTransactionManager();
		// A rollback-only status is rolled back instead of committed.
		if (status.isRollbackOnly())		
			txManager.rollback(status);
		else
			txManager.commit(status);
	}
	
	public void closeCurrentSession() 
	{
		try {
			SessionFactory sessionFactory = lookupSessionFactory();
			// Closes the sessions held since openCurrentSession; failures, such as deferred close
			// never having been started, are printed and swallowed.
			SessionFactoryUtils.processDeferredClose(sessionFactory);
		}
		catch(Exception e) {
			System.out.println("Erro em closeCurrentSession");
			e.printStackTrace();
		}
	}
	
	public Object getBean(String beanName) throws BeanNotFoundException
	{
		try
		{
			return appContext.getBean(beanName);
		}
		catch(NoSuchBeanDefinitionException e)
		{
			// Spring's missing-bean error is rewrapped, so callers depend only on
			// BeanNotFoundException.
			throw new BeanNotFoundException(e);
		}
	}
	
	@Transactional
	protected SessionFactory lookupSessionFactory() 
	{
		return appContext.getBean("sessionFactory", SessionFactory.class);
	}
	
	protected HibernateTransactionManager lookupTransactionManager()
	{
		return (HibernateTransactionManager)appContext.getBean("transactionManager");
	}
	
	public Object getEntity(Class<?> classe, Serializable id) 
	{
		SessionFactory sessionFactory = lookupSessionFactory();
		// Needs a session bound to this thread; load may return a proxy, and if the row is missing
		// that proxy fails only when first used.
		return sessionFactory.getCurrentSession().load(classe, id);
	}
}
