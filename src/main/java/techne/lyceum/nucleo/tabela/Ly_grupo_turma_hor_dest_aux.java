/*
 * Maps one row of table LY_GRUPO_TURMA_HOR_DEST_AUX to a JPA entity built the same way as
 * Ly_grupo_turma_dest_aux: each setter puts its value into the inherited Entidade store and the
 * matching getter reads the same key back, with JPA using property access through the annotated
 * getters. Each row carries id_grupo_turma_dest_aux as a plain number, with no association to that
 * entity. The only setter that changes its input is setQtde_aula, which rounds to two decimals.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
@Table(name = "LY_GRUPO_TURMA_HOR_DEST_AUX")
public class Ly_grupo_turma_hor_dest_aux extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_grupo_turma_hor_dest_aux() {
		super();
	}


	/**
	 * Generated by the database on insert, so the id is null on a new instance until it is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getId() {
		return super.getLong("id");
	}
	public void setId(Long id) {
		put("id", id);
	}
	
	
	/**
	 * Required and stored as a bare Long; no JPA relationship is declared, so deleting or changing
	 * a row of the other table does nothing to rows here.
	 */
	@Column(name = "ID_GRUPO_TURMA_DEST_AUX", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getId_grupo_turma_dest_aux() {
		return super.getLong("id_grupo_turma_dest_aux");
	}
	public void setId_grupo_turma_dest_aux(Long id_grupo_turma_dest_aux) {
		put("id_grupo_turma_dest_aux", id_grupo_turma_dest_aux);
	}
	
	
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
	
	
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	public void setDisciplina(String disciplina) {
		put("disciplina", disciplina);
	}
	
	
	@Column(name = "TURMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
	public void setTurma(String turma) {
		put("turma", turma);
	}
	
	
	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		put("turno", turno);
	}
	
	
	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}
	public void setFaculdade(String faculdade) {
		put("faculdade", faculdade);
	}
	
	
	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public Byte getDia_semana() {
		return super.getByte("dia_semana");
	}
	public void setDia_semana(Byte dia_semana) {
		put("dia_semana", dia_semana);
	}
	
	
	/**
	 * Three digits on a Short, so 999 is accepted and 1000 fails validation.
	 */
	@Column(name = "AULA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getAula() {
		return super.getShort("aula");
	}
	public void setAula(Short aula) {
		put("aula", aula);
	}
	
	
	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}
	public void setNum_func(Long num_func) {
		put("num_func", num_func);
	}
	
	
	/**
	 * Start date is required but the end date below is optional; nothing here checks their order.
	 */
	@Column(name = "DATA_INICIO", nullable = false, length = 23)
	@NotNull
	public Date getData_inicio() {
		return super.getDate("data_inicio");
	}
	public void setData_inicio(Date data_inicio) {
		put("data_inicio", data_inicio);
	}
	
	
	@Column(name = "DATA_FIM", length = 23)
	public Date getData_fim() {
		return super.getDate("data_fim");
	}
	public void setData_fim(Date data_fim) {
		put("data_fim", data_fim);
	}
	
	
	@Column(name = "DEPENDENCIA", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getDependencia() {
		return super.getString("dependencia");
	}
	public void setDependencia(String dependencia) {
		put("dependencia", dependencia);
	}
	
	
	@Column(name = "HORAINI_AULA", length = 23)
	public Date getHoraini_aula() {
		return super.getDate("horaini_aula");
	}
	public void setHoraini_aula(Date horaini_aula) {
		put("horaini_aula", horaini_aula);
	}
	
	
	@Column(name = "HORAFIM_AULA", length = 23)
	public Date getHorafim_aula() {
		return super.getDate("horafim_aula");
	}
	public void setHorafim_aula(Date horafim_aula) {
		put("horafim_aula", horafim_aula);
	}
	
	
	/**
	 * Up to 10 integer and 2 fraction digits. Because the setter already rounds to scale 2, only
	 * the integer part can fail: 12345678901.00 has 11 digits and is rejected.
	 */
	@Column(name = "QTDE_AULA", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getQtde_aula() {
		return super.getBigDecimal("qtde_aula");
	}
	public void setQtde_aula(BigDecimal qtde_aula) {
		// Rounds with HALF_UP before storing: 1.005 becomes 1.01, 2.344 becomes 2.34 and 3 becomes
		// 3.00. A null passes through unchanged, which avoids calling setScale on null.
		put("qtde_aula", qtde_aula == null ? null : qtde_aula.setScale(2, RoundingMode.HALF_UP));
	}
	
	
	@Column(name = "FREQUENCIA", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getFrequencia() {
		return super.getString("frequencia");
	}
	public void setFrequencia(String frequencia) {
		put("frequencia", frequencia);
	}
	
	
	@Column(name = "TIPO_AULA_DOCENTE", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTipo_aula_docente() {
		return super.getString("tipo_aula_docente");
	}
	public void setTipo_aula_docente(String tipo_aula_docente) {
		put("tipo_aula_docente", tipo_aula_docente);
	}
	
	
	/**
	 * Required and not filled in by this class, so callers must set it before validation or
	 * insert.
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
