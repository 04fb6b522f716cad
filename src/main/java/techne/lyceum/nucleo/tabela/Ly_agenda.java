/*
 * Maps one row of LY_AGENDA: text codes and numbers for discipline, group, year, term and staff; a
 * required date with required start and end times; single-character flags; and free text. No value
 * is held in a field of its own. Each setter stores its value under a lowercase key through the
 * inherited put, and each getter reads that key back through a typed getter of the superclass.
 * Because the annotations sit on the getters, JPA reads and writes the row through these methods.
 * Column limits are repeated as Bean Validation annotations, so a validator can reject an
 * oversized value before the database does.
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

/**
 * Entity for LY_AGENDA; getPK gives Entidade the AGENDA value as the primary key.
 */
@Entity
@Table(name = "LY_AGENDA")
public class Ly_agenda extends  Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "AGENDA", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getAgenda() {
		// The key "agenda" must match the one setAgenda writes, as in every getter and setter pair
		// here; a mismatch would make the getter read a slot the setter never fills.
		return super.getLong("agenda");
	}

	public void setAgenda(Long agenda) {
		super.put("agenda", agenda);
	}
	
	@Column(name = "TURNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}
	
	@Column(name = "FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}
	
	@Column(name = "DIA_SEMANA", precision = 1, scale = 0)
	@Digits(integer = 1, fraction = 0)
	public Byte getDia_semana() {
		return super.getByte("dia_semana");
	}

	public void setDia_semana(Byte dia_semana) {
		super.put("dia_semana", dia_semana);
	}
	
	@Column(name = "AULA", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getAula() {
		return super.getShort("aula");
	}

	public void setAula(Short aula) {
		super.put("aula", aula);
	}
	
	@Column(name = "DISCIPLINA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
	
	@Column(name = "TURMA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}
	
	/**
	 * Four digits, so 9999 passes and 10000 fails; null is allowed because the column is nullable.
	 */
	@Column(name = "ANO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}
	
	/**
	 * Two digits on a Byte: up to 99 passes, while 100 to 127 fit the type but fail validation.
	 */
	@Column(name = "SEMESTRE", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}

	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}

	@Column(name = "DEPENDENCIA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDependencia() {
		return super.getString("dependencia");
	}

	public void setDependencia(String dependencia) {
		super.put("dependencia", dependencia);
	}
	
	/**
	 * Fifteen digits sits inside the range of Long, so the annotation, not the Java type, is the
	 * tighter bound.
	 */
	@Column(name = "NUM_FUNC", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}
	
	@Column(name = "DATA", nullable = false, length = 23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}
	
	@Column(name = "HORA_INICIO", nullable = false, length = 23)
	@NotNull
	public Date getHora_inicio() {
		return super.getDate("hora_inicio");
	}

	public void setHora_inicio(Date hora_inicio) {
		super.put("hora_inicio", hora_inicio);
	}
	
	@Column(name = "HORA_FIM", nullable = false, length = 23)
	@NotNull
	public Date getHora_fim() {
		return super.getDate("hora_fim");
	}

	public void setHora_fim(Date hora_fim) {
		super.put("hora_fim", hora_fim);
	}
	
	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	
	@Column(name = "LISTA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getLista() {
		return super.getLong("lista");
	}

	public void setLista(Long lista) {
		super.put("lista", lista);
	}
	
	@Column(name = "GERA_LISTA", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getGera_lista() {
		return super.getString("gera_lista");
	}

	public void setGera_lista(String gera_lista) {
		super.put("gera_lista", gera_lista);
	}
	
	@Column(name = "CANCELADA", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCancelada() {
		return super.getString("cancelada");
	}

	public void setCancelada(String cancelada) {
		super.put("cancelada", cancelada);
	}
	
	@Column(name = "EVENTO_CUMP", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEvento_cump() {
		return super.getString("evento_cump");
	}

	public void setEvento_cump(String evento_cump) {
		super.put("evento_cump", evento_cump);
	}
	
	/**
	 * Same 15-digit bound as NUM_FUNC, but optional.
	 */
	@Column(name = "NUM_FUNC_SUBST", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func_subst() {
		return super.getLong("num_func_subst");
	}

	public void setNum_func_subst(Long num_func_subst) {
		super.put("num_func_subst", num_func_subst);
	}
	
	@Column(name = "MOTIVO_SUBST", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMotivo_subst() {
		return super.getString("motivo_subst");
	}

	public void setMotivo_subst(String motivo_subst) {
		super.put("motivo_subst", motivo_subst);
	}
	
	@Column(name = "REPOSICAO", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getReposicao() {
		return super.getLong("reposicao");
	}

	public void setReposicao(Long reposicao) {
		super.put("reposicao", reposicao);
	}
	
	@Column(name = "TIPO_ATIVIDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_atividade() {
		return super.getString("tipo_atividade");
	}

	public void setTipo_atividade(String tipo_atividade) {
		super.put("tipo_atividade", tipo_atividade);
	}
	
	@Column(name = "OCORRENCIA", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getOcorrencia() {
		return super.getString("ocorrencia");
	}

	public void setOcorrencia(String ocorrencia) {
		super.put("ocorrencia", ocorrencia);
	}
	
	@Column(name = "MOTIVO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getMotivo() {
		return super.getString("motivo");
	}

	public void setMotivo(String motivo) {
		super.put("motivo", motivo);
	}
	
	@Column(name = "TIPO_DOCENTE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_docente() {
		return super.getString("tipo_docente");
	}

	public void setTipo_docente(String tipo_docente) {
		super.put("tipo_docente", tipo_docente);
	}

	@Column(name = "TIPO_TUTORIA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_tutoria() {
		return super.getString("tipo_tutoria");
	}

	public void setTipo_tutoria(String tipo_tutoria) {
		super.put("tipo_tutoria", tipo_tutoria);
	}

	@Column(name = "SUBDISCIPLINA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getSubdisciplina() {
		return super.getString("subdisciplina");
	}

	public void setSubdisciplina(String subdisciplina) {
		super.put("subdisciplina", subdisciplina);
	}
	
	@Column(name = "CONFIRMADA", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getConfirmada() {
		return super.getString("confirmada");
	}

	public void setConfirmada(String confirmada) {
		super.put("confirmada", confirmada);
	}
	
	/**
	 * Optional, up to three digits, so 999 passes and 1000 fails.
	 */
	@Column(name = "MINUTOS", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getMinutos() {
		return super.getShort("minutos");
	}

	public void setMinutos(Short minutos) {
		super.put("minutos", minutos);
	}

	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		return getAgenda();
	}
}
