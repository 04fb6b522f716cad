/*
 * Lookup entity for LY_MOTIVO_DEVOL_CHEQUE. It pairs a code key and a required description with an
 * optional one-character flag, PERMITE_REAPRESENTACAO. A lazily loaded set exposes the Cheque rows
 * that reference the code through their motivoDevolCheque property. The two-argument constructor
 * fills the required columns, and the four-argument one adds the flag and the related cheques.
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
@Table(name = "LY_MOTIVO_DEVOL_CHEQUE")
public class MotivoDevolCheque implements Serializable {

	private static final long serialVersionUID = 1L;
	private String motivoDevolucaoCheque;
	private String descricao;
	/**
	 * Declared as the wrapper Character rather than char so the field can hold null, which matches
	 * a column declared without nullable=false.
	 */
	private Character permiteReapresentacao;
	/**
	 * Starts empty so the getter never yields null before the provider sets the collection.
	 */
	private Set<Cheque> chequeses = new HashSet<Cheque>(0);

	public MotivoDevolCheque() {
	}

	/**
	 * Leaves permiteReapresentacao null and chequeses empty.
	 */
	public MotivoDevolCheque(String motivoDevolucaoCheque, String descricao) {
		this.motivoDevolucaoCheque = motivoDevolucaoCheque;
		this.descricao = descricao;
	}

	public MotivoDevolCheque(String motivoDevolucaoCheque, String descricao,
			Character permiteReapresentacao, Set<Cheque> chequeses) {
		this.motivoDevolucaoCheque = motivoDevolucaoCheque;
		this.descricao = descricao;
		this.permiteReapresentacao = permiteReapresentacao;
		this.chequeses = chequeses;
	}

	@Id
	@Column(name = "MOTIVO_DEVOLUCAO_CHEQUE", unique = true, nullable = false, length = 20)
	public String getMotivoDevolucaoCheque() {
		return this.motivoDevolucaoCheque;
	}

	public void setMotivoDevolucaoCheque(String motivoDevolucaoCheque) {
		this.motivoDevolucaoCheque = motivoDevolucaoCheque;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "PERMITE_REAPRESENTACAO", length = 1)
	public Character getPermiteReapresentacao() {
		return this.permiteReapresentacao;
	}

	public void setPermiteReapresentacao(Character permiteReapresentacao) {
		this.permiteReapresentacao = permiteReapresentacao;
	}

	/**
	 * This is the inverse side of the relation: the foreign key sits in Cheque.motivoDevolCheque,
	 * and editing this set alone does not change the database.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "motivoDevolCheque")
	public Set<Cheque> getChequeses() {
		return this.chequeses;
	}

	public void setChequeses(Set<Cheque> chequeses) {
		this.chequeses = chequeses;
	}

}
