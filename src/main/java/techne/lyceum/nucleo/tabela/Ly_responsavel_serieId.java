/*
 * Holds the five key values of a Ly_responsavel_serie row in plain fields and serves as the
 * @IdClass key. Its property names and types mirror the entity's @Id getters. Equality and hash
 * code both use all five values, so two ids built from the same curso, turno, curriculo, serie and
 * chave are interchangeable as map or set keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Ly_responsavel_serie id entidade
 *
 */
@Embeddable
public class Ly_responsavel_serieId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String curso;
	private String turno;
	private String curriculo;
	private Short serie;
	private Long chave;
	
	public Ly_responsavel_serieId(String curso, String turno, String curriculo, Short serie, Long chave) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
		this.chave = chave;
	}

	/**
	 * The no-argument constructor lets JPA instantiate the id and fill it through the setters, as
	 * the entity's getPK also does.
	 */
	public Ly_responsavel_serieId() {}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}
	
	@Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		return serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}
	
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getChave() {
		return chave;
	}

	public void setChave(Long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_responsavel_serieId)) {
			return false;
		}
		Ly_responsavel_serieId castOther = (Ly_responsavel_serieId) other;
		// Objects.equals treats two nulls as equal, so partly filled ids compare without a
		// NullPointerException. The instanceof check also accepts subclass instances.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(turno, castOther.turno)
				&& Objects.equals(curriculo, castOther.curriculo)
				&& Objects.equals(serie, castOther.serie)
				&& Objects.equals(chave, castOther.chave);
	}

	@Override
	public int hashCode() {
		// Hashes the same five fields that equals compares, so equal ids always have equal hash
		// codes. Because the setters change those fields, an id must not be modified while it sits
		// in a hash-based collection.
		return Objects.hash(curso, turno, curriculo, serie, chave);
	}
}
