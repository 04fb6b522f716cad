/*
 * Three-part key for LY_LANC_DEB_PARC, holding LANC_DEB, ANO and MES. JPA creates it through the
 * empty constructor and setters, and equals and hashCode over all three values let keys built at
 * different times match the same row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_lanc_deb_parcId implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long lanc_deb;
	private Short ano;
	private Byte mes;

	public Ly_lanc_deb_parcId(Long lanc_deb, Short ano, Byte mes) {
		this.lanc_deb = lanc_deb;
		this.ano = ano;
		this.mes = mes;
	}

	public Ly_lanc_deb_parcId() {
	}

	@Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getLanc_deb() {
		return lanc_deb;
	}

	public void setLanc_deb(Long lanc_deb) {
		this.lanc_deb = lanc_deb;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getMes() {
		return mes;
	}

	public void setMes(Byte mes) {
		this.mes = mes;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_lanc_deb_parcId)) {
			return false;
		}
		Ly_lanc_deb_parcId castOther = (Ly_lanc_deb_parcId) other;
		// Each part is compared by value with Objects.equals, so keys that differ only in month,
		// for example mes 3 against mes 4 with the same lanc_deb and ano, are different keys.
		return Objects.equals(lanc_deb, castOther.lanc_deb)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(mes, castOther.mes);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals uses, keeping equal keys in the same bucket.
		return Objects.hash(lanc_deb, ano, mes);
	}
}
