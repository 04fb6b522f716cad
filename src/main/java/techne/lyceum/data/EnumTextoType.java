/*
 * Bridges a text column and an enum through reflection. setParameterValues resolves the class and
 * its fromString once, nullSafeGet calls that method on each trimmed value it reads, and
 * nullSafeSet writes toString. Because enum constants are immutable singletons, equality is
 * identity, and copying, caching and merging pass the same object through.
 */
package techne.lyceum.data;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.usertype.ParameterizedType;
import org.hibernate.usertype.UserType;

/**
 * Hibernate type for the enums of nucleo.constantes that are stored by their text ("sexo",
 * "situacao_aluno", "nivel_presenca", "percentual_ou_valor"): written with toString(), read back
 * with the enum's own static fromString(String). Parameter "enumClass" names the enum.
 */
public class EnumTextoType implements UserType, ParameterizedType {

	private Class<?> enumClass;
	private Method fromString;

	/**
	 * Hibernate calls this while configuring the type, and returnedClass is null until then. A
	 * missing or unknown class name, or an enum without fromString(String), fails here as
	 * HibernateException.
	 */
	public void setParameterValues(Properties parameters) {
		try {
			enumClass = Class.forName(parameters.getProperty("enumClass"));
			fromString = enumClass.getMethod("fromString", String.class);
		} catch (Exception e) {
			throw new HibernateException("Tipo enumerado inválido: " + parameters.getProperty("enumClass"), e);
		}
	}

	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	public Class<?> returnedClass() {
		return enumClass;
	}

	public boolean equals(Object x, Object y) {
		return x == y;
	}

	public int hashCode(Object x) {
		return x.hashCode();
	}

	public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws SQLException {
		String valor = rs.getString(names[0]);
		if (rs.wasNull() || valor == null)
			return null;
		try {
			// fromString must be static because it is invoked with no target. trim strips padding
			// from fixed-width columns, so 'M  ' is looked up as 'M'.
			return fromString.invoke(null, valor.trim());
		} catch (Exception e) {
			throw new HibernateException("Valor " + valor + " inválido para " + enumClass.getSimpleName(), e);
		}
	}

	public void nullSafeSet(PreparedStatement st, Object value, int index) throws SQLException {
		if (value == null)
			st.setNull(index, Types.VARCHAR);
		else
			st.setString(index, value.toString());
	}

	public Object deepCopy(Object value) {
		return value;
	}

	public boolean isMutable() {
		return false;
	}

	public Serializable disassemble(Object value) {
		return (Serializable) value;
	}

	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	public Object replace(Object original, Object target, Object owner) {
		return original;
	}
}
