/*
 * Maps one row of LY_PERIODO_CURSOS, keyed by CURSO alone. Its values live in the inherited
 * Entidade store rather than in fields: each setter puts its value under a lowercase key, and the
 * matching getter reads that same key back with a typed accessor. JPA reads the mapping from the
 * annotated getters, and getPK hands the single key back as the entity's identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade LY_PERIODO_CURSOS.
 * 
 */
@Entity
@Table(name = "LY_PERIODO_CURSOS")
public class Ly_periodo_cursos extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getCurso() {
		return super.getString("curso");
	}

	/**
	 * The key string "curso" must match the one read in getCurso; if the two differ, the value is
	 * stored under one entry and read from another.
	 */
	public void setCurso(java.lang.String curso) {
		super.put("curso", curso);
	}

	@Column(name = "MODALIDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getModalidade() {
		return super.getString("modalidade");
	}

	public void setModalidade(java.lang.String modalidade) {
		super.put("modalidade", modalidade);
	}

	@Column(name = "NIVEL", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getNivel() {
		return super.getString("nivel");
	}

	public void setNivel(java.lang.String nivel) {
		super.put("nivel", nivel);
	}

	/**
	 * The eight DT_ columns form four start/end pairs, and every one of them is nullable. Each
	 * date is stored on its own, and nothing in this class compares a start with its end. JPA
	 * applies length only to string columns, so the 23 given here does not limit a Date.
	 */
	@Column(name = "DT_MATRICULA_INICIO", length = 23)
	public java.util.Date getDt_matricula_inicio() {
		return super.getDate("dt_matricula_inicio");
	}

	public void setDt_matricula_inicio(java.util.Date dt_matricula_inicio) {
		super.put("dt_matricula_inicio", dt_matricula_inicio);
	}

	@Column(name = "DT_MATRICULA_FIM", length = 23)
	public java.util.Date getDt_matricula_fim() {
		return super.getDate("dt_matricula_fim");
	}

	public void setDt_matricula_fim(java.util.Date dt_matricula_fim) {
		super.put("dt_matricula_fim", dt_matricula_fim);
	}

	@Column(name = "DT_CRIA_TURMA_INICIO", length = 23)
	public java.util.Date getDt_cria_turma_inicio() {
		return super.getDate("dt_cria_turma_inicio");
	}

	public void setDt_cria_turma_inicio(java.util.Date dt_cria_turma_inicio) {
		super.put("dt_cria_turma_inicio", dt_cria_turma_inicio);
	}

	@Column(name = "DT_CRIA_TURMA_FIM", length = 23)
	public java.util.Date getDt_cria_turma_fim() {
		return super.getDate("dt_cria_turma_fim");
	}

	public void setDt_cria_turma_fim(java.util.Date dt_cria_turma_fim) {
		super.put("dt_cria_turma_fim", dt_cria_turma_fim);
	}

	@Column(name = "DT_DIGITA_NOTA_INICIO", length = 23)
	public java.util.Date getDt_digita_nota_inicio() {
		return super.getDate("dt_digita_nota_inicio");
	}

	public void setDt_digita_nota_inicio(java.util.Date dt_digita_nota_inicio) {
		super.put("dt_digita_nota_inicio", dt_digita_nota_inicio);
	}

	@Column(name = "DT_DIGITA_NOTA_FIM", length = 23)
	public java.util.Date getDt_digita_nota_fim() {
		return super.getDate("dt_digita_nota_fim");
	}

	public void setDt_digita_nota_fim(java.util.Date dt_digita_nota_fim) {
		super.put("dt_digita_nota_fim", dt_digita_nota_fim);
	}

	@Column(name = "DT_LANC_FALTA_INICIO", length = 23)
	public java.util.Date getDt_lanc_falta_inicio() {
		return super.getDate("dt_lanc_falta_inicio");
	}

	public void setDt_lanc_falta_inicio(java.util.Date dt_lanc_falta_inicio) {
		super.put("dt_lanc_falta_inicio", dt_lanc_falta_inicio);
	}

	@Column(name = "DT_LANC_FALTA_FIM", length = 23)
	public java.util.Date getDt_lanc_falta_fim() {
		return super.getDate("dt_lanc_falta_fim");
	}

	public void setDt_lanc_falta_fim(java.util.Date dt_lanc_falta_fim) {
		super.put("dt_lanc_falta_fim", dt_lanc_falta_fim);
	}

	@Transient
	@Override
	public Serializable getPK() {
		return getCurso();
	}

}
