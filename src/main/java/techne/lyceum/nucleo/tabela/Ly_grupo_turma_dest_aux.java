/*
 * Maps one row of table LY_GRUPO_TURMA_DEST_AUX to a JPA entity that keeps no fields of its own.
 * Each setter stores its value in the inherited Entidade store with put under a lowercase key, and
 * the matching getter reads that key back through getLong, getString, getShort, getByte or
 * getDate. The mapping annotations sit on the getters, so JPA uses property access and goes
 * through these accessors to load and save. Bean Validation annotations restate the column limits:
 * cod_grupo, tipo_grupo, ano, periodo and stamp_atualizacao are required, and every other column
 * is optional. getPK exposes the generated id.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_GRUPO_TURMA_DEST_AUX")
public class Ly_grupo_turma_dest_aux extends Entidade implements Serializable {

	/**
	 * Fixed at 1L, so serialized instances stay readable only while this value is unchanged;
	 * changing it makes older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	public Ly_grupo_turma_dest_aux() {
		super();
	}

	/**
	 * The database assigns this key on insert (IDENTITY), so a new instance has a null id until it
	 * is persisted and flushed. Digits caps it at 15 integer digits, which fits well inside Long's
	 * range.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getId() {
		// The key string must be exactly the one setId writes with put; if the two keys differ,
		// the value set is never read back and JPA sees a null id.
		return super.getLong("id");
	}
	public void setId(Long id) {
		put("id", id);
	}
	
	
	@Column(name = "COD_GRUPO", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getCod_grupo() {
		return super.getLong("cod_grupo");
	}
	public void setCod_grupo(Long cod_grupo) {
		put("cod_grupo", cod_grupo);
	}
	
	
	@Column(name = "TIPO_GRUPO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message="deve ter no máximo {max} caracteres")
	public String getTipo_grupo() {
		return super.getString("tipo_grupo");
	}
	public void setTipo_grupo(String tipo_grupo) {
		put("tipo_grupo", tipo_grupo);
	}
	
	
	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		put("curso", curso);
	}
	
	
	@Column(name = "TURNO", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		put("turno", turno);
	}
	
	
	@Column(name = "CURRICULO", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	public void setCurriculo(String curriculo) {
		put("curriculo", curriculo);
	}
	
	
	@Column(name = "SERIE", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		return super.getShort("serie");
	}
	public void setSerie(Short serie) {
		put("serie", serie);
	}
	
	
	@Column(name = "GRUPO_DISC", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getGrupo_disc() {
		return super.getString("grupo_disc");
	}
	public void setGrupo_disc(String grupo_disc) {
		put("grupo_disc", grupo_disc);
	}
	
	
	/**
	 * Six of the _turma_serie columns (num_func, faculdade, dependencia, num_alunos, dt_inicio,
	 * dt_fim) have unsuffixed counterparts further down with the same type and limits, so a change
	 * to one usually belongs on both.
	 */
	@Column(name = "GRADE_TURMA_SERIE", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getGrade_turma_serie() {
		return super.getString("grade_turma_serie");
	}
	public void setGrade_turma_serie(String grade_turma_serie) {
		put("grade_turma_serie", grade_turma_serie);
	}
	
	
	@Column(name = "NUM_FUNC_TURMA_SERIE", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func_turma_serie() {
		return super.getLong("num_func_turma_serie");
	}
	public void setNum_func_turma_serie(Long num_func_turma_serie) {
		put("num_func_turma_serie", num_func_turma_serie);
	}
	
	
	@Column(name = "FACULDADE_TURMA_SERIE", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade_turma_serie() {
		return super.getString("faculdade_turma_serie");
	}
	public void setFaculdade_turma_serie(String faculdade_turma_serie) {
		put("faculdade_turma_serie", faculdade_turma_serie);
	}
	
	
	@Column(name = "DEPENDENCIA_TURMA_SERIE", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getDependencia_turma_serie() {
		return super.getString("dependencia_turma_serie");
	}
	public void setDependencia_turma_serie(String dependencia_turma_serie) {
		put("dependencia_turma_serie", dependencia_turma_serie);
	}
	
	
	/**
	 * Declared Long but limited to 10 digits, so 9999999999 passes and 10000000000 (11 digits)
	 * fails validation even though Long can hold it.
	 */
	@Column(name = "NUM_ALUNOS_TURMA_SERIE", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getNum_alunos_turma_serie() {
		return super.getLong("num_alunos_turma_serie");
	}
	public void setNum_alunos_turma_serie(Long num_alunos_turma_serie) {
		put("num_alunos_turma_serie", num_alunos_turma_serie);
	}
	
	
	@Column(name = "DT_INICIO_TURMA_SERIE", length = 23)
	public Date getDt_inicio_turma_serie() {
		return super.getDate("dt_inicio_turma_serie");
	}
	public void setDt_inicio_turma_serie(Date dt_inicio_turma_serie) {
		put("dt_inicio_turma_serie", dt_inicio_turma_serie);
	}
	
	
	@Column(name = "DT_FIM_TURMA_SERIE", length = 23)
	public Date getDt_fim_turma_serie() {
		return super.getDate("dt_fim_turma_serie");
	}
	public void setDt_fim_turma_serie(Date dt_fim_turma_serie) {
		put("dt_fim_turma_serie", dt_fim_turma_serie);
	}
	
	
	/**
	 * Required. Short fits 32767, but four digits cap the accepted value at 9999, so 10000 is
	 * rejected.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		put("ano", ano);
	}
	
	
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
	public void setPeriodo(Byte periodo) {
		put("periodo", periodo);
	}
	
	
	@Column(name = "DISCIPLINA", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	public void setDisciplina(String disciplina) {
		put("disciplina", disciplina);
	}
	
	
	@Column(name = "TURMA", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
	public void setTurma(String turma) {
		put("turma", turma);
	}
	
	
	/**
	 * Same 15-digit Long limit as num_func_turma_serie, but optional; a null is stored as a null
	 * column.
	 */
	@Column(name = "NUM_FUNC", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}
	public void setNum_func(Long num_func) {
		put("num_func", num_func);
	}
	
	
	@Column(name = "FACULDADE", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}
	public void setFaculdade(String faculdade) {
		put("faculdade", faculdade);
	}
	
	
	@Column(name = "DEPENDENCIA", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getDependencia() {
		return super.getString("dependencia");
	}
	public void setDependencia(String dependencia) {
		put("dependencia", dependencia);
	}
	
	
	@Column(name = "NUM_ALUNOS", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getNum_alunos() {
		return super.getLong("num_alunos");
	}
	public void setNum_alunos(Long num_alunos) {
		put("num_alunos", num_alunos);
	}
	
	
	@Column(name = "DT_INICIO", length = 23)
	public Date getDt_inicio() {
		return super.getDate("dt_inicio");
	}
	public void setDt_inicio(Date dt_inicio) {
		put("dt_inicio", dt_inicio);
	}
	
	
	@Column(name = "DT_FIM", length = 23)
	public Date getDt_fim() {
		return super.getDate("dt_fim");
	}
	public void setDt_fim(Date dt_fim) {
		put("dt_fim", dt_fim);
	}
	
	
	@Column(name = "NIVEL", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getNivel() {
		return super.getString("nivel");
	}
	public void setNivel(String nivel) {
		put("nivel", nivel);
	}
	
	
	@Column(name = "TURMA_EM_ELABORACAO", length = 1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres")
	public String getTurma_em_elaboracao() {
		return super.getString("turma_em_elaboracao");
	}
	public void setTurma_em_elaboracao(String turma_em_elaboracao) {
		put("turma_em_elaboracao", turma_em_elaboracao);
	}
	
	
	@Column(name = "SITUACAO_PROCESSO", length = 50)
	@Size(max = 50, message="deve ter no máximo {max} caracteres")
	public String getSituacao_processo() {
		return super.getString("situacao_processo");
	}
	public void setSituacao_processo(String situacao_processo) {
		put("situacao_processo", situacao_processo);
	}
	
	
	/**
	 * The _copia_origem columns mirror grade id, ano, periodo, disciplina and turma with the same
	 * digit and length limits as those columns. Unlike ano and periodo above, all of them are
	 * optional.
	 */
	@Column(name = "GRADE_ID_COPIA_ORIGEM", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getGrade_id_copia_origem() {
		return super.getLong("grade_id_copia_origem");
	}
	public void setGrade_id_copia_origem(Long grade_id_copia_origem) {
		put("grade_id_copia_origem", grade_id_copia_origem);
	}
	
	
	@Column(name = "ANO_COPIA_ORIGEM", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno_copia_origem() {
		return super.getShort("ano_copia_origem");
	}
	public void setAno_copia_origem(Short ano_copia_origem) {
		put("ano_copia_origem", ano_copia_origem);
	}
	
	
	@Column(name = "PERIODO_COPIA_ORIGEM", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo_copia_origem() {
		return super.getByte("periodo_copia_origem");
	}
	public void setPeriodo_copia_origem(Byte periodo_copia_origem) {
		put("periodo_copia_origem", periodo_copia_origem);
	}
	
	
	@Column(name = "DISCIPLINA_COPIA_ORIGEM", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina_copia_origem() {
		return super.getString("disciplina_copia_origem");
	}
	public void setDisciplina_copia_origem(String disciplina_copia_origem) {
		put("disciplina_copia_origem", disciplina_copia_origem);
	}
	
	
	@Column(name = "TURMA_COPIA_ORIGEM", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTurma_copia_origem() {
		return super.getString("turma_copia_origem");
	}
	public void setTurma_copia_origem(String turma_copia_origem) {
		put("turma_copia_origem", turma_copia_origem);
	}
	
	
	/**
	 * The first of five single-character flags (copiar_horarios, criar_disciplinas_proxima_serie,
	 * criar_turma_serie, copiar_docente_principal, copiar_dependencia). Each is optional and
	 * limited only to at most one character.
	 */
	@Column(name = "COPIAR_HORARIOS", length = 1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres")
	public String getCopiar_horarios() {
		return super.getString("copiar_horarios");
	}
	public void setCopiar_horarios(String copiar_horarios) {
		put("copiar_horarios", copiar_horarios);
	}
	
	
	@Column(name = "CRIAR_DISCIPLINAS_PROXIMA_SERIE", length = 1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres")
	public String getCriar_disciplinas_proxima_serie() {
		return super.getString("criar_disciplinas_proxima_serie");
	}
	public void setCriar_disciplinas_proxima_serie(String criar_disciplinas_proxima_serie) {
		put("criar_disciplinas_proxima_serie", criar_disciplinas_proxima_serie);
	}
	
	
	@Column(name = "CRIAR_TURMA_SERIE", length = 1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres")
	public String getCriar_turma_serie() {
		return super.getString("criar_turma_serie");
	}
	public void setCriar_turma_serie(String criar_turma_serie) {
		put("criar_turma_serie", criar_turma_serie);
	}
	
	
	@Column(name = "COPIAR_DOCENTE_PRINCIPAL", length = 1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres")
	public String getCopiar_docente_principal() {
		return super.getString("copiar_docente_principal");
	}
	public void setCopiar_docente_principal(String copiar_docente_principal) {
		put("copiar_docente_principal", copiar_docente_principal);
	}
	
	
	@Column(name = "COPIAR_DEPENDENCIA", length = 1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres")
	public String getCopiar_dependencia() {
		return super.getString("copiar_dependencia");
	}
	public void setCopiar_dependencia(String copiar_dependencia) {
		put("copiar_dependencia", copiar_dependencia);
	}
	
	
	/**
	 * Required, and nothing in this class fills it in, so callers must set it before validation or
	 * insert or the row is rejected.
	 */
	@Column(name = "STAMP_ATUALIZACAO", nullable = false, length = 23)
	@NotNull
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}
	public void setStamp_atualizacao(Date stamp_atualizacao) {
		put("stamp_atualizacao", stamp_atualizacao);
	}

	@Transient
	public Serializable getPK() {
		return getId();
	}
	
}
