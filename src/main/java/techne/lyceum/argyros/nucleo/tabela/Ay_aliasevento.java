package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import techne.data.Entidade;

/**
 * Tabela AY_ALIASEVENTO
 * Eventos que têm direito a um apelido
 */
@Entity
@IdClass(Ay_aliaseventoId.class)
@Table(name = "AY_ALIASEVENTO")
public class Ay_aliasevento extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ano de orçamento
	 *
	 * @return orc_ano
	 */
	@Id
	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		// This is one of three @Id parts. Its name and type must match orc_ano in
		// Ay_aliaseventoId, because JPA pairs IdClass properties with the entity's @Id getters by
		// name.
		return super.getShort("orc_ano");
	}

	/**
	 * Ano de orçamento
	 *
	 * @param orc_ano
	 */
	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}

	/**
	 * Número de evento contábil
	 *
	 * @return evento_num
	 */
	@Id
	@Column(name = "EVENTO_NUM", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return super.getInteger("evento_num");
	}

	/**
	 * Número de evento contábil
	 *
	 * @param evento_num
	 */
	public void setEvento_num(Integer evento_num) {
		super.put("evento_num", evento_num);
	}

	/**
	 * Código de apelido de evento
	 *
	 * @return aev_codaliasev
	 */
	@Id
	@Column(name = "AEV_CODALIASEV", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getAev_codaliasev() {
		return super.getInteger("aev_codaliasev");
	}

	/**
	 * Código de apelido de evento
	 *
	 * @param aev_codaliasev
	 */
	public void setAev_codaliasev(Integer aev_codaliasev) {
		super.put("aev_codaliasev", aev_codaliasev);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// Builds a new key object from the three @Id values. A key field added or removed must be
		// changed here, in the IdClass, and in the @Id getters together.
		Ay_aliaseventoId pk = new Ay_aliaseventoId();
		pk.setOrc_ano(getOrc_ano());
		pk.setEvento_num(getEvento_num());
		pk.setAev_codaliasev(getAev_codaliasev());
		return pk;
	}
}
