/*
 * Maps LY_PROGRESSAO_ACEITE as a plain JPA entity whose state lives in its own private fields
 * rather than an inherited store. The annotations on the getters make the provider use property
 * access. The constructors fill either the two non-nullable columns or every column at once.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_PROGRESSAO_ACEITE")
public class Ly_progressao_aceite implements Serializable {

	private Long			id_progressao_aceite;
	private String			aluno;
	private Short			ano;
	private Byte			periodo;
	private Character		progressao_aceita;
	private Date			data_aceite;

	public Ly_progressao_aceite() {
	}

	/**
	 * Sets only the id and ALUNO, the two columns declared nullable = false; the other fields stay
	 * null until their setters run.
	 */
	public Ly_progressao_aceite(Long id_progressao_aceite, String aluno) {
		this.id_progressao_aceite = id_progressao_aceite;
		this.aluno = aluno;
	}

	public Ly_progressao_aceite(Long id_progressao_aceite, String aluno, Short ano, Byte periodo,
			Character progressao_aceita, Date data_aceite) {
		this.id_progressao_aceite = id_progressao_aceite;
		this.aluno = aluno;
		this.ano = ano;
		this.periodo = periodo;
		this.progressao_aceita = progressao_aceita;
		this.data_aceite = data_aceite;
	}

	@Id
	@GeneratedValue
	@Column(name = "ID_PROGRESSAO_ACEITE", unique = true, nullable = false, precision = 15, scale = 0)
	public Long getId_progressao_aceite() {
		return this.id_progressao_aceite;
	}

	public void setId_progressao_aceite(Long id_progressao_aceite) {
		this.id_progressao_aceite = id_progressao_aceite;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * A precision of 4 fits in a Short (up to 32767), and PERIODO's precision of 2 likewise fits
	 * in a Byte (up to 127).
	 */
	@Column(name = "ANO", precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", precision = 2, scale = 0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "PROGRESSAO_ACEITA", length = 1)
	public Character getProgressao_aceita() {
		return this.progressao_aceita;
	}

	public void setProgressao_aceita(Character progressao_aceita) {
		this.progressao_aceita = progressao_aceita;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date when DATA_ACEITE is written and read.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ACEITE", length = 23)
	public Date getData_aceite() {
		return this.data_aceite;
	}

	public void setData_aceite(Date data_aceite) {
		this.data_aceite = data_aceite;
	}

}
