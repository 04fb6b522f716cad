/*
 * Maps LY_PERMITE_UTILIZAR_IMAGEM rows keyed by a person number and a start date through the
 * Ly_permite_utilizar_imagemId id class, storing values in the inherited Entidade map under
 * lowercase keys. DT_FIM is the only non-key column and may be null.
 */
package techne.lyceum.nucleo.tabela;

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
 * Entidade LY_PERMITE_UTILIZAR_IMAGEM.
 *
 */
@Entity
@IdClass(Ly_permite_utilizar_imagemId.class)
@Table(name = "LY_PERMITE_UTILIZAR_IMAGEM")
public class Ly_permite_utilizar_imagem extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * PESSOA allows up to ten digits, and a value like 9999999999 exceeds the int range, so it
	 * needs a Long rather than an Integer.
	 */
	@Id
	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public java.lang.Long getPessoa() {
		return super.getLong("pessoa");
	}

	public void setPessoa(java.lang.Long pessoa) {
		super.put("pessoa", pessoa);
	}

	@Id
	@Column(name = "DT_INI", nullable = false, length = 23)
	@NotNull
	public java.util.Date getDt_ini() {
		return super.getDate("dt_ini");
	}

	public void setDt_ini(java.util.Date dt_ini) {
		super.put("dt_ini", dt_ini);
	}

	@Column(name = "DT_FIM", length = 23)
	public java.util.Date getDt_fim() {
		return super.getDate("dt_fim");
	}

	public void setDt_fim(java.util.Date dt_fim) {
		super.put("dt_fim", dt_fim);
	}

	/**
	 * Copies pessoa and dt_ini into a new key object. Since dt_ini is part of the key, two rows
	 * for one person differ only by that date.
	 */
	@Transient
	@Override
	public Serializable getPK() {
		Ly_permite_utilizar_imagemId pk = new Ly_permite_utilizar_imagemId();
		pk.setPessoa(getPessoa());
		pk.setDt_ini(getDt_ini());
		return pk;
	}

}
