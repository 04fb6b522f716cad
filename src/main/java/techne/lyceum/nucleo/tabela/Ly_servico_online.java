/*
 * Maps LY_SERVICO_ONLINE rows, keyed by the single SERVICO column, to an entity whose values are
 * kept in the inherited Entidade storage under lowercase column names. CONTEUDO carries raw bytes
 * and is required. getPK returns the SERVICO string itself as the key.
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
 * Entidade relativa a tabela LY_SERVICO_ONLINE
 * --------------------------------------------------------------------------------
 */
@Entity
@Table(name = "LY_SERVICO_ONLINE")
public class Ly_servico_online extends Entidade implements Serializable {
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

  @Column(name = "CONTEUDO", nullable = false)
  @NotNull
	public byte[] getConteudo() {
		// The inherited get returns an Object, so this cast throws ClassCastException if anything
		// other than a byte array was put under this key.
		return (byte[]) super.get("conteudo");
	}

	public void setConteudo(byte[] conteudo) {
		super.put("conteudo", conteudo);
	}

	// --------------------------------------------------------------------------------
	// Metodos referente a CHAVE PRIMARIA
	// --------------------------------------------------------------------------------

	@Transient
	public Serializable getPK() {
		// With only one key column no id class is involved, and the String itself serves as the
		// key.
		return getServico();
	}
}
