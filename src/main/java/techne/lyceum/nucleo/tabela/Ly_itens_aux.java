/*
 * Maps a row of LY_ITENS_AUX as a JPA entity with property access. Its values live in the Entidade
 * superclass under lowercase keys, and the row is identified by a session identifier string plus a
 * numeric chave. getPK copies these two @Id properties into a new Ly_itens_auxId, the class named
 * by @IdClass. Both money columns are rounded to four decimals on the way in. Here cobranca and
 * itemcobranca are ordinary optional columns and take no part in the key.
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

/**
 * The persistent class for the ly_itens_aux database table.
 * 
 */
@Entity
@IdClass(Ly_itens_auxId.class)
@Table(name="LY_ITENS_AUX")
public class Ly_itens_aux extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Up to 40 characters. Together with chave it identifies a row, so the same chave may repeat
	 * under different sessao_id values.
	 */
	@Id
	@Column(name="SESSAO_ID", nullable=false, length=40)
	@NotNull
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getSessao_id() { return super.getString("sessao_id");   
	}
	public void setSessao_id(String sessao_id) { super.put("sessao_id", sessao_id); 
	}
	@Id
	@Column(name="CHAVE", nullable=false, precision=10, scale = 0)
	@NotNull
	@Digits(integer=10, fraction = 0)
	public Long getChave() { return super.getLong("chave");   
	}
	public void setChave(Long chave) { super.put("chave", chave); 
	}
	@Column(name="VALOR", precision=12, scale = 4)
	@Digits(integer=12, fraction = 4)
	public BigDecimal getValor() { return super.getBigDecimal("valor");   
	}
	/**
	 * Rounds to scale 4 with HALF_UP, so 1.23455 becomes 1.2346 and 1.23454 becomes 1.2345,
	 * matching the scale-4 column. A null passes through unchanged, since valor is optional.
	 */
	public void setValor(BigDecimal valor) { super.put("valor", valor == null ? null : valor.setScale(4, RoundingMode.HALF_UP)); 
	}
	@Column(name="DESCRICAO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() { return super.getString("descricao");   
	}
	public void setDescricao(String descricao) { super.put("descricao", descricao); 
	}
	@Column(name="DT_VENC", length=23)
	public Date getDt_venc() { return super.getDate("dt_venc");   
	}
	public void setDt_venc(Date dt_venc) { super.put("dt_venc", dt_venc); 
	}
	@Column(name="COBRANCA", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getCobranca() { return super.getLong("cobranca");   
	}
	public void setCobranca(Long cobranca) { super.put("cobranca", cobranca); 
	}
	@Column(name="ITEMCOBRANCA", precision=3, scale = 0)
	@Digits(integer=3, fraction = 0)
	public Short getItemcobranca() { return super.getShort("itemcobranca");   
	}
	public void setItemcobranca(Short itemcobranca) { super.put("itemcobranca", itemcobranca); 
	}
	@Column(name="PARCELA", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getParcela() { return super.getLong("parcela");   
	}
	public void setParcela(Long parcela) { super.put("parcela", parcela); 
	}
	@Column(name="ACORDO", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getAcordo() { return super.getLong("acordo");   
	}
	public void setAcordo(Long acordo) { super.put("acordo", acordo); 
	}
	@Column(name="VALOR_DESCONTO", precision=12, scale = 4)
	@Digits(integer=12, fraction = 4)
	public BigDecimal getValor_desconto() { return super.getBigDecimal("valor_desconto");   
	}
	/**
	 * Uses the same four-decimal HALF_UP rounding as setValor, so a discount of 0.00005 is stored
	 * as 0.0001.
	 */
	public void setValor_desconto(BigDecimal valor_desconto) { super.put("valor_desconto", valor_desconto == null ? null : valor_desconto.setScale(4, RoundingMode.HALF_UP)); 
	}
	@Transient
	public Serializable getPK() {
		Ly_itens_auxId pk = new Ly_itens_auxId();
		pk.setSessao_id(getSessao_id());
		pk.setChave(getChave());
		return pk;
	}
}
