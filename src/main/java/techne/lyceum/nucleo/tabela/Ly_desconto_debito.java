/*
 * Maps one row of LY_DESCONTO_DEBITO, whose key is made of three parts: lanc_deb, resp and
 * motivo_desconto. Ly_desconto_debitoId is declared as its IdClass. Values live in the inherited
 * Entidade store under their lowercase names. getPK copies the three key values into a fresh
 * Ly_desconto_debitoId so the row can be compared by value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_desconto_debitoId.class)
@Table(name = "LY_DESCONTO_DEBITO")
public class Ly_desconto_debito extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_desconto_debito() {
		super();
	}

	@Id
	@Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getLanc_deb() {
		return super.getLong("lanc_deb");
	}

	public void setLanc_deb(Long lanc_deb) {
		super.put("lanc_deb", lanc_deb);
	}

	@Id
	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getResp() {
		return super.getString("resp");
	}

	public void setResp(String resp) {
		super.put("resp", resp);
	}

	@Id
	@Column(name = "MOTIVO_DESCONTO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getMotivo_desconto() {
		return super.getString("motivo_desconto");
	}

	public void setMotivo_desconto(String motivo_desconto) {
		super.put("motivo_desconto", motivo_desconto);
	}

	@Column(name = "VALOR", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(BigDecimal valor) {
		// Rounds to two decimals with HALF_UP, so 7.125 is stored as 7.13. Null stays null.
		super.put("valor", valor == null ? null : valor.setScale(2,
				RoundingMode.HALF_UP));
	}

	@Column(name = "DATA", nullable = false, length = 23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}

	@Column(name = "TIPO_PARCELAMENTO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getTipo_parcelamento() {
		return super.getShort("tipo_parcelamento");
	}

	public void setTipo_parcelamento(Short tipo_parcelamento) {
		super.put("tipo_parcelamento", tipo_parcelamento);
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name = "LOTE", nullable = true, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getLote() {
		return super.getLong("lote");
	}

	public void setLote(Long lote) {
		super.put("lote", lote);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// Builds a new id on each call from the current key values. Changing a key property
		// afterwards does not alter an id that was already returned.
		Ly_desconto_debitoId pk = new Ly_desconto_debitoId();
		pk.setLanc_deb(getLanc_deb());
		pk.setResp(getResp());
		pk.setMotivo_desconto(getMotivo_desconto());
		return pk;
	}
}
