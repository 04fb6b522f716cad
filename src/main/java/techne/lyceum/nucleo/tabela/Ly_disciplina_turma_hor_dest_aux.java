/*
 * Maps one row of table LY_DISCIPLINA_TURMA_HOR_DEST_AUX to an entity that keeps its values in the
 * key-value map inherited from Entidade. Each accessor pair shares one lowercase key named after
 * its column, and the annotations on the getters drive both JPA mapping and bean validation.
 * setQtde_aula is the only setter that alters its input: it fixes the value to two decimal places.
 * The id comes from the database identity column and is also the key that getPK returns.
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
@Table(name="LY_DISCIPLINA_TURMA_HOR_DEST_AUX")
public class Ly_disciplina_turma_hor_dest_aux extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This stays null on new rows until the identity column assigns it on insert.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID",nullable=false,precision=15,scale=0)
	@Digits(integer=15,fraction=0)
	public Long getId() {
		return super.getLong("id");
	}
	public void setId(Long id) {
		super.put("id", id);
	}

	/**
	 * This is a required number of up to 15 digits. The class stores it as given and does not look
	 * up what it refers to.
	 */
	@Column(name="ID_DISCIPLINA_TURMA_DEST_AUX",nullable=false,precision=15,scale=0)
    @NotNull
	@Digits(integer=15,fraction=0)
	public Long getId_disciplina_turma_dest_aux() {
		return super.getLong("id_disciplina_turma_dest_aux");
	}
	public void setId_disciplina_turma_dest_aux(Long id_disciplina_turma_dest_aux) {
		super.put("id_disciplina_turma_dest_aux", id_disciplina_turma_dest_aux);
	}

	@Column(name="ANO",nullable=false,precision=4,scale=0)
	@NotNull
	@Digits(integer=4,fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name="PERIODO",nullable=false,precision=2,scale=0)
	@NotNull
	@Digits(integer=2,fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name="DISCIPLINA",nullable=false,length=20)
    @NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Column(name="TURMA",nullable=false,length=20)
    @NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	@Column(name="TURNO",nullable=false,length=20)
    @NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name="FACULDADE",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}
	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

	@Column(name="DIA_SEMANA",nullable=false,precision=1,scale=0)
	@NotNull
	@Digits(integer=1,fraction=0)
	public Byte getDia_semana() {
		return super.getByte("dia_semana");
	}
	public void setDia_semana(Byte dia_semana) {
		super.put("dia_semana", dia_semana);
	}

	/**
	 * A Short reaches 32767, but validation limits aula to three digits, so 999 passes and 1000
	 * fails.
	 */
	@Column(name="AULA",nullable=false,precision=3,scale=0)
    @NotNull
	@Digits(integer=3,fraction=0)
	public Short getAula() {
		return super.getShort("aula");
	}
	public void setAula(Short aula) {
		super.put("aula", aula);
	}

	@Column(name="NUM_FUNC",nullable=false,precision=15,scale=0)
    @NotNull
	@Digits(integer=15,fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}
	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	/**
	 * The start date is required, while data_fim below may stay null. Nothing in this class
	 * compares the two dates.
	 */
	@Column(name="DATA_INICIO",nullable=false,length=23)
    @NotNull
	public Date getData_inicio() {
		return super.getDate("data_inicio");
	}
	public void setData_inicio(Date data_inicio) {
		super.put("data_inicio", data_inicio);
	}

	@Column(name="DATA_FIM",length=23)
	public Date getData_fim() {
		return super.getDate("data_fim");
	}
	public void setData_fim(Date data_fim) {
		super.put("data_fim", data_fim);
	}

	@Column(name="DEPENDENCIA",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getDependencia() {
		return super.getString("dependencia");
	}
	public void setDependencia(String dependencia) {
		super.put("dependencia", dependencia);
	}

	/**
	 * Start and end times are full Date values, and either may be null. They are kept under
	 * separate keys with no check on their order.
	 */
	@Column(name="HORAINI_AULA",length=23)
	public Date getHoraini_aula() {
		return super.getDate("horaini_aula");
	}
	public void setHoraini_aula(Date horaini_aula) {
		super.put("horaini_aula", horaini_aula);
	}

	@Column(name="HORAFIM_AULA",length=23)
	public Date getHorafim_aula() {
		return super.getDate("horafim_aula");
	}
	public void setHorafim_aula(Date horafim_aula) {
		super.put("horafim_aula", horafim_aula);
	}

	@Column(name="QTDE_AULA",precision=10,scale=2)
	@Digits(integer=10,fraction=2)
	public BigDecimal getQtde_aula() {
		return super.getBigDecimal("qtde_aula");
	}
	/**
	 * A null stays null. Any other value is set to scale 2 with HALF_UP: 1.005 becomes 1.01, 1.234
	 * becomes 1.23, and 3 becomes 3.00.
	 */
	public void setQtde_aula(BigDecimal qtde_aula) {
		super.put("qtde_aula", qtde_aula==null? null: qtde_aula.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name="FREQUENCIA",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getFrequencia() {
		return super.getString("frequencia");
	}
	public void setFrequencia(String frequencia) {
		super.put("frequencia", frequencia);
	}

	@Column(name="TIPO_AULA_DOCENTE",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTipo_aula_docente() {
		return super.getString("tipo_aula_docente");
	}
	public void setTipo_aula_docente(String tipo_aula_docente) {
		super.put("tipo_aula_docente", tipo_aula_docente);
	}

	@Column(name="STAMP_ATUALIZACAO",nullable=false,length=23)
    @NotNull
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}
	public void setStamp_atualizacao(Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	@Transient
	public Serializable getPK() {
		return getId();
	}

}
