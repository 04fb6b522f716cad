/*
 * Maps a row of LY_AVISOS_DOL, with a key assigned by the caller, a mandatory start timestamp and
 * message, and an optional end timestamp. It also holds lazy references to Depto and Docente, plus
 * a set of AvisoDocenteAnexo rows whose link is owned from their side.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_AVISOS_DOL")

public class AvisoDocente implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * No generator is declared, so the caller must set aviso before persisting. As a primitive it
	 * defaults to 0 rather than null.
	 */
	private long aviso;
	private Depto depto;
	private Docente docente;
	private Date dtini;
	private Date dtfim;
	private String mensagem;
	private Set<AvisoDocenteAnexo> avisoDocenteAnexos = new HashSet<AvisoDocenteAnexo>(
			0);

	public AvisoDocente() {
	}

	/**
	 * Covers the three non-null columns AVISO, DTINI and MENSAGEM; the references, dtfim and the
	 * attachment set keep their defaults.
	 */
	public AvisoDocente(long aviso, Date dtini, String mensagem) {
		this.aviso = aviso;
		this.dtini = dtini;
		this.mensagem = mensagem;
	}

	public AvisoDocente(long aviso, Depto depto, Docente docente, Date dtini,
			Date dtfim, String mensagem,
			Set<AvisoDocenteAnexo> avisoDocenteAnexos) {
		this.aviso = aviso;
		this.depto = depto;
		this.docente = docente;
		this.dtini = dtini;
		this.dtfim = dtfim;
		this.mensagem = mensagem;
		this.avisoDocenteAnexos = avisoDocenteAnexos;
	}

	@Id
	@Column(name = "AVISO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getAviso() {
		return this.aviso;
	}

	public void setAviso(long aviso) {
		this.aviso = aviso;
	}

	/**
	 * Depto is reached through two join columns, FACULDADE and DEPTO, each pointing at the
	 * same-named column of Depto, so the pair together identifies one Depto.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE"),
			@JoinColumn(name = "DEPTO", referencedColumnName = "DEPTO") })
	public Depto getDepto() {
		return this.depto;
	}

	public void setDepto(Depto depto) {
		this.depto = depto;
	}

	/**
	 * Docente is joined on the single NUM_FUNC column and, being lazy, loads on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINI", nullable = false, length = 23)
	public Date getDtini() {
		return this.dtini;
	}

	public void setDtini(Date dtini) {
		this.dtini = dtini;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}

	@Column(name = "MENSAGEM", nullable = false)
	public String getMensagem() {
		return this.mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	/**
	 * Inverse side: AvisoDocenteAnexo's avisoDocente property owns the join, so links are
	 * persisted by setting that property, not by changing this set alone.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "avisoDocente")
	public Set<AvisoDocenteAnexo> getAvisoDocenteAnexos() {
		return this.avisoDocenteAnexos;
	}

	public void setAvisoDocenteAnexos(Set<AvisoDocenteAnexo> avisoDocenteAnexos) {
		this.avisoDocenteAnexos = avisoDocenteAnexos;
	}

}
