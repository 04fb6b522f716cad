/*
 * Lookup entity for the LY_MOTIVO_CANCEL_CHEQUE table. A code string of up to 20 characters is the
 * primary key and comes with a required description. A lazily loaded set exposes the Cheque rows
 * whose motivoCancelCheque property points at this code. The two-argument constructor fills
 * exactly the two non-null columns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_MOTIVO_CANCEL_CHEQUE")
public class MotivoCancelCheque implements Serializable {

	private static final long serialVersionUID = 1L;
	private String motivoCancelamCheque;
	private String descricao;
	/**
	 * Starts as an empty set, so a fresh instance returns an empty collection instead of null
	 * until the provider supplies its own.
	 */
	private Set<Cheque> chequeses = new HashSet<Cheque>(0);

	public MotivoCancelCheque() {
	}

	public MotivoCancelCheque(String motivoCancelamCheque, String descricao) {
		this.motivoCancelamCheque = motivoCancelamCheque;
		this.descricao = descricao;
	}

	public MotivoCancelCheque(String motivoCancelamCheque, String descricao,
			Set<Cheque> chequeses) {
		this.motivoCancelamCheque = motivoCancelamCheque;
		this.descricao = descricao;
		this.chequeses = chequeses;
	}

	@Id
	@Column(name = "MOTIVO_CANCELAM_CHEQUE", unique = true, nullable = false, length = 20)
	public String getMotivoCancelamCheque() {
		return this.motivoCancelamCheque;
	}

	public void setMotivoCancelamCheque(String motivoCancelamCheque) {
		this.motivoCancelamCheque = motivoCancelamCheque;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * mappedBy makes Cheque the owning side, so adding a cheque to this set alone writes no
	 * foreign key; the cheque's own motivoCancelCheque must be set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "motivoCancelCheque")
	public Set<Cheque> getChequeses() {
		return this.chequeses;
	}

	public void setChequeses(Set<Cheque> chequeses) {
		this.chequeses = chequeses;
	}

}
