/*
 * Entity keyed by user name (up to 15 characters) in LY_USUARIO_DESC_CONC, holding a ceiling type
 * string and a decimal discount ceiling. It has no logic of its own; values are stored as given,
 * and both non-key columns may be null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_USUARIO_DESC_CONC")
public class UsuarioDescConc implements Serializable {

	private static final long serialVersionUID = 1L;
	private String usuario;
	private String tipoTeto;
	/**
	 * Precision 14 with scale 6 allows 8 integer digits and 6 fractional ones, e.g.
	 * 12345678.123456; the database enforces this, not the setter.
	 */
	private BigDecimal tetoDesconto;

	public UsuarioDescConc() {
	}

	/**
	 * Sets only the key, leaving the ceiling type and value null.
	 */
	public UsuarioDescConc(String usuario) {
		this.usuario = usuario;
	}

	public UsuarioDescConc(String usuario, String tipoTeto,
			BigDecimal tetoDesconto) {
		this.usuario = usuario;
		this.tipoTeto = tipoTeto;
		this.tetoDesconto = tetoDesconto;
	}

	@Id
	@Column(name = "USUARIO", unique = true, nullable = false, length = 15)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Column(name = "TIPO_TETO", length = 15)
	public String getTipoTeto() {
		return this.tipoTeto;
	}

	public void setTipoTeto(String tipoTeto) {
		this.tipoTeto = tipoTeto;
	}

	@Column(name = "TETO_DESCONTO", precision = 14, scale = 6)
	public BigDecimal getTetoDesconto() {
		return this.tetoDesconto;
	}

	public void setTetoDesconto(BigDecimal tetoDesconto) {
		this.tetoDesconto = tetoDesconto;
	}

}
