package techne.lyceum.data;

import org.hibernate.type.AbstractSingleColumnStandardBasicType;
import org.hibernate.type.descriptor.java.BooleanTypeDescriptor;
import org.hibernate.type.descriptor.sql.CharTypeDescriptor;

/**
 * Hibernate type "sim_nao": a Boolean kept in a one-character column as 'S' (sim) or 'N' (não).
 */
public class SimNaoType extends AbstractSingleColumnStandardBasicType<Boolean> {
	private static final long serialVersionUID = 1L;

	public SimNaoType() {
		super(CharTypeDescriptor.INSTANCE, new BooleanTypeDescriptor('S', 'N'));
	}

	public String getName() {
		return "sim_nao";
	}
}
