/*
 * Maps Boolean to a CHAR column through Hibernate's standard descriptors. The char descriptor
 * handles the column, and the boolean descriptor built with 'S' and 'N' turns true into 'S' and
 * false into 'N', and back again.
 */
package techne.lyceum.data;

import org.hibernate.dialect.Dialect;
import org.hibernate.type.AbstractSingleColumnStandardBasicType;
import org.hibernate.type.LiteralType;
import org.hibernate.type.StringType;
import org.hibernate.type.descriptor.java.BooleanTypeDescriptor;
import org.hibernate.type.descriptor.sql.CharTypeDescriptor;

/**
 * Hibernate type "sim_nao": a Boolean kept in a one-character column as 'S' (sim) or 'N' (não); in HQL,
 * {@code prop = true}/{@code false} is written as the literal 'S'/'N'.
 */
public class SimNaoType extends AbstractSingleColumnStandardBasicType<Boolean> implements LiteralType<Boolean> {
	private static final long serialVersionUID = 1L;

	public SimNaoType() {
		super(CharTypeDescriptor.INSTANCE, new BooleanTypeDescriptor('S', 'N'));
	}

	public String getName() {
		return "sim_nao";
	}

	public String objectToSQLString(Boolean valor, Dialect dialeto) throws Exception {
		// StringType quotes the letter, so true becomes the SQL literal 'S'.
		return StringType.INSTANCE.objectToSQLString(valor ? "S" : "N", dialeto);
	}
}
