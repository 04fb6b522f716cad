/*
 * Maps one row of LY_CONTRATO_ALUNO_IMG, keyed by a contract id the caller supplies. The row holds
 * a required text column IMAGEM and optional byte content with its extension and a 32-character
 * code. Each getter and setter pair reads and writes one string key in the Entidade base instead
 * of a field. JPA reaches the columns through these getters because @Id sits on a getter.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * The persistent class for the LY_CONTRATO_ALUNO_IMG database table.
 * 
 */
@Entity
@Table(name="LY_CONTRATO_ALUNO_IMG")
public class Ly_contrato_aluno_img extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="ID_CONTRATO_ALUNO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getId_contrato_aluno() {
		return super.getLong("id_contrato_aluno");
	}

	public void setId_contrato_aluno(Long id_contrato_aluno) {
		super.put("id_contrato_aluno", id_contrato_aluno);
	}
  
	@Column(name="IMAGEM", nullable = false, length = 2147483647)
	@NotNull
	@Size(max = 2147483647,message="deve ter no máximo {max} caracteres")
	public String getImagem() {
		return super.getString("imagem");
	}

	public void setImagem(String imagem) {
		super.put("imagem", imagem);
	}

	@Column(name="CODIGO_HASH", length = 32)
	@Size(max = 32,message="deve ter no máximo {max} caracteres")
	public String getCodigo_hash() {
		return super.getString("codigo_hash");
	}

	public void setCodigo_hash(String codigo_hash) {
		super.put("codigo_hash", codigo_hash);
	}

	@Column(name="EXTENSAO_BIN", length = 10)
	@Size(max = 10,message="deve ter no máximo {max} caracteres")
	public String getExtensao_bin() {
		return super.getString("extensao_bin");
	}

	public void setExtensao_bin(String extensao_bin) {
		super.put("extensao_bin", extensao_bin);
	}

	/**
	 * The stored value is cast to byte[], so putting any other type under "imagem_bin" makes this
	 * getter throw ClassCastException.
	 */
	@Column(name="IMAGEM_BIN")
	public byte [] getImagem_bin() {
		return (byte []) super.get("imagem_bin");
	}

	public void setImagem_bin(byte [] imagem_bin) {
		super.put("imagem_bin", imagem_bin);
	}

	@Transient
	public Serializable getPK() {
		return getId_contrato_aluno();
	}

}
