/*
 * Maps LY_MINI_CURRICULO, whose primary key PESSOA is shared with the associated Pessoa. On
 * persist the foreign generator copies the identifier from the pessoa property into codigoPessoa,
 * so pessoa must be set before saving. The link itself is joined by primary key and loaded lazily.
 * The remaining fields carry a text description plus a stored document with its name and
 * extension.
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

/** Mini curriculo da pessoa (LY_MINI_CURRICULO), um-para-um com Pessoa. */
@Entity
@Table(name = "LY_MINI_CURRICULO")
public class MiniCurriculo implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long codigoPessoa;
	private Pessoa pessoa;
	private String curriculoDesc;
	private String nome;
	private String extensao;
	private byte[] documentoCurriculo;

	public MiniCurriculo() {
	}

	/**
	 * Hibernate's foreign strategy reads the id from the object in the property named pessoa, so
	 * renaming that property without updating the parameter breaks id generation.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "pessoa"))
	@GeneratedValue(generator = "generator")
	@Column(name = "PESSOA", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getCodigoPessoa() {
		return this.codigoPessoa;
	}

	public void setCodigoPessoa(Long codigoPessoa) {
		this.codigoPessoa = codigoPessoa;
	}

	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "CURRICULO_DESC", length = 4000)
	public String getCurriculoDesc() {
		return this.curriculoDesc;
	}

	public void setCurriculoDesc(String curriculoDesc) {
		this.curriculoDesc = curriculoDesc;
	}

	@Column(name = "NOME", length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	@Column(name = "EXTENSAO", length = 10)
	public String getExtensao() {
		return this.extensao;
	}

	public void setExtensao(String extensao) {
		this.extensao = extensao;
	}

	/**
	 * No length or type is given, so the column type for the byte array follows the provider's
	 * default mapping of byte[].
	 */
	@Column(name = "DOCUMENTO_CURRICULO")
	public byte[] getDocumentoCurriculo() {
		return this.documentoCurriculo;
	}

	public void setDocumentoCurriculo(byte[] documentoCurriculo) {
		this.documentoCurriculo = documentoCurriculo;
	}
}
