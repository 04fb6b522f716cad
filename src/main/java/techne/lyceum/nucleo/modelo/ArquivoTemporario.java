/*
 * A JPA entity holding an uploaded file's name, content type, size and raw bytes under an identity
 * key. It keeps the bytes only: nothing in this class links the file to another record, and
 * nothing keeps the size in step with the content.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Arquivo enviado guardado temporariamente ate ser associado. */
@Entity
@Table(name = "LY_ARQUIVO_TEMPORARIO")
public class ArquivoTemporario implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long codArquivoTemporario;
	private String nomeArq;
	private String tipo;
	private Long tamanho;
	private byte[] arquivo;

	public ArquivoTemporario() {
	}

	/**
	 * The key column is ID_ARQUIVO although the property is named codArquivoTemporario, and it is
	 * assigned by the database on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_ARQUIVO", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getCodArquivoTemporario() {
		return this.codArquivoTemporario;
	}

	public void setCodArquivoTemporario(Long codArquivoTemporario) {
		this.codArquivoTemporario = codArquivoTemporario;
	}

	@Column(name = "NOME_ARQ", length = 100)
	public String getNomeArq() {
		return this.nomeArq;
	}

	public void setNomeArq(String nomeArq) {
		this.nomeArq = nomeArq;
	}

	/**
	 * Free text up to 100 characters, with no check of the content type.
	 */
	@Column(name = "TIPO", length = 100)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * Stored on its own: it is not derived from arquivo.length, so the two can disagree.
	 */
	@Column(name = "TAMANHO", precision = 15, scale = 0)
	public Long getTamanho() {
		return this.tamanho;
	}

	public void setTamanho(Long tamanho) {
		this.tamanho = tamanho;
	}

	/**
	 * The whole content sits in this field, and the getter returns the same array rather than a
	 * copy. Mutating it alters the entity's state.
	 */
	@Column(name = "ARQUIVO")
	public byte[] getArquivo() {
		return this.arquivo;
	}

	public void setArquivo(byte[] arquivo) {
		this.arquivo = arquivo;
	}
}
