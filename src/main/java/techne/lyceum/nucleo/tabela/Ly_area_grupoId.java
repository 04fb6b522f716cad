/*
 * Holds the five-column composite key of LY_AREA_GRUPO in plain fields, filled either by the
 * all-values constructor or by the setters, as Ly_area_grupo.getPK does. equals and hashCode use
 * the same five fields, so two keys built separately from the same values can find the same row or
 * map entry.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_area_grupoId implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String curso;
	private String turno;
	private String curriculo;
	private String area_concentracao;
	private String grupo_disc;

	/* Construtor com todos os valores */
	public Ly_area_grupoId(String curso, String turno, String curriculo, String area_concentracao, String grupo_disc)	{
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.area_concentracao = area_concentracao;
		this.grupo_disc = grupo_disc;
	}

	/* Construtor padrão */
	public Ly_area_grupoId() { }

	@Column(name="CURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}
	public void setCurso(final String curso) {
		this.curso = curso;
	}

	@Column(name="TURNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return turno;
	}
	public void setTurno(final String turno) {
		this.turno = turno;
	}

	@Column(name="CURRICULO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return curriculo;
	}
	public void setCurriculo(final String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name="AREA_CONCENTRACAO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getArea_concentracao() {
		return area_concentracao;
	}
	public void setArea_concentracao(final String area_concentracao) {
		this.area_concentracao = area_concentracao;
	}

	@Column(name="GRUPO_DISC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo_disc() {
		return grupo_disc;
	}
	public void setGrupo_disc(final String grupo_disc) {
		this.grupo_disc = grupo_disc;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof also accepts subclasses and is false for null, so equals(null) returns false
		// without a separate check.
		if (!(other instanceof Ly_area_grupoId)) {
			return false;
		}
		Ly_area_grupoId castOther = (Ly_area_grupoId) other;
		// Objects.equals treats two nulls as equal, so keys with the same unset fields still
		// compare equal. Every field must match: the same curso with a different turno gives
		// false.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(turno, castOther.turno)
				&& Objects.equals(curriculo, castOther.curriculo)
				&& Objects.equals(area_concentracao, castOther.area_concentracao)
				&& Objects.equals(grupo_disc, castOther.grupo_disc);
	}

	@Override
	public int hashCode() {
		// Hashes the same five fields that equals compares, so equal keys produce equal hashes.
		// Changing a field after the key has been put into a HashMap or HashSet makes it
		// unfindable there.
		return Objects.hash(curso, turno, curriculo, area_concentracao, grupo_disc);
	}
}
