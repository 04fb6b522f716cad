// Stand-in for the tables of the product's SQL Server database, as hbm2ddl creates them: each table as the entity generated
// from it (package ...tabela) defines it, also where a modelo entity maps the same table. Hibernate 3.6 keeps a table's
// columns from the first entity bound and its key and identity from the last one, and Spring binds the scanned classes in
// name order (modelo before tabela); here the packages are bound in the order listed (tabela first), and each tabela
// entity then sets its table's key again, with the identity column of a composite key that Hibernate leaves out, and
// gives each column outside that key its own nullability: a column it does not map (one that only a modelo entity maps,
// e.g. in the all-column key of modelo.CursoVest) stays nullable, as the tabela entity never writes it.
package sqlserver;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.GeneratedValue;

import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.Dialect;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.RootClass;
import org.springframework.orm.hibernate3.annotation.AnnotationSessionFactoryBean;

public class EsquemaSqlServer extends AnnotationSessionFactoryBean {

	private String[] pacotes;

	@Override
	public void setPackagesToScan(String... pacotes) {
		this.pacotes = pacotes;
	}

	@Override
	protected void scanPackages(Configuration config) {
		for (String pacote : pacotes) {
			super.setPackagesToScan(pacote);
			super.scanPackages(config);
		}
	}

	@Override
	protected void postProcessConfiguration(Configuration config) {
		Dialect dialeto = Dialect.getDialect(config.getProperties());
		for (Iterator<PersistentClass> i = config.getClassMappings(); i.hasNext();) {
			PersistentClass c = i.next();
			if (!c.getClassName().contains(".tabela.") || !(c instanceof RootClass))
				continue;
			c.getTable().setIdentifierValue(c.getKey());
			((RootClass) c).createPrimaryKey();
			for (Method m : c.getMappedClass().getMethods())
				if (c.getKey() instanceof Component && m.isAnnotationPresent(GeneratedValue.class)) {
					Column k = c.getTable().getColumn(new Column(m.getAnnotation(javax.persistence.Column.class).name()));
					k.setSqlType(k.getSqlType(dialeto, config.buildMapping()) + " auto_increment");
				}
			Set<String> chave = new HashSet<String>();
			for (Iterator<?> k = c.getKey().getColumnIterator(); k.hasNext();)
				chave.add(((Column) k.next()).getCanonicalName());
			Set<String> naoNulas = new HashSet<String>();
			for (Iterator<Property> p = c.getPropertyIterator(); p.hasNext();)
				for (Iterator<?> k = p.next().getColumnIterator(); k.hasNext();) {
					Object coluna = k.next();
					if (coluna instanceof Column && !((Column) coluna).isNullable())
						naoNulas.add(((Column) coluna).getCanonicalName());
				}
			for (Iterator<Column> k = c.getTable().getColumnIterator(); k.hasNext();) {
				Column coluna = k.next();
				if (!chave.contains(coluna.getCanonicalName()))
					coluna.setNullable(!naoNulas.contains(coluna.getCanonicalName()));
			}
		}
	}
}
