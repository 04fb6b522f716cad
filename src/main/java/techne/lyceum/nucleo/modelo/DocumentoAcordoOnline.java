/*
 * Maps a stored document tied one-to-one to an OpcoesAcordo and sharing its primary key, so
 * OPCAO_ACORDO is both this row's key and the link. The foreign generator copies the key from
 * opcoesAcordo on persist, so that association has to be set before saving.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/** Documento do acordo online por opcao de acordo (LY_DOC_ACORDO_ONLINE). */
@Entity
@Table(name = "LY_DOC_ACORDO_ONLINE")
public class DocumentoAcordoOnline implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long opcaoAcordo;
	private OpcoesAcordo opcoesAcordo;
	private String descricao;
	private byte[] documento;

	public DocumentoAcordoOnline() {
	}

	/**
	 * The value is never chosen independently. It always comes from the associated OpcoesAcordo's
	 * identifier when the row is first persisted.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "opcoesAcordo"))
	@GeneratedValue(generator = "generator")
	@Column(name = "OPCAO_ACORDO", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getOpcaoAcordo() {
		return this.opcaoAcordo;
	}

	public void setOpcaoAcordo(Long opcaoAcordo) {
		this.opcaoAcordo = opcaoAcordo;
	}

	/**
	 * Joined through the shared key, not a separate column, and fetched only on first access.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public OpcoesAcordo getOpcoesAcordo() {
		return this.opcoesAcordo;
	}

	public void setOpcoesAcordo(OpcoesAcordo opcoesAcordo) {
		this.opcoesAcordo = opcoesAcordo;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Holds the document content as raw bytes and is required. The getter returns the stored array
	 * itself, so changes to it affect this entity.
	 */
	@Column(name = "DOCUMENTO", nullable = false)
	public byte[] getDocumento() {
		return this.documento;
	}

	public void setDocumento(byte[] documento) {
		this.documento = documento;
	}
}
