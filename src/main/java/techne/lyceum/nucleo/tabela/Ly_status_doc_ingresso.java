/*
 * Maps LY_STATUS_DOC_INGRESSO to a JPA entity backed by the Entidade key store, with every column
 * required. STATUS_DOC has no generated value, so the caller assigns this string key of up to 50
 * characters.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_STATUS_DOC_INGRESSO")
public class Ly_status_doc_ingresso extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	//Chave Primaria

	@Id
	@Column(name="STATUS_DOC", nullable=false, length=50)
	@NotNull
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getStatus_doc() {
		return super.getString("status_doc");
	}

	public void setStatus_doc(String status_doc) {
		super.put("status_doc", status_doc);
	}

	//getter e setter para DESCRICAO
	@Column(name="DESCRICAO", nullable=false, length=50)
	@NotNull
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	//getter e setter para BLOQUEIA_PRE_MATR
	@Column(name="BLOQUEIA_PRE_MATR", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getBloqueia_pre_matr() {
		// Required, and limited to one character by @Size(max=1), so a two-character value fails
		// validation.
		return super.getString("bloqueia_pre_matr");
	}

	public void setBloqueia_pre_matr(String bloqueia_pre_matr) {
		super.put("bloqueia_pre_matr", bloqueia_pre_matr);
	}


	@Transient
	public Serializable getPK() {
		// Returns the STATUS_DOC string itself as the identity, unwrapped.
		return this.getStatus_doc();
	}
}
