// Stand-in for the tables of the product's SQL Server database, as hbm2ddl creates them: each table as the entity generated
// from it (package ...tabela) defines it, also where a modelo entity maps the same table. Hibernate 3.6 keeps a table's
// columns from the first entity bound and its key and identity from the last one, and Spring binds the scanned classes in
// name order (modelo before tabela); here the packages are bound in the order listed (tabela first), and each tabela
// entity then sets its table's key again, with the identity column of a composite key that Hibernate leaves out, and
// gives each column outside that key its own nullability: a column it does not map (one that only a modelo entity maps,
// e.g. in the all-column key of modelo.CursoVest) stays nullable, as the tabela entity never writes it.
// Each table has its columns in SQL Server's order, the order in which the entity that defines it (the tabela one, else the
// modelo one) declares their getters (Hibernate would sort them by name): the order an INSERT without a column list fills.
// A BigDecimal column whose mapping gives a precision and no scale (Hibernate's scale is then 0: numeric(p,0)) has 2 decimal
// places, as the tabela entities give the product's amounts and hours (numeric(10,2)), e.g. LY_ITEM_CRED.VALOR, mapped only
// by modelo.ItemCredito; a scale the mapping gives, 0 too (LY_COBRANCA_NOTA_FISCAL.NUMERO_NFE), stays.
package sqlserver;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.persistence.GeneratedValue;

import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.Mapping;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.RootClass;
import org.hibernate.mapping.Table;
import org.hibernate.mapping.Value;
import org.springframework.asm.AnnotationVisitor;
import org.springframework.asm.ClassReader;
import org.springframework.asm.ClassVisitor;
import org.springframework.asm.FieldVisitor;
import org.springframework.asm.MethodVisitor;
import org.springframework.asm.SpringAsmInfo;
import org.springframework.orm.hibernate3.annotation.AnnotationSessionFactoryBean;

public class EsquemaSqlServer extends AnnotationSessionFactoryBean {

	private String[] pacotes;

	@Override
	public void setPackagesToScan(String... pacotes) {
		// Unlike Spring's setter, which keeps the packages for one scan of them all, this keeps
		// the array here, and scanPackages hands the parent one package at a time, so the parent
		// scans them in the order listed.
		this.pacotes = pacotes;
	}

	@Override
	protected void scanPackages(Configuration config) {
		// Without a call to setPackagesToScan the array is null and this loop throws, whereas
		// Spring's scanPackages scans nothing when no packages are set.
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
		Mapping mapeamento = config.buildMapping();
		for (Iterator<PersistentClass> i = config.getClassMappings(); i.hasNext();)
			casasDecimais(i.next(), mapeamento);
		Set<Table> ordenadas = new HashSet<Table>();
		for (boolean tabela : new boolean[] { true, false })
			for (Iterator<PersistentClass> i = config.getClassMappings(); i.hasNext();) {
				PersistentClass c = i.next();
				if (c instanceof RootClass && c.getClassName().contains(".tabela.") == tabela && ordenadas.add(c.getTable()))
					ordenarColunas(c);
			}
	}

	/** The BigDecimal columns of the table that the entity defines (the table has its Column) with a precision and no scale
	 *  get 2 decimal places. */
	private static void casasDecimais(PersistentClass c, Mapping mapeamento) {
		Set<Class<?>> classes = new HashSet<Class<?>>();
		for (Class<?> k = c.getMappedClass(); k != null && k.getClassLoader() != null; k = k.getSuperclass()) // not the JDK's
			classes.add(k);
		List<Column> colunas = new ArrayList<Column>();
		componentes(c.getKey(), classes, colunas);
		for (Iterator<Property> p = c.getPropertyIterator(); p.hasNext();)
			componentes(p.next().getValue(), classes, colunas);
		Set<String> semEscala = new HashSet<String>();
		for (Class<?> k : classes)
			semEscala.addAll(semEscala(k));
		for (Column coluna : colunas)
			if (c.getTable().getColumn(coluna) == coluna && coluna.getScale() == 0 && semEscala.contains(coluna.getName().toUpperCase())
					&& coluna.getSqlTypeCode(mapeamento) == Types.NUMERIC)
				coluna.setScale(2);
	}

	/** The value's columns, and the classes of the components in it. */
	private static void componentes(Value v, Set<Class<?>> classes, List<Column> colunas) {
		if (v instanceof Component) {
			classes.add(((Component) v).getComponentClass());
			for (Iterator<?> p = ((Component) v).getPropertyIterator(); p.hasNext();)
				componentes(((Property) p.next()).getValue(), classes, colunas);
		} else if (v != null)
			for (Iterator<?> k = v.getColumnIterator(); k.hasNext();) {
				Object coluna = k.next();
				if (coluna instanceof Column)
					colunas.add((Column) coluna);
			}
	}

	/** The names (upper case) of the columns to which the class's @Column annotations (on it, its fields and methods, also in
	 *  an @AttributeOverride) give a precision and no scale, as its class file keeps them (an attribute left out is not). */
	private static Set<String> semEscala(Class<?> classe) {
		final Set<String> nomes = new HashSet<String>();
		class Anotacao extends AnnotationVisitor {
			private final boolean coluna;
			private String nome;
			private boolean precisao, escala;

			Anotacao(String descricao) {
				super(SpringAsmInfo.ASM_VERSION);
				coluna = "Ljavax/persistence/Column;".equals(descricao);
			}

			@Override
			public void visit(String atributo, Object valor) {
				if ("name".equals(atributo))
					nome = (String) valor;
				precisao |= "precision".equals(atributo);
				escala |= "scale".equals(atributo);
			}

			@Override
			public AnnotationVisitor visitAnnotation(String atributo, String descricao) {
				return new Anotacao(descricao);
			}

			@Override
			public AnnotationVisitor visitArray(String atributo) {
				return new Anotacao(null);
			}

			@Override
			public void visitEnd() {
				if (coluna && nome != null && precisao && !escala)
					nomes.add(nome.toUpperCase());
			}
		}
		ler(classe, new ClassVisitor(SpringAsmInfo.ASM_VERSION) {
			@Override
			public AnnotationVisitor visitAnnotation(String descricao, boolean visivel) {
				return new Anotacao(descricao);
			}

			@Override
			public FieldVisitor visitField(int acesso, String nome, String descricao, String assinatura, Object valor) {
				return new FieldVisitor(SpringAsmInfo.ASM_VERSION) {
					@Override
					public AnnotationVisitor visitAnnotation(String d, boolean visivel) {
						return new Anotacao(d);
					}
				};
			}

			@Override
			public MethodVisitor visitMethod(int acesso, String nome, String descricao, String assinatura, String[] excecoes) {
				return new MethodVisitor(SpringAsmInfo.ASM_VERSION) {
					@Override
					public AnnotationVisitor visitAnnotation(String d, boolean visivel) {
						return new Anotacao(d);
					}
				};
			}
		});
		return nomes;
	}

	/** The table's columns in the order of the entity's getters: the key's at their getters' places (an embedded key's
	 *  in its class's order), then the columns the entity does not map, as they were. */
	private static void ordenarColunas(PersistentClass c) {
		List<Property> propriedades = new ArrayList<Property>();
		if (c.getIdentifierProperty() != null)
			propriedades.add(c.getIdentifierProperty());
		else
			propriedades.addAll(propriedades(((Component) c.getKey()).getPropertyIterator())); // @IdClass: the entity's getters
		propriedades.addAll(propriedades(c.getPropertyIterator()));
		Table t = c.getTable();
		List<Column> ordem = new ArrayList<Column>();
		colunas(propriedades, c.getMappedClass(), t, ordem);
		for (Iterator<Column> k = t.getColumnIterator(); k.hasNext();) {
			Column coluna = k.next();
			if (!ordem.contains(coluna))
				ordem.add(coluna);
			k.remove();
		}
		for (Column coluna : ordem)
			t.addColumn(coluna);
	}

	/** The table's columns of the properties, in the order of their getters in the class (an embedded one's in its own). */
	private static void colunas(List<Property> propriedades, Class<?> classe, Table t, List<Column> ordem) {
		final List<String> metodos = metodos(classe);
		propriedades.sort(Comparator.comparingInt(p -> lugar(metodos, p.getName())));
		for (Property p : propriedades)
			if (p.getValue() instanceof Component)
				colunas(propriedades(((Component) p.getValue()).getPropertyIterator()),
						((Component) p.getValue()).getComponentClass(), t, ordem);
			else
				for (Iterator<?> k = p.getColumnIterator(); k.hasNext();) {
					Object coluna = k.next();
					if (coluna instanceof Column && t.getColumn((Column) coluna) != null && !ordem.contains(coluna))
						ordem.add(t.getColumn((Column) coluna));
				}
	}

	/** Where the property's getter is among the methods (after them all when the class has none). */
	private static int lugar(List<String> metodos, String propriedade) {
		int i = metodos.indexOf("GET" + propriedade.toUpperCase());
		if (i < 0)
			i = metodos.indexOf("IS" + propriedade.toUpperCase());
		return i < 0 ? Integer.MAX_VALUE : i;
	}

	private static List<Property> propriedades(Iterator<?> i) {
		List<Property> r = new ArrayList<Property>();
		while (i.hasNext())
			r.add((Property) i.next());
		return r;
	}

	/** The class's method names (upper case) in the order of its source, as its class file keeps them. */
	private static List<String> metodos(Class<?> classe) {
		final List<String> nomes = new ArrayList<String>();
		ler(classe, new ClassVisitor(SpringAsmInfo.ASM_VERSION) {
			@Override
			public MethodVisitor visitMethod(int acesso, String nome, String descricao, String assinatura, String[] excecoes) {
				nomes.add(nome.toUpperCase());
				return null;
			}
		});
		return nomes;
	}

	/** Reads the class's file (without its code) with the visitor. */
	private static void ler(Class<?> classe, ClassVisitor leitor) {
		try (InputStream in = classe.getClassLoader().getResourceAsStream(classe.getName().replace('.', '/') + ".class")) {
			new ClassReader(in).accept(leitor, ClassReader.SKIP_CODE);
		} catch (IOException e) {
			throw new IllegalStateException(classe.getName(), e);
		}
	}
}
