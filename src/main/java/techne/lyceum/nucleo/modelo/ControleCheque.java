/*
 * Entity for LY_CONTROLE_CHEQUE keyed by ControleChequeId, which holds the five columns that
 * identify a Cheque plus a numeric CONTROLE_CHEQUE, so several rows can point at the same cheque.
 * The key columns are written only through the embedded id. The cheque association reuses five of
 * those columns read-only and is fetched lazily. Besides the key, each row stores a required DATA
 * timestamp and LOCAL_CHEQUE text, and optional MOVIMENTO_CHEQUE, OBS and LOTE values.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_CONTROLE_CHEQUE")
public class ControleCheque implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds all six key columns and must be set before persisting, because the cheque association
	 * cannot write any of them.
	 */
	private ControleChequeId id;
	/**
	 * This is the target of the read-only many-to-one mapping. It shares the first five key
	 * columns with id.
	 */
	private Cheque cheque;
	private Date data;
	private String localCheque;
	private String movimentoCheque;
	private String obs;
	private Long lote;

	public ControleCheque() {
	}

	/**
	 * Sets only the values whose columns are non-null. movimentoCheque, obs and lote stay null,
	 * which their nullable columns allow.
	 */
	public ControleCheque(ControleChequeId id, Cheque cheque, Date data, String localCheque) {
		this.id = id;
		this.cheque = cheque;
		this.data = data;
		this.localCheque = localCheque;
	}

	public ControleCheque(ControleChequeId id, Cheque cheque, Date data, String localCheque, String movimentoCheque,
			String obs, Long lote) {
		this.id = id;
		this.cheque = cheque;
		this.data = data;
		this.localCheque = localCheque;
		this.movimentoCheque = movimentoCheque;
		this.obs = obs;
		this.lote = lote;
	}

	@EmbeddedId

	@AttributeOverrides({
					@AttributeOverride(name = "banco", column = @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)),
					@AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", nullable = false, length = 15)),
					@AttributeOverride(name = "contaBanco", column = @Column(name = "CONTA_BANCO", nullable = false, length = 15)),
					@AttributeOverride(name = "serie", column = @Column(name = "SERIE", nullable = false, length = 10)),
					@AttributeOverride(name = "numero", column = @Column(name = "NUMERO", nullable = false, length = 10)),
					@AttributeOverride(name = "controleCheque", column = @Column(name = "CONTROLE_CHEQUE", nullable = false, precision = 10, scale = 0)) })
	public ControleChequeId getId() {
		return this.id;
	}

	public void setId(ControleChequeId id) {
		this.id = id;
	}

	/**
	 * Every join column has insertable and updatable set to false, since the embedded id already
	 * writes BANCO through NUMERO. Setting a different Cheque here therefore leaves the stored key
	 * unchanged, and only a new id changes it. With property access the persistent property is
	 * named after the getter, cheques, not after the field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "BANCO", referencedColumnName = "BANCO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CONTA_BANCO", referencedColumnName = "CONTA_BANCO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "NUMERO", referencedColumnName = "NUMERO", nullable = false, insertable = false, updatable = false) })
	public Cheque getCheques() {
		return this.cheque;
	}

	public void setCheques(Cheque cheque) {
		this.cheque = cheque;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "LOCAL_CHEQUE", nullable = false, length = 40)
	public String getLocalCheque() {
		return this.localCheque;
	}

	public void setLocalCheque(String localCheque) {
		this.localCheque = localCheque;
	}

	@Column(name = "MOVIMENTO_CHEQUE", length = 40)
	public String getMovimentoCheque() {
		return this.movimentoCheque;
	}

	public void setMovimentoCheque(String movimentoCheque) {
		this.movimentoCheque = movimentoCheque;
	}

	@Column(name = "OBS", length = 2000)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	@Column(name = "LOTE", precision = 10, scale = 0)
	public Long getLote() {
		return this.lote;
	}

	public void setLote(Long lote) {
		this.lote = lote;
	}

}
