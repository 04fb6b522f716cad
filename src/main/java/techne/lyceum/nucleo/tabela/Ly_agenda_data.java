/*
 * Maps LY_AGENDA_DATA with each of its twelve properties marked @Id, so the full set of values is
 * the row's identity through Ly_agenda_dataId. Unlike the Entidade-based tables, it keeps values
 * in private fields and has no validation annotations, so lengths and nulls are checked only by
 * the database. Because @Id sits on the getters, JPA reads and writes the fields through them.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(Ly_agenda_dataId.class)
@Table(name = "LY_AGENDA_DATA")
public class Ly_agenda_data implements Serializable {
	private static final long serialVersionUID = 1L;

	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	private String docentes;
	private Byte dia_semana;
	private Short aula;
	private Date dt_inicial;
	private Date data;
	private String usuario;
	private String operacao;
	private Date dt_final;

	/**
	 * Since every property is part of the key, setting any one of them gives a different identity
	 * rather than a change to the same row.
	 */
	@Id
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Id
	@Column(name = "TURMA", nullable = false, length = 20)
	public String getTurma() {
		return turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Id
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Id
	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public Byte getSemestre() {
		return semestre;
	}

	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}
	
	@Id
	@Column(name = "DOCENTES", length = 50)
	public String getDocentes() {
		return docentes;
	}

	public void setDocentes(String docentes) {
		this.docentes = docentes;
	}
	
	@Id
	@Column(name = "DIA_SEMANA", precision = 1, scale = 0)
	public Byte getDia_semana() {
		return dia_semana;
	}

	public void setDia_semana(Byte dia_semana) {
		this.dia_semana = dia_semana;
	}
	
	@Id
	@Column(name = "AULA", precision = 3, scale = 0)
	public Short getAula() {
		return aula;
	}

	public void setAula(Short aula) {
		this.aula = aula;
	}
	
	/**
	 * DT_INICIAL is the only one of the three date columns declared non-null; DATA and DT_FINAL
	 * may be null.
	 */
	@Id
	@Column(name = "DT_INICIAL", nullable = false, length = 23)
	public Date getDt_inicial() {
		return dt_inicial;
	}

	public void setDt_inicial(Date dt_inicial) {
		this.dt_inicial = dt_inicial;
	}
	
	@Id
	@Column(name = "DATA", length = 23)
	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Id
	@Column(name = "USUARIO", length = 20)
	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Id
	@Column(name = "OPERACAO", length = 30)
	public String getOperacao() {
		return operacao;
	}

	public void setOperacao(String operacao) {
		this.operacao = operacao;
	}

	@Id
	@Column(name = "DT_FINAL", length = 23)
	public Date getDt_final() {
		return dt_final;
	}

	public void setDt_final(Date dt_final) {
		this.dt_final = dt_final;
	}
}
