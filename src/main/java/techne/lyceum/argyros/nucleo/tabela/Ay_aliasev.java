package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;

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
 * Tabela AY_ALIASEV
 * Apelido de evento
 */
@Entity
@Table(name = "AY_ALIASEV")
public class Ay_aliasev extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Código de apelido de evento
	 *
	 * @return codaliasev
	 */
	@Id
	@Column(name = "CODALIASEV", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getCodaliasev() {
		// CODALIASEV has at most six digits (999999), well inside Integer range. @Digits rejects
		// longer values before they reach the column.
		return super.getInteger("codaliasev");
	}

	/**
	 * Código de apelido de evento
	 *
	 * @param codaliasev
	 */
	public void setCodaliasev(Integer codaliasev) {
		super.put("codaliasev", codaliasev);
	}

	/**
	 * Apelido que o evento recebe
	 *
	 * @return aliasev
	 */
	@Column(name = "ALIASEV", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getAliasev() {
		// @Size mirrors the column length of 50, so a longer alias fails validation instead of
		// failing at the database.
		return super.getString("aliasev");
	}

	/**
	 * Apelido que o evento recebe
	 *
	 * @param aliasev
	 */
	public void setAliasev(String aliasev) {
		super.put("aliasev", aliasev);
	}

	/**
	 * Descrição
	 *
	 * @return descr
	 */
	@Column(name = "DESCR", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getDescr() {
		return super.getString("descr");
	}

	/**
	 * Descrição
	 *
	 * @param descr
	 */
	public void setDescr(String descr) {
		super.put("descr", descr);
	}

	@Transient
	@Override
	public Serializable getPK() {
		return getCodaliasev();
	}
}
