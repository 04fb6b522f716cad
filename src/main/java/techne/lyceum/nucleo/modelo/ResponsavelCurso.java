/*
 * Maps one row of LY_RESPONSAVEL_CURSO to an entity: a named person with a Funcao who is
 * responsible for a Curso between two dates. It also carries an optional document number (RG_NUM)
 * and a PORTARIA text. The key is generated by the database. Curso, nome, funcao and both dates
 * are declared non-nullable, so the insert fails unless all five are set before persisting.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Responsavel por um curso (LY_RESPONSAVEL_CURSO). */
@Entity
@Table(name = "LY_RESPONSAVEL_CURSO")
public class ResponsavelCurso implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long idRespCurso;
	private Curso curso;
	private String nome;
	private Funcao funcao;
	private Date dataInicial;
	private Date dataFinal;
	private String rgNum;
	private String portaria;

	public ResponsavelCurso() {
	}

	/**
	 * The identity key is null until the insert runs.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_RESP_CURSO", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getIdRespCurso() {
		return this.idRespCurso;
	}

	public void setIdRespCurso(Long idRespCurso) {
		this.idRespCurso = idRespCurso;
	}

	/**
	 * CURSO is non-nullable, so every responsible must point to an existing Curso. The link is
	 * lazy, so reading it outside an open persistence context may fail.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	@Column(name = "NOME", nullable = false, length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * FUNCAO is required just as CURSO is, and it is also loaded lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FUNCAO", nullable = false)
	public Funcao getFuncao() {
		return this.funcao;
	}

	public void setFuncao(Funcao funcao) {
		this.funcao = funcao;
	}

	/**
	 * The column is stored as a full timestamp, so any time of day on the Date is kept.
	 * Comparisons against plain dates must take that into account.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_INICIAL", nullable = false, length = 23)
	public Date getDataInicial() {
		return this.dataInicial;
	}

	public void setDataInicial(Date dataInicial) {
		this.dataInicial = dataInicial;
	}

	/**
	 * DATA_FINAL is non-nullable, so an open-ended period cannot be stored here. Nothing in this
	 * class checks that the final date is not before the initial one.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_FINAL", nullable = false, length = 23)
	public Date getDataFinal() {
		return this.dataFinal;
	}

	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}

	/**
	 * RG_NUM is kept as text of up to 15 characters and is optional.
	 */
	@Column(name = "RG_NUM", length = 15)
	public String getRgNum() {
		return this.rgNum;
	}

	public void setRgNum(String rgNum) {
		this.rgNum = rgNum;
	}

	@Column(name = "PORTARIA", length = 255)
	public String getPortaria() {
		return this.portaria;
	}

	public void setPortaria(String portaria) {
		this.portaria = portaria;
	}
}
