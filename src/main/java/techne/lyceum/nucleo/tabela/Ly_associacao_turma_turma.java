/*
 * Maps one row of LY_ASSOCIACAO_TURMA_TURMA, which links an associated class (turma associada) of
 * a course, shift and curriculum to a master record through CHAVE_MESTRE. The row also carries a
 * one-character flag for updating class timetables and an optional start-of-use date. As in the
 * other tables, each accessor stores or reads a value in the inherited Entidade storage under its
 * lowercase column name. The database generates the primary key on insert, and getPK returns it.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
 * Tabela de associação das turmas cursos entre si para uso do horário.
 */
@javax.persistence.Entity
@javax.persistence.Table(name="LY_ASSOCIACAO_TURMA_TURMA")
public class Ly_associacao_turma_turma extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Chave associação
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="CHAVE_ASSOC", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getChave_assoc() {
		// This is the table's own generated identity, which is separate from the CHAVE_MESTRE
		// value below.
		return super.getLong("chave_assoc");
	}
	public void setChave_assoc(Long argValor) {
		super.put("chave_assoc",argValor);
	}

	/**
	 * Chave mestre
	 */
	@javax.persistence.Column(name="CHAVE_MESTRE", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getChave_mestre() {
		// This value is required, and it has the same column name and type as the identity key of
		// Ly_associacao_turma_mestre. No relationship annotation is declared, so any link between
		// the two rows depends on the value the caller sets.
		return super.getLong("chave_mestre");
	}
	public void setChave_mestre(Long argValor) {
		super.put("chave_mestre",argValor);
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
	@javax.persistence.Column(name="UNIDADE_FIS", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		// Unlike in the master table, the physical unit is optional here, with no @NotNull and no
		// nullable = false.
		return super.getString("unidade_fis");
	}
	public void setUnidade_fis(String argValor) {
		super.put("unidade_fis",argValor);
	}

	/**
	 * Turma associada
	 */
	@javax.persistence.Column(name="TURMA_ASSOC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma_assoc() {
		return super.getString("turma_assoc");
	}
	public void setTurma_assoc(String argValor) {
		super.put("turma_assoc",argValor);
	}

	/**
	 * Flag para atualizar horário das turmas associadas
	 */
	@javax.persistence.Column(name="ATUALIZA_HOR", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAtualiza_hor() {
		// The flag is required and limited to one character by both the column length and @Size.
		// Validation only checks its length, not which characters are allowed.
		return super.getString("atualiza_hor");
	}
	public void setAtualiza_hor(String argValor) {
		super.put("atualiza_hor",argValor);
	}

	/**
	 * Data início de uso
	 */
	@javax.persistence.Column(name="DT_INICIO", length = 23)
	public Date getDt_inicio() {
		// The start date is optional. The length of 23 is the declared column length, and no date
		// range is enforced here.
		return super.getDate("dt_inicio");
	}
	public void setDt_inicio(Date argValor) {
		super.put("dt_inicio",argValor);
	}

	@Transient
	public Serializable getPK() {
		// Returns the generated association key. It is null or whatever was set until the row is
		// inserted.
		return getChave_assoc();
	}

}
