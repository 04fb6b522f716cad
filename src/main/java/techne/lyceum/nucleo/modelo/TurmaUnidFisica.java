/*
 * Maps one row of LY_TURMA_UNID_FISICA to an entity. It ties a Curso to a physical unit, turno,
 * serie and turma, all stored as required 20-character codes. The key CHAVE has no generated
 * value, and the course link is loaded lazily.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Unidade fisica de uma turma do curso (LY_TURMA_UNID_FISICA). */
@Entity
@Table(name = "LY_TURMA_UNID_FISICA")
public class TurmaUnidFisica implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long chave;
	private Curso curso;
	private String unidFisica;
	private String turno;
	private String serie;
	private String turma;

	public TurmaUnidFisica() {
	}

	/**
	 * Unlike the identity keys nearby, chave is not generated, so the caller must supply a unique
	 * value before the insert.
	 */
	@Id
	@Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getChave() {
		return this.chave;
	}

	public void setChave(Long chave) {
		this.chave = chave;
	}

	/**
	 * CURSO is required, and the Curso is loaded only when it is first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * unidFisica, turno, serie and turma are plain codes rather than associations, so nothing
	 * checks that they exist in other tables.
	 */
	@Column(name = "UNID_FISICA", nullable = false, length = 20)
	public String getUnidFisica() {
		return this.unidFisica;
	}

	public void setUnidFisica(String unidFisica) {
		this.unidFisica = unidFisica;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "SERIE", nullable = false, length = 20)
	public String getSerie() {
		return this.serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}
}
