/*
 * Maps one row of the LY_CONTROLE_CAIXA table as a JPA entity whose column values are held in the
 * inherited Entidade store, not in fields. Every getter reads and every setter writes a lowercase
 * key through super.getX and super.put. The key is a database-generated number, and the opening
 * columns are required while the closing columns may stay null. Both money setters fix the scale
 * at two decimals before storing, and getPK returns the generated key as the record's identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
@Table(name = "LY_CONTROLE_CAIXA")
public class Ly_controle_caixa extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_ABERTURA", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_abertura() {
		return super.getLong("id_abertura");
	}

	public void setId_abertura(Long id_abertura) {
		super.put("id_abertura", id_abertura);
	}

	@Column(name = "MAQUINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMaquina() {
		return super.getString("maquina");
	}

	public void setMaquina(String maquina) {
		super.put("maquina", maquina);
	}

	@Column(name = "USUARIO_LYC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUsuario_lyc() {
		return super.getString("usuario_lyc");
	}

	public void setUsuario_lyc(String usuario_lyc) {
		super.put("usuario_lyc", usuario_lyc);
	}

	@Column(name = "USUARIO_WIN", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getUsuario_win() {
		return super.getString("usuario_win");
	}

	public void setUsuario_win(String usuario_win) {
		super.put("usuario_win", usuario_win);
	}

	/**
	 * The date is required by both the mapping and bean validation, while HORA_ABERTURA below is
	 * optional.
	 */
	@Column(name = "DATA_ABERTURA", nullable = false, length = 23)
	@NotNull
	public Date getData_abertura() {
		return super.getDate("data_abertura");
	}

	public void setData_abertura(Date data_abertura) {
		super.put("data_abertura", data_abertura);
	}

	@Column(name = "VALOR_ABERTURA", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_abertura() {
		return super.getBigDecimal("valor_abertura");
	}

	public void setValor_abertura(BigDecimal valor_abertura) {
		super.put("valor_abertura", (valor_abertura == null) ? null : valor_abertura.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "DATA_FECHAMENTO", length = 23)
	public Date getData_fechamento() {
		return super.getDate("data_fechamento");
	}

	public void setData_fechamento(Date data_fechamento) {
		super.put("data_fechamento", data_fechamento);
	}

	@Column(name = "HORA_ABERTURA", length = 23)
	public Date getHora_abertura() {
		return super.getDate("hora_abertura");
	}

	public void setHora_abertura(Date hora_abertura) {
		super.put("hora_abertura", hora_abertura);
	}

	@Column(name = "HORA_FECHAMENTO", length = 23)
	public Date getHora_fechamento() {
		return super.getDate("hora_fechamento");
	}

	public void setHora_fechamento(Date hora_fechamento) {
		super.put("hora_fechamento", hora_fechamento);
	}

	@Column(name = "VALOR_FECHAMENTO", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_fechamento() {
		return super.getBigDecimal("valor_fechamento");
	}

	/**
	 * Applies the same two-decimal HALF_UP rounding as the opening value, so 250.555 is kept as
	 * 250.56, and a null passes through unchanged.
	 */
	public void setValor_fechamento(BigDecimal valor_fechamento) {
		super.put("valor_fechamento", (valor_fechamento == null) ? null : valor_fechamento.setScale(2, RoundingMode.HALF_UP));
	}

	@Transient
	public Serializable getPK() {
		return getId_abertura();
	}

}
