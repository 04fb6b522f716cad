/*
 * Maps a row of LY_HOR_PADRAO, keyed by hor_padrao, dia_semana and aula, with optional tipo,
 * frequencia, start and end times and a quantity of classes. Values live in the inherited Entidade
 * store under lower-case keys matching each property name. getPK copies the three @Id properties
 * into a Ly_hor_padraoId, the class named by @IdClass.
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
@IdClass(Ly_hor_padraoId.class)
@Table(name = "LY_HOR_PADRAO")
public class Ly_hor_padrao extends Entidade implements Serializable {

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

	@Column(name = "TIPO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}

	public void setTipo(String tipo) {
		super.put("tipo", tipo);
	}

	@Column(name = "FREQUENCIA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFrequencia() {
		return super.getString("frequencia");
	}

	public void setFrequencia(String frequencia) {
		super.put("frequencia", frequencia);
	}

	/**
	 * Unlike Ly_hor_oper, start and end times are optional here, so callers must handle null from
	 * both getters.
	 */
	@Column(name = "HORAINI_AULA", length = 23)
	public Date getHoraini_aula() {
		return super.getDate("horaini_aula");
	}

	public void setHoraini_aula(Date horaini_aula) {
		super.put("horaini_aula", horaini_aula);
	}

	@Column(name = "HORAFIM_AULA", length = 23)
	public Date getHorafim_aula() {
		return super.getDate("horafim_aula");
	}

	public void setHorafim_aula(Date horafim_aula) {
		super.put("horafim_aula", horafim_aula);
	}

	@Column(name = "QTDE_AULA", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getQtde_aula() {
		return super.getBigDecimal("qtde_aula");
	}

	public void setQtde_aula(BigDecimal qtde_aula) {
		// Rounds to scale 2 with HALF_UP before storing: 3.335 becomes 3.34 and 2 becomes 2.00. A
		// null quantity is stored as null without calling setScale.
		super.put("qtde_aula", qtde_aula == null ? null : qtde_aula.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * Returns a fresh key object on each call, built from the current key values; later setter
	 * calls do not change a key already returned.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		Ly_hor_padraoId pk = new Ly_hor_padraoId();
		pk.setHor_padrao(this.getHor_padrao());
		pk.setDia_semana(this.getDia_semana());
		pk.setAula(this.getAula());
		return pk;
	}
}
