/*
 * Maps a row of LY_HOR_PADRAO_EXTRAS, keyed by hor_padrao, dia_semana, aula and a numeric chave,
 * and holding one required date, dt_aula. Values go through the inherited Entidade store under
 * lower-case keys. getPK packs the four @Id properties into a Ly_hor_padrao_extrasId, the class
 * named by @IdClass.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_hor_padrao_extrasId.class)
@Table(name = "LY_HOR_PADRAO_EXTRAS")
public class Ly_hor_padrao_extras extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "HOR_PADRAO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getHor_padrao() {
		return super.getString("hor_padrao");
	}

	public void setHor_padrao(String hor_padrao) {
		super.put("hor_padrao", hor_padrao);
	}

	@Id
	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public Byte getDia_semana() {
		return super.getByte("dia_semana");
	}

	public void setDia_semana(Byte dia_semana) {
		super.put("dia_semana", dia_semana);
	}

	@Id
	@Column(name = "AULA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getAula() {
		return super.getShort("aula");
	}

	public void setAula(Short aula) {
		super.put("aula", aula);
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getChave() {
		return super.getLong("chave");
	}

	public void setChave(Long chave) {
		super.put("chave", chave);
	}

	/**
	 * dt_aula is the only required non-key column, so validation fails when it is null.
	 */
	@Column(name = "DT_AULA", nullable = false, length = 23)
	@NotNull
	public Date getDt_aula() {
		return super.getDate("dt_aula");
	}

	public void setDt_aula(Date dt_aula) {
		super.put("dt_aula", dt_aula);
	}

	/**
	 * Builds a new key from the four current values on each call; a key taken before chave is set
	 * keeps the value chave had then.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		Ly_hor_padrao_extrasId pk = new Ly_hor_padrao_extrasId();
		pk.setHor_padrao(this.getHor_padrao());
		pk.setDia_semana(this.getDia_semana());
		pk.setAula(this.getAula());
		pk.setChave(this.getChave());
		return pk;
	}
}
