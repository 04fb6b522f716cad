/*
 * Maps LY_SERVICO_VALIDACAO rows keyed by SERVICO. Each row pairs a SQL_VALIDA text of up to 2000
 * characters with a MENS_ERRO message of up to 500, and all three columns are required. Values are
 * held in the inherited Entidade storage under lowercase column names, and getPK returns the
 * SERVICO string as the key. The entity only stores SQL_VALIDA as text; nothing in this class runs
 * it.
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
 * Entidade relativa a tabela LY_SERVICO_VALIDACAO
 * --------------------------------------------------------------------------------
 */
@Entity
@Table(name = "LY_SERVICO_VALIDACAO")
public class Ly_servico_validacao extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// --------------------------------------------------------------------------------
	// Atributos relativos as colunas no Banco de Dados
	// --------------------------------------------------------------------------------

  @Id
  @Column(name = "SERVICO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}

	public void setServico(String servico) {
		super.put("servico", servico);
	}

  @Column(name = "SQL_VALIDA", nullable = false, length = 2000)
  @NotNull
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getSql_valida() {
		// @Size counts characters, so a 2001-character string fails validation.
		return super.getString("sql_valida");
	}

	public void setSql_valida(String sql_valida) {
		super.put("sql_valida", sql_valida);
	}

  @Column(name = "MENS_ERRO", nullable = false, length = 500)
  @NotNull
  @Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getMens_erro() {
		// MENS_ERRO is required like SQL_VALIDA, so a row cannot pass validation with one of them
		// set and the other null.
		return super.getString("mens_erro");
	}

	public void setMens_erro(String mens_erro) {
		super.put("mens_erro", mens_erro);
	}

	// --------------------------------------------------------------------------------
	// Metodos referente a CHAVE PRIMARIA
	// --------------------------------------------------------------------------------

	@Transient
	public Serializable getPK() {
		// There is a single key column, so the String is returned directly with no id class.
		return getServico();
	}
}
