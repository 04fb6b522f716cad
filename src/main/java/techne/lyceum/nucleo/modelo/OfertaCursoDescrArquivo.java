/*
 * Maps LY_OFERTA_CURSO_DESCR_ARQUIVO rows, each holding a file's raw bytes with its nome and
 * extensao, attached to one OfertaCursoDescr through ID_OFERTA_CURSO_DESCR. It uses property
 * access like the other entities. This side owns the link that
 * OfertaCursoDescr.getOfertaCursoDescrArquivos reads back.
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

@Entity
@Table(name = "LY_OFERTA_CURSO_DESCR_ARQUIVO")
public class OfertaCursoDescrArquivo implements Serializable {

	private static final long	serialVersionUID	= 1L;

	/**
	 * The key is application-assigned and defaults to 0, since no generator is declared.
	 */
	private long				idOfertaCursoDescrArquivo;
	private OfertaCursoDescr	ofertaCursoDescr;
	private byte[]				documento;
	private String				nome;
	private String				extensao;

	public OfertaCursoDescrArquivo() {
	}

	public OfertaCursoDescrArquivo(long idOfertaCursoDescrArquivo, OfertaCursoDescr ofertaCursoDescr, byte[] documento, String nome,
			String extensao) {
		this.idOfertaCursoDescrArquivo = idOfertaCursoDescrArquivo;
		this.ofertaCursoDescr = ofertaCursoDescr;
		this.documento = documento;
		this.nome = nome;
		this.extensao = extensao;
	}

	@Id
	@Column(name = "ID_OFERTA_CURSO_DESCR_ARQUIVO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdOfertaCursoDescrArquivo() {
		return this.idOfertaCursoDescrArquivo;
	}

	public void setIdOfertaCursoDescrArquivo(long idOfertaCursoDescrArquivo) {
		this.idOfertaCursoDescrArquivo = idOfertaCursoDescrArquivo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_OFERTA_CURSO_DESCR", nullable = false)
	public OfertaCursoDescr getOfertaCursoDescr() {
		return this.ofertaCursoDescr;
	}

	public void setOfertaCursoDescr(OfertaCursoDescr ofertaCursoDescr) {
		this.ofertaCursoDescr = ofertaCursoDescr;
	}

	/**
	 * The getter returns the stored array itself and the setter keeps the caller's array, so
	 * changing either array changes the entity's content. The whole file is held in memory with
	 * the entity, and the column rejects null.
	 */
	@Column(name = "DOCUMENTO", nullable = false)
	public byte[] getDocumento() {
		return this.documento;
	}

	public void setDocumento(byte[] documento) {
		this.documento = documento;
	}

	@Column(name = "NOME", nullable = false, length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Holds at most 10 characters; "pdf", for example, fits. nome allows up to 100.
	 */
	@Column(name = "EXTENSAO", nullable = false, length = 10)
	public String getExtensao() {
		return extensao;
	}

	public void setExtensao(String extensao) {
		this.extensao = extensao;
	}

}
