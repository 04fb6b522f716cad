/*
 * Maps one row of LY_CONVENIADA_CONTATOS, storing its values by lowercase key in the inherited
 * Entidade store, as the other entities do. Each row ties a FACULDADE text and a numeric PESSOA to
 * a required FUNCAO and an optional note. A database-generated number, which getPK returns,
 * identifies each row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_CONVENIADA_CONTATOS")
public class Ly_conveniada_contatos extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert, so it is null on a new instance until the row is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_CONV_CONTATOS", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_conv_contatos() {
		return super.getLong("id_conv_contatos");
	}

	public void setId_conv_contatos(Long id_conv_contatos) {
		super.put("id_conv_contatos", id_conv_contatos);
	}

	/**
	 * Has the same column name and 20-character limit as the key of LY_CONVENIADA, but no relation
	 * is declared here, so the value is stored as plain text.
	 */
	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return super.getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}

	@Column(name = "FUNCAO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFuncao() {
		return super.getString("funcao");
	}

	public void setFuncao(String funcao) {
		super.put("funcao", funcao);
	}

	@Column(name = "OBSERVACAO", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getObservacao() {
		return super.getString("observacao");
	}

	public void setObservacao(String observacao) {
		super.put("observacao", observacao);
	}

	/**
	 * Because identity is the generated number, nothing in this class stops two rows from having
	 * the same FACULDADE and PESSOA.
	 */
	@Transient
	public Serializable getPK() {
		return getId_conv_contatos();
	}

}
