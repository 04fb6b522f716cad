/*
 * JPA entity for LY_CONTRATO_ALUNO_IMG that stores an image text and an optional hash for one
 * ContratoAluno, sharing that contract's primary key. When the entity is persisted, Hibernate's
 * foreign generator copies the id from the contratoAluno property. That association must therefore
 * be set, and already carry an id, before saving.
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

@Entity
@Table(name = "LY_CONTRATO_ALUNO_IMG")
public class ContratoAlunoImg implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long idContratoAluno;
	private ContratoAluno contratoAluno;
	private String imagem;
	private String codigoHash;

	public ContratoAlunoImg() {
	}

	/**
	 * Leaves codigoHash null, which the CODIGO_HASH column permits. Neither constructor sets
	 * idContratoAluno, because the generator fills it.
	 */
	public ContratoAlunoImg(ContratoAluno contratoAluno, String imagem) {
		this.contratoAluno = contratoAluno;
		this.imagem = imagem;
	}
	
	public ContratoAlunoImg(ContratoAluno contratoAluno, String imagem, String codigoHash) {
		this.contratoAluno = contratoAluno;
		this.imagem = imagem;
		this.codigoHash = codigoHash;
	}

	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "contratoAluno"))
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "ID_CONTRATO_ALUNO", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getIdContratoAluno() {
		return this.idContratoAluno;
	}

	public void setIdContratoAluno(Long idContratoAluno) {
		this.idContratoAluno = idContratoAluno;
	}

	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public ContratoAluno getContratoAluno() {
		return this.contratoAluno;
	}

	public void setContratoAluno(ContratoAluno contratoAluno) {
		this.contratoAluno = contratoAluno;
	}

	@Column(name = "IMAGEM", nullable = false, length = 2000000000)
	public String getImagem() {
		return this.imagem;
	}

	public void setImagem(String imagem) {
		this.imagem = imagem;
	}
	
	/**
	 * Unlike IMAGEM, this column is nullable and holds up to 32 characters.
	 */
	@Column(name = "CODIGO_HASH", length = 32)
	public String getCodigoHash() {
		return this.codigoHash;
	}

	public void setCodigoHash(String codigoHash) {
		this.codigoHash = codigoHash;
	}

}
