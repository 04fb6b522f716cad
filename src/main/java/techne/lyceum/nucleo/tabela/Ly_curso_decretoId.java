/*
 * Holds the three-part primary key (course, start date and decree code) as an embeddable value
 * object, so JPA can map it to the CURSO, DT_INI and CODDECRETO columns and compare keys by value.
 * The mapping annotations sit on the getters, so the values are reached through the accessors. The
 * equals and hashCode pair decides when two keys name the same row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_curso_decretoId implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_curso_decretoId(String curso, Date dt_ini, String coddecreto) {
		this.curso = curso;
		this.dt_ini = dt_ini;
		this.coddecreto = coddecreto;
	}

	/**
	 * JPA needs a no-argument constructor to create the key before filling it through the setters.
	 */
	public Ly_curso_decretoId() {}

	private String	curso;
	private Date	dt_ini;
	private String	coddecreto;

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String value) {
		this.curso = value;
	}

	@Column(name = "DT_INI", nullable = false, length = 23)
	@NotNull
	public Date getDt_ini() {
		return dt_ini;
	}

	public void setDt_ini(Date value) {
		this.dt_ini = value;
	}

	@Column(name = "CODDECRETO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCoddecreto() {
		return coddecreto;
	}

	public void setCoddecreto(String value) {
		this.coddecreto = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// instanceof also rejects null, so equals(null) returns false.
		if (!(obj instanceof Ly_curso_decretoId)) {
			return false;
		}
		Ly_curso_decretoId other = (Ly_curso_decretoId) obj;
		// The start dates are compared by getTime() instead of Date.equals, so a java.util.Date
		// and a java.sql.Timestamp at the same millisecond count as equal in either order; two
		// null dates also match.
		return Objects.equals(curso, other.curso)
				&& (dt_ini == null ? other.dt_ini == null
						: other.dt_ini != null && dt_ini.getTime() == other.dt_ini.getTime())
				&& Objects.equals(coddecreto, other.coddecreto);
	}

	@Override
	public int hashCode() {
		// Hashes the millisecond value rather than the Date itself, to stay consistent with
		// equals, so keys equal by getTime() get the same hash.
		return Objects.hash(curso, dt_ini == null ? null : dt_ini.getTime(), coddecreto);
	}

}
