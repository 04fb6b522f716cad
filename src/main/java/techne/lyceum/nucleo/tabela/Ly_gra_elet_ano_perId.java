/*
 * Holds the eight-part identity of a Ly_gra_elet_ano_per row as a value object made of five
 * strings, two Shorts and a Byte. It is filled either by the all-arguments constructor or field by
 * field through the setters. Equality and hashing use all eight fields, so two keys match only
 * when every part matches, with a null part equal only to null. The column and validation
 * annotations repeat those on the entity getters.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_gra_elet_ano_perId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String curso;
	private String turno;
	private String curriculo;
	private String grupo_disc;
	private String disciplina;
	private Short serie_ideal;
	private Short ano;
	private Byte periodo;

	/**
	 * The five String parameters come first in a fixed order: curso, turno, curriculo, grupo_disc,
	 * disciplina. Swapping two of them still compiles but yields a different key.
	 */
	public Ly_gra_elet_ano_perId( String curso, String turno, String curriculo, String grupo_disc, String disciplina, Short serie_ideal, Short ano, Byte periodo ) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.grupo_disc = grupo_disc;
		this.disciplina = disciplina;
		this.serie_ideal = serie_ideal;
		this.ano = ano;
		this.periodo = periodo;
	}

	/**
	 * Needed so the persistence provider can create an empty key and fill it through the setters.
	 */
	public Ly_gra_elet_ano_perId() {
	}

	@Column(name = "CURSO",  nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO",  nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO",  nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "GRUPO_DISC",  nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo_disc() {
		return this.grupo_disc;
	}

	public void setGrupo_disc(String grupo_disc) {
		this.grupo_disc = grupo_disc;
	}

	@Column(name = "DISCIPLINA",  nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "SERIE_IDEAL",  nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
	public Short getSerie_ideal() {
		return this.serie_ideal;
	}

	public void setSerie_ideal(Short serie_ideal) {
		this.serie_ideal = serie_ideal;
	}

	@Column(name = "ANO",  nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO",  nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without a separate check; an
		// instance of a subclass of this key can still compare equal.
		if (!(other instanceof Ly_gra_elet_ano_perId)) {
			return false;
		}
		Ly_gra_elet_ano_perId castOther = (Ly_gra_elet_ano_perId) other;
		// Each Objects.equals is null-safe, so a key with a null ano equals another only if that
		// key's ano is also null and the other seven parts match.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(turno, castOther.turno)
				&& Objects.equals(curriculo, castOther.curriculo)
				&& Objects.equals(grupo_disc, castOther.grupo_disc)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(serie_ideal, castOther.serie_ideal)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo);
	}

	@Override
	public int hashCode() {
		// Objects.hash over the same eight fields keeps hashCode consistent with equals; null
		// fields contribute 0 to the hash.
		return Objects.hash(curso, turno, curriculo, grupo_disc, disciplina, serie_ideal, ano, periodo);
	}
}
