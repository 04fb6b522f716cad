/*
 * Holds the four-part key of Ly_hor_padrao_extras, adding the numeric chave to the hor_padrao,
 * dia_semana and aula parts. equals and hashCode both use all four fields, so two keys that differ
 * only in chave are different keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_hor_padrao_extrasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private java.lang.String hor_padrao;
	private java.lang.Byte dia_semana;
	private java.lang.Short aula;
	private java.lang.Long chave;

	/**
	 * Assigns all four parts as given, with no checks.
	 */
	public Ly_hor_padrao_extrasId(java.lang.String hor_padrao, java.lang.Byte dia_semana, java.lang.Short aula, java.lang.Long chave) {
		this.hor_padrao = hor_padrao;
		this.dia_semana = dia_semana;
		this.aula = aula;
		this.chave = chave;
	}

	/**
	 * Empty form needed by JPA and used by getPK before the setters fill it.
	 */
	public Ly_hor_padrao_extrasId() {
	}

	@Column(name = "HOR_PADRAO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getHor_padrao() {
		return this.hor_padrao;
	}

	public void setHor_padrao(java.lang.String hor_padrao) {
		this.hor_padrao = hor_padrao;
	}

	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public java.lang.Byte getDia_semana() {
		return this.dia_semana;
	}

	public void setDia_semana(java.lang.Byte dia_semana) {
		this.dia_semana = dia_semana;
	}

	@Column(name = "AULA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public java.lang.Short getAula() {
		return this.aula;
	}

	public void setAula(java.lang.Short aula) {
		this.aula = aula;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public java.lang.Long getChave() {
		return this.chave;
	}

	public void setChave(java.lang.Long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		// The same instance is equal at once; instanceof then rules out null and other classes.
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_hor_padrao_extrasId)) {
			return false;
		}
		Ly_hor_padrao_extrasId castOther = (Ly_hor_padrao_extrasId) other;
		// Objects.equals compares the Long chave by value, so two keys with equal chave numbers
		// match even when the Long objects differ.
		return Objects.equals(hor_padrao, castOther.hor_padrao)
				&& Objects.equals(dia_semana, castOther.dia_semana)
				&& Objects.equals(aula, castOther.aula)
				&& Objects.equals(chave, castOther.chave);
	}

	@Override
	public int hashCode() {
		// Combines the same four fields that equals reads, so equal keys hash alike; nulls are
		// accepted.
		return Objects.hash(hor_padrao, dia_semana, aula, chave);
	}
}
