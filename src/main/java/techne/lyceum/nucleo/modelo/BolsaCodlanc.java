/*
 * Maps LY_BOLSA_CODLANC, a row pairing a TipoBolsa with a CodigoLancamento, keyed by the two codes
 * in BolsaCodlancId. Both link columns come from the key, so the two many-to-one links are
 * read-only views of it. Two optional one-character flags complete the row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_BOLSA_CODLANC")
public class BolsaCodlanc implements Serializable {

	private static final long serialVersionUID = 1L;
	private BolsaCodlancId id;
	private TipoBolsa tipoBolsa;
	private CodigoLancamento codigoLancamento;
	private Character aplicConjLancDeb;
	private Character descBolsaAnt;

	public BolsaCodlanc() {
	}

	/**
	 * Takes only the key and the two links, whose columns are the required ones; both flags stay
	 * null.
	 */
	public BolsaCodlanc(BolsaCodlancId id, TipoBolsa tipoBolsa,
			CodigoLancamento codigoLancamento) {
		this.id = id;
		this.tipoBolsa = tipoBolsa;
		this.codigoLancamento = codigoLancamento;
	}

	public BolsaCodlanc(BolsaCodlancId id, TipoBolsa tipoBolsa,
			CodigoLancamento codigoLancamento, Character aplicConjLancDeb,
			Character descBolsaAnt) {
		this.id = id;
		this.tipoBolsa = tipoBolsa;
		this.codigoLancamento = codigoLancamento;
		this.aplicConjLancDeb = aplicConjLancDeb;
		this.descBolsaAnt = descBolsaAnt;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "tipoBolsa", column = @Column(name = "TIPO_BOLSA", nullable = false, length = 20)),
			@AttributeOverride(name = "codigoLanc", column = @Column(name = "CODIGO_LANC", nullable = false, length = 20)) })
	public BolsaCodlancId getId() {
		return this.id;
	}

	public void setId(BolsaCodlancId id) {
		this.id = id;
	}

	/**
	 * This link is read-only because TIPO_BOLSA is written through id.tipoBolsa, so setTipoBolsa
	 * alone never moves the row to another type.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_BOLSA", nullable = false, insertable = false, updatable = false)
	public TipoBolsa getTipoBolsa() {
		return this.tipoBolsa;
	}

	public void setTipoBolsa(TipoBolsa tipoBolsa) {
		this.tipoBolsa = tipoBolsa;
	}

	/**
	 * The JPA property is named codLanc after this getter, not codigoLancamento after the field,
	 * so queries must use codLanc. It is also read-only, since CODIGO_LANC comes from the key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODIGO_LANC", nullable = false, insertable = false, updatable = false)
	public CodigoLancamento getCodLanc() {
		return this.codigoLancamento;
	}

	public void setCodLanc(CodigoLancamento codigoLancamento) {
		this.codigoLancamento = codigoLancamento;
	}

	/**
	 * This flag is nullable, and the Character type lets a NULL column read back as null, which a
	 * char could not hold.
	 */
	@Column(name = "APLIC_CONJ_LANC_DEB", length = 1)
	public Character getAplicConjLancDeb() {
		return this.aplicConjLancDeb;
	}

	public void setAplicConjLancDeb(Character aplicConjLancDeb) {
		this.aplicConjLancDeb = aplicConjLancDeb;
	}

	@Column(name = "DESC_BOLSA_ANT", length = 1)
	public Character getDescBolsaAnt() {
		return this.descBolsaAnt;
	}

	public void setDescBolsaAnt(Character descBolsaAnt) {
		this.descBolsaAnt = descBolsaAnt;
	}

}
