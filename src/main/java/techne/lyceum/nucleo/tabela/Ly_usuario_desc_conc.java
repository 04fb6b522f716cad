/*
 * Maps LY_USUARIO_DESC_CONC rows, keyed by a single USUARIO code, with a TIPO_TETO text value and
 * a TETO_DESCONTO decimal held in the inherited Entidade store. The setter for TETO_DESCONTO
 * rounds to six decimals before storing, matching the column's scale. getPK returns the user code
 * as the entity's identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
 * Representa o mapeamento da tabela LY_USUARIO_DESC_CONC no banco de dados
 */
@Entity
@Table(name="LY_USUARIO_DESC_CONC")
public class Ly_usuario_desc_conc extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Cria a entidade Ly_usuario_desc_conc.
   */
  public Ly_usuario_desc_conc() {
    super();
  }

	@Id
	@Column(name="USUARIO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}
	public void setUsuario(String usuario) {
		super.put("usuario",usuario);
	}

	@Column(name="TIPO_TETO", length=15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getTipo_teto() {
		return super.getString("tipo_teto");
	}
	public void setTipo_teto(String tipo_teto) {
		super.put("tipo_teto",tipo_teto);
	}

	@Column(name="TETO_DESCONTO", precision=14, scale=6)
	@Digits(integer=14, fraction=6)
	public BigDecimal getTeto_desconto() {
		return super.getBigDecimal("teto_desconto");
	}
	public void setTeto_desconto(BigDecimal teto_desconto) {
		// Null is stored as null, without calling setScale. Other values are rounded half up to
		// six decimals: 0.1234565 becomes 0.123457, 0.1234564 becomes 0.123456, and 5 becomes
		// 5.000000.
		super.put("teto_desconto",teto_desconto == null ? null : teto_desconto.setScale(6,RoundingMode.HALF_UP));
	}

  @Override
  @Transient
	public Serializable getPK() {
	  // This reads the current USUARIO from the store and returns null if none is set. @Transient
	  // keeps property access from mapping this getter as a column.
	  return this.getUsuario();
	}

}
