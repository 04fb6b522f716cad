/*
 * Maps a row of LY_AVISO whose key the database generates on insert. Each row has a mandatory
 * start timestamp, an optional end timestamp, a message of up to 2000 characters and a set of
 * optional string and number columns. Curso and Aluno are lazy many-to-one references joined on
 * CURSO and ALUNO. AvisoAnexo rows hang off this entity through a one-to-many that this side does
 * not own.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_AVISO")

public class Aviso implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A Long object, so a new, unsaved instance holds null until the database assigns the IDENTITY
	 * value when the row is inserted.
	 */
	private Long aviso;
	private Curso curso;
	private Aluno aluno;
	private Date dtini;
	private Date dtfim;
	private String mensagem;
	private Short serie;
	private Character tipoAviso;
	private String unidResponsavel;
	private String unidFisica;
	private String turno;
	private String curriculo;
	private String concurso;
	private Long anexoId;
	/**
	 * Starts as an empty set so a new instance can take attachments without a null check. The full
	 * constructor and the setter replace it with whatever they are given, null included.
	 */
	private Set<AvisoAnexo> avisoAnexos = new HashSet<AvisoAnexo>(0);

	public Aviso() {
	}

	/**
	 * Covers the key and DTINI, the only other non-null column. Every other field stays null and
	 * the attachment set stays empty.
	 */
	public Aviso(Long aviso, Date dtini) {
		this.aviso = aviso;
		this.dtini = dtini;
	}

	public Aviso(Long aviso, Curso curso, Aluno aluno, Date dtini, Date dtfim,
			String mensagem, Short serie, Character tipoAviso,
			String unidResponsavel, String unidFisica, String turno,
			String curriculo, String concurso, Long anexoId,
			Set<AvisoAnexo> avisoAnexos) {
		this.aviso = aviso;
		this.curso = curso;
		this.aluno = aluno;
		this.dtini = dtini;
		this.dtfim = dtfim;
		this.mensagem = mensagem;
		this.serie = serie;
		this.tipoAviso = tipoAviso;
		this.unidResponsavel = unidResponsavel;
		this.unidFisica = unidFisica;
		this.turno = turno;
		this.curriculo = curriculo;
		this.concurso = concurso;
		this.anexoId = anexoId;
		this.avisoAnexos = avisoAnexos;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "AVISO", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getAviso() {
		return this.aviso;
	}

	public void setAviso(Long aviso) {
		this.aviso = aviso;
	}

	/**
	 * With LAZY fetch, JPA may hand back a proxy whose Curso data loads on first access, which
	 * needs an open persistence context at that moment; the same holds for Aluno below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO")
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO")
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day. DTINI is mandatory, while DTFIM may be
	 * null.
	 */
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

	@Column(name = "MENSAGEM", length = 2000)
	public String getMensagem() {
		return this.mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		return this.serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}

	@Column(name = "TIPO_AVISO", length = 1)
	public Character getTipoAviso() {
		return this.tipoAviso;
	}

	public void setTipoAviso(Character tipoAviso) {
		this.tipoAviso = tipoAviso;
	}

	@Column(name = "UNID_RESPONSAVEL", length = 20)
	public String getUnidResponsavel() {
		return this.unidResponsavel;
	}

	public void setUnidResponsavel(String unidResponsavel) {
		this.unidResponsavel = unidResponsavel;
	}

	@Column(name = "UNID_FISICA", length = 20)
	public String getUnidFisica() {
		return this.unidFisica;
	}

	public void setUnidFisica(String unidFisica) {
		this.unidFisica = unidFisica;
	}

	@Column(name = "TURNO", length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "CONCURSO", length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "ANEXO_ID", length = 20)
	public Long getAnexoId() {
		return this.anexoId;
	}

	public void setAnexoId(Long anexoId) {
		this.anexoId = anexoId;
	}

	/**
	 * mappedBy makes AvisoAnexo's aviso property the owner of the link. Adding an attachment only
	 * to this set is therefore not written; the attachment's own aviso must be set for the row to
	 * be linked.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aviso")
	public Set<AvisoAnexo> getAvisoAnexos() {
		return this.avisoAnexos;
	}

	public void setAvisoAnexos(Set<AvisoAnexo> avisoAnexos) {
		this.avisoAnexos = avisoAnexos;
	}

}
