/*
 * Two-part key for LY_PRE_ACORDO_COBRANCA and the @IdClass of Ly_pre_acordo_cobranca, whose @Id
 * getters it matches by name and type. Value-based equals and hashCode let separately built keys
 * identify the same row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_pre_acordo_cobrancaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long pre_acordo;
	private Long parcela;

	public Ly_pre_acordo_cobrancaId(Long pre_acordo, Long parcela) {
		this.pre_acordo = pre_acordo;
		this.parcela    = parcela;
	}

	/**
	 * JPA needs this constructor to instantiate the key before setting its fields.
	 */
	public Ly_pre_acordo_cobrancaId() {
		return;
	}

	@Column(name="PRE_ACORDO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getPre_acordo() {
		return pre_acordo;
	}
	public void setPre_acordo(Long pre_acordo) {
		this.pre_acordo = pre_acordo;
	}

	@Column(name="PARCELA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getParcela() {
		return parcela;
	}
	public void setParcela(Long parcela) {
		this.parcela = parcela;
	}

	/**
	 * Compares both fields with Objects.equals, so null matches null; hashCode hashes the same
	 * pair, so equal keys always land in the same hash bucket.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_pre_acordo_cobrancaId)) {
			return false;
		}
		Ly_pre_acordo_cobrancaId castOther = (Ly_pre_acordo_cobrancaId) other;
		return Objects.equals(pre_acordo, castOther.pre_acordo)
				&& Objects.equals(parcela, castOther.parcela);
	}

	@Override
	public int hashCode() {
		return Objects.hash(pre_acordo, parcela);
	}
}
