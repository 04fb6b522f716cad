/*
 * Maps LY_TIPO_OCORRENCIA, keyed by the 40-character TIPO_OCORRENCIA string. The row has a
 * required description, a required one-character MOSTRA_DOL column, and several optional text and
 * one-character columns. Every value is kept in the inherited Entidade store under a lowercase
 * key, and because @Id is on a getter the persistence provider loads and saves through these
 * accessors. getPK returns the key string.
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
@Table(name = "LY_TIPO_OCORRENCIA")
public class Ly_tipo_ocorrencia extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos - chaves
	@Id
	@Column(name = "TIPO_OCORRENCIA", nullable = false, length = 40)
	@NotNull
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_ocorrencia() {
		return super.getString("tipo_ocorrencia");
	}
	public void setTipo_ocorrencia(String tipo_ocorrencia) {
		super.put("tipo_ocorrencia", tipo_ocorrencia);
	}

	/**
	 * The description is required and capped at 180 characters.
	 */
	@Column(name = "DESCRICAO", nullable = false, length = 180)
	@NotNull
	@Size(max = 180, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name = "MOSTRA_DOL", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getMostra_dol() {
		return super.getString("mostra_dol");
	}
	public void setMostra_dol(String mostra_dol) {
		super.put("mostra_dol", mostra_dol);
	}

	@Column(name = "MOSTRA_AOL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getMostra_aol() {
		return super.getString("mostra_aol");
	}
	public void setMostra_aol(String mostra_aol) {
		super.put("mostra_aol", mostra_aol);
	}

	/**
	 * Free text of up to 10 characters; this mapping enforces no format on it, and the same holds
	 * for ACESSO.
	 */
	@Column(name = "COR", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getCor() {
		return super.getString("cor");
	}
	public void setCor(String cor) {
		super.put("cor", cor);
	}

	/**
	 * DESTINO and CLASSIFICACAO share the 40-character limit of the key column, and both are
	 * optional.
	 */
	@Column(name = "DESTINO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getDestino() {
		return super.getString("destino");
	}
	public void setDestino(String destino) {
		super.put("destino", destino);
	}

	@Column(name = "ACESSO", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getAcesso() {
		return super.getString("acesso");
	}
	public void setAcesso(String acesso) {
		super.put("acesso", acesso);
	}

	@Column(name = "CLASSIFICACAO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getClassificacao() {
		return super.getString("classificacao");
	}
	public void setClassificacao(String classificacao) {
		super.put("classificacao", classificacao);
	}

	@Column(name = "EXIGE_APROVACAO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getExige_aprovacao() {
		return super.getString("exige_aprovacao");
	}
	public void setExige_aprovacao(String exige_aprovacao) {
		super.put("exige_aprovacao", exige_aprovacao);
	}

	@Column(name = "MOSTRA_COL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getMostra_col() {
		return super.getString("mostra_col");
	}
	public void setMostra_col(String mostra_col) {
		super.put("mostra_col", mostra_col);
	}

	@Column(name = "RESTRINGE_DISCIPLINA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRestringe_disciplina() {
		return super.getString("restringe_disciplina");
	}
	public void setRestringe_disciplina(String restringe_disciplina) {
		super.put("restringe_disciplina", restringe_disciplina);
	}

	//métodos
	@Override
	@Transient
	public Serializable getPK() {
		// Returns the TIPO_OCORRENCIA string as the identity.
		return this.getTipo_ocorrencia();
	}
}
