/*
 * Maps LY_SIT_DETALHE_MATRICULA rows keyed by SIT_DETALHE. Each row has an optional SIT_LYCEUM
 * text and a required one-character PADRAO column. Values are held in the inherited Entidade
 * storage under lowercase column names, and getPK returns the SIT_DETALHE string itself as the
 * key.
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

/**
 * --------------------------------------------------------------------------------
 * Entidade relativa a tabela LY_SIT_DETALHE_MATRICULA
 * --------------------------------------------------------------------------------
 */
@Entity
@Table(name = "LY_SIT_DETALHE_MATRICULA")
public class Ly_sit_detalhe_matricula extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// --------------------------------------------------------------------------------
	// Atributos relativos as colunas no Banco de Dados
	// --------------------------------------------------------------------------------

  @Id
  @Column(name = "SIT_DETALHE", nullable = false, length = 50)
  @NotNull
  @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getSit_detalhe() {
		// This key allows up to 50 characters, more than the 20-character SERVICO, CURSO and ALUNO
		// keys of the other tables here.
		return super.getString("sit_detalhe");
	}

	public void setSit_detalhe(String sit_detalhe) {
		super.put("sit_detalhe", sit_detalhe);
	}

  @Column(name = "SIT_LYCEUM", length = 50)
  @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getSit_lyceum() {
		// SIT_LYCEUM has no @NotNull, so a row may leave it null.
		return super.getString("sit_lyceum");
	}

	public void setSit_lyceum(String sit_lyceum) {
		super.put("sit_lyceum", sit_lyceum);
	}

  @Column(name = "PADRAO", nullable = false, length = 1)
  @NotNull
  @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPadrao() {
		// PADRAO is required, but only its one-character length is checked; which characters are
		// allowed is not enforced here.
		return super.getString("padrao");
	}

	public void setPadrao(String padrao) {
		super.put("padrao", padrao);
	}

	// --------------------------------------------------------------------------------
	// Metodos referente a CHAVE PRIMARIA
	// --------------------------------------------------------------------------------

	@Transient
	public Serializable getPK() {
		// With a single key column, the String is returned directly as the key.
		return getSit_detalhe();
	}
}
