/*
 * Maps one row of LY_DOCENTE_REPOSICAO_AULA. The row is identified by a database-generated id and
 * tied to a required num_func, with optional discipline, class, year and semester columns, a
 * replacement date and start and end times, text columns for TURNO, UNIDADE and DEPENDENCIA, two
 * numeric AGENDA columns and audit columns. Each getter and setter pair reads and writes one
 * lowercase key in the store inherited from Entidade, and JPA maps the annotated getters. The key
 * strings, getter annotations and column names must therefore stay in step, and getPK exposes the
 * generated id as the row's key.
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
@Table(name="LY_DOCENTE_REPOSICAO_AULA")
public class Ly_docente_reposicao_aula extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation leaves this value to the database identity column at insert time, so new
	 * rows are persisted without setting it. The 10-digit limit caps it at 9999999999 even though
	 * the type is Long.
	 */
	@Id 
	@GeneratedValue(strategy=GenerationType.IDENTITY) 
	@Column(name="ID_DOCENTE_REPOSICAO_AULA", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getId_docente_reposicao_aula() {
		// This key string must equal the one used in the setter; if they differ, a value written
		// by setId_docente_reposicao_aula is never read back here.
		return super.getLong("id_docente_reposicao_aula");
	}
		
	public void setId_docente_reposicao_aula(Long id_docente_reposicao_aula) {
		super.put("id_docente_reposicao_aula", id_docente_reposicao_aula);
	}
	
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}
		
	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}
	
	@Column(name="DISCIPLINA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
		
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
	
	@Column(name="TURMA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
		
	public void setTurma(String turma) {
		super.put("turma", turma);
	}
	
	@Column(name="ANO", precision=4, scale=0)
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
		
	public void setAno(Short ano) {
		super.put("ano", ano);
	}
	
	@Column(name="SEMESTRE", precision=2, scale=0)
	@Digits(integer=2, fraction=0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}
		
	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}
	
	@Column(name="STATUS", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getStatus() {
		return super.getString("status");
	}
		
	public void setStatus(String status) {
		super.put("status", status);
	}
	
	@Column(name="TIPO_SOLICITACAO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo_solicitacao() {
		return super.getString("tipo_solicitacao");
	}
		
	public void setTipo_solicitacao(String tipo_solicitacao) {
		super.put("tipo_solicitacao", tipo_solicitacao);
	}
	
	/**
	 * The date and both time columns are separate java.util.Date properties mapped with length 23.
	 * Nothing in this class relates them to each other, so any ordering between start and end is
	 * left to callers.
	 */
	@Column(name="DT_AULA_REPOSICAO", length=23)
	public Date getDt_aula_reposicao() {
		return super.getDate("dt_aula_reposicao");
	}
		
	public void setDt_aula_reposicao(Date dt_aula_reposicao) {
		super.put("dt_aula_reposicao", dt_aula_reposicao);
	}
	
	@Column(name="HORA_INI_AULA_REPOSICAO", length=23)
	public Date getHora_ini_aula_reposicao() {
		return super.getDate("hora_ini_aula_reposicao");
	}
		
	public void setHora_ini_aula_reposicao(Date hora_ini_aula_reposicao) {
		super.put("hora_ini_aula_reposicao", hora_ini_aula_reposicao);
	}
	
	@Column(name="HORA_FIM_AULA_REPOSICAO", length=23)
	public Date getHora_fim_aula_reposicao() {
		return super.getDate("hora_fim_aula_reposicao");
	}
		
	public void setHora_fim_aula_reposicao(Date hora_fim_aula_reposicao) {
		super.put("hora_fim_aula_reposicao", hora_fim_aula_reposicao);
	}
	
	@Column(name="TURNO_AULA_REPOSICAO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno_aula_reposicao() {
		return super.getString("turno_aula_reposicao");
	}
		
	public void setTurno_aula_reposicao(String turno_aula_reposicao) {
		super.put("turno_aula_reposicao", turno_aula_reposicao);
	}
	
	@Column(name="UNIDADE_AULA_REPOSICAO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_aula_reposicao() {
		return super.getString("unidade_aula_reposicao");
	}
		
	public void setUnidade_aula_reposicao(String unidade_aula_reposicao) {
		super.put("unidade_aula_reposicao", unidade_aula_reposicao);
	}
	
	@Column(name="DEPENDENCIA_AULA_REPOSICAO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDependencia_aula_reposicao() {
		return super.getString("dependencia_aula_reposicao");
	}
		
	public void setDependencia_aula_reposicao(String dependencia_aula_reposicao) {
		super.put("dependencia_aula_reposicao", dependencia_aula_reposicao);
	}
	
	/**
	 * AGENDA_REPOSICAO and AGENDA_CANCELADA are two independent nullable 15-digit numbers. Nothing
	 * in this class maps them as relationships to other entities.
	 */
	@Column(name="AGENDA_REPOSICAO", precision=15, scale=0)
	@Digits(integer=15, fraction=0)
	public Long getAgenda_reposicao() {
		return super.getLong("agenda_reposicao");
	}
		
	public void setAgenda_reposicao(Long agenda_reposicao) {
		super.put("agenda_reposicao", agenda_reposicao);
	}
	
	@Column(name="AGENDA_CANCELADA", precision=15, scale=0)
	@Digits(integer=15, fraction=0)
	public Long getAgenda_cancelada() {
		return super.getLong("agenda_cancelada");
	}
		
	public void setAgenda_cancelada(Long agenda_cancelada) {
		super.put("agenda_cancelada", agenda_cancelada);
	}
	
	@Column(name="DT_SOLICITACAO", length=23)
	public Date getDt_solicitacao() {
		return super.getDate("dt_solicitacao");
	}
		
	public void setDt_solicitacao(Date dt_solicitacao) {
		super.put("dt_solicitacao", dt_solicitacao);
	}
	
	@Column(name="DT_ATUALIZACAO", length=23)
	public Date getDt_atualizacao() {
		return super.getDate("dt_atualizacao");
	}
		
	public void setDt_atualizacao(Date dt_atualizacao) {
		super.put("dt_atualizacao", dt_atualizacao);
	}
	
	@Column(name="USUARIO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}
		
	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}
	
	@Transient
	public Serializable getPK() {
		return getId_docente_reposicao_aula();
	}
}
