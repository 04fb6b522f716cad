/*
 * Maps one row of LY_ASSOCIACAO_TURMA_MESTRE, which records a master class (turma mestre) for a
 * given year, period, course, shift, curriculum and physical unit, optionally with a master
 * discipline. Each getter and setter reads or writes one value in the storage inherited from
 * Entidade, keyed by the lowercase column name, so the entity keeps no fields of its own. The
 * database assigns the numeric key on insert, and getPK exposes that key as the entity's identity.
 * The Bean Validation annotations mirror the column limits, so a value that breaks them fails
 * validation before it reaches the table.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Tabela de associação das turmas cursos com suas mestres.
 */
@javax.persistence.Entity
@javax.persistence.Table(name="LY_ASSOCIACAO_TURMA_MESTRE")
public class Ly_associacao_turma_mestre extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Chave mestre
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="CHAVE_MESTRE", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getChave_mestre() {
		// The value is read back under the same string key the setter writes. Renaming the key on
		// only one side would make the getter stop seeing what the setter stored.
		return super.getLong("chave_mestre");
	}
	public void setChave_mestre(Long argValor) {
		super.put("chave_mestre",argValor);
	}

	/**
	 * Ano letivo
	 */
	@javax.persistence.Column(name="ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		// The year is held as a Short. @Digits caps it at four digits, matching the column's
		// precision of 4.
		return super.getShort("ano");
	}
	public void setAno(Short argValor) {
		super.put("ano",argValor);
	}

	/**
	 * Período letivo
	 */
	@javax.persistence.Column(name="PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		// The period is held as a Byte and @Digits caps it at two digits, so any value that passes
		// validation stays well inside the Byte range.
		return super.getByte("periodo");
	}
	public void setPeriodo(Byte argValor) {
		super.put("periodo",argValor);
	}

	/**
	 * Curso
	 */
	@javax.persistence.Column(name="CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String argValor) {
		super.put("curso",argValor);
	}

	/**
	 * Turno
	 */
	@javax.persistence.Column(name="TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(String argValor) {
		super.put("turno",argValor);
	}

	/**
	 * Currículo
	 */
	@javax.persistence.Column(name="CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	public void setCurriculo(String argValor) {
		super.put("curriculo",argValor);
	}

	/**
	 * Unidade física
	 */
	@javax.persistence.Column(name="UNIDADE_FIS", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return super.getString("unidade_fis");
	}
	public void setUnidade_fis(String argValor) {
		super.put("unidade_fis",argValor);
	}

	/**
	 * Turma mestre (pai)
	 */
	@javax.persistence.Column(name="TURMA_MESTRE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma_mestre() {
		// The master class code is required and limited to 20 characters, the same limit used for
		// course, shift, curriculum and unit.
		return super.getString("turma_mestre");
	}
	public void setTurma_mestre(String argValor) {
		super.put("turma_mestre",argValor);
	}

	/**
	 * Disciplina mestre
	 */
	@javax.persistence.Column(name="DISCIP_MESTRE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDiscip_mestre() {
		// This is the only optional column in the entity: it has neither nullable = false nor
		// @NotNull, so null is accepted.
		return super.getString("discip_mestre");
	}
	public void setDiscip_mestre(String argValor) {
		super.put("discip_mestre",argValor);
	}

	@Transient
	public Serializable getPK() {
		// The single generated key is the primary key. Before the row is inserted, this returns
		// whatever was set through setChave_mestre, which may be null.
		return getChave_mestre();
	}

}
