/*
 * A JPA entity for a file attached to an Aviso, with a database-generated key. It stores the bytes
 * together with metadata (name, size, extension, content type, timestamp, title and a numeric
 * anexoId). The link to Aviso is an optional lazy many-to-one, and nothing here keeps the metadata
 * in step with the bytes.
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

/** Anexo de aviso (LY_AVISO_ANEXO). */
@Entity
@Table(name = "LY_AVISO_ANEXO")
public class AvisoAnexo implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long seqAvisoAnexo;
	private Aviso aviso;
	private String nomeArq;
	private Long tamanho;
	private String extensao;
	private String tipo;
	private Date data;
	private String titulo;
	private Long anexoId;
	private byte[] arquivo;

	public AvisoAnexo() {
	}

	/**
	 * An identity key of up to 15 digits, filled in on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SEQ_AVISO_ANEXO", unique = true, nullable = false, precision = 15, scale = 0)
	public Long getSeqAvisoAnexo() {
		return this.seqAvisoAnexo;
	}

	public void setSeqAvisoAnexo(Long seqAvisoAnexo) {
		this.seqAvisoAnexo = seqAvisoAnexo;
	}

	/**
	 * Optional: the AVISO column is not declared non-null, so an attachment may be saved without
	 * an Aviso.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AVISO")
	public Aviso getAviso() {
		return this.aviso;
	}

	public void setAviso(Aviso aviso) {
		this.aviso = aviso;
	}

	@Column(name = "NOME_ARQ", length = 100)
	public String getNomeArq() {
		return this.nomeArq;
	}

	public void setNomeArq(String nomeArq) {
		this.nomeArq = nomeArq;
	}

	/**
	 * Set by the caller and never computed from arquivo.
	 */
	@Column(name = "TAMANHO", precision = 15, scale = 0)
	public Long getTamanho() {
		return this.tamanho;
	}

	public void setTamanho(Long tamanho) {
		this.tamanho = tamanho;
	}

	/**
	 * Kept apart from nomeArq and tipo, so nothing derives one from another.
	 */
	@Column(name = "EXTENSAO", length = 50)
	public String getExtensao() {
		return this.extensao;
	}

	public void setExtensao(String extensao) {
		this.extensao = extensao;
	}

	@Column(name = "TIPO", length = 100)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * A full timestamp, nullable.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "TITULO", length = 50)
	public String getTitulo() {
		return this.titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * A plain number with no mapped relation, so nothing here checks what it refers to.
	 */
	@Column(name = "ANEXO_ID", precision = 15, scale = 0)
	public Long getAnexoId() {
		return this.anexoId;
	}

	public void setAnexoId(Long anexoId) {
		this.anexoId = anexoId;
	}

	/**
	 * Holds the content directly, and the getter returns the stored array itself.
	 */
	@Column(name = "ARQUIVO")
	public byte[] getArquivo() {
		return this.arquivo;
	}

	public void setArquivo(byte[] arquivo) {
		this.arquivo = arquivo;
	}
}
