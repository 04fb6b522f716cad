/*
 * Entity for LY_MERENDA, where each row records a dtConsumo timestamp against a Carteirinha, with
 * an optional UnidadeFisica and an optional equipment id. The caller assigns the numeric key. The
 * Carteirinha link uses a three-column foreign key and the unit link a single column, and both
 * load lazily.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_MERENDA")
public class Merenda implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idMerenda;
	private Carteirinha carteirinha;
	private UnidadeFisica unidadeFisica;
	private Date dtConsumo;
	private String idEquipamento;

	public Merenda() {
	}

	/**
	 * Covers the three non-null mappings; unidadeFisica and idEquipamento stay null.
	 */
	public Merenda(long idMerenda, Carteirinha carteirinha, Date dtConsumo) {
		this.idMerenda = idMerenda;
		this.carteirinha = carteirinha;
		this.dtConsumo = dtConsumo;
	}

	public Merenda(long idMerenda, Carteirinha carteirinha,
			UnidadeFisica unidadeFisica, Date dtConsumo, String idEquipamento) {
		this.idMerenda = idMerenda;
		this.carteirinha = carteirinha;
		this.unidadeFisica = unidadeFisica;
		this.dtConsumo = dtConsumo;
		this.idEquipamento = idEquipamento;
	}

	/**
	 * A primitive long with no generator, so an id that is never set is 0 and is saved as 0.
	 * Precision 10 limits it to ten digits.
	 */
	@Id
	@Column(name = "ID_MERENDA", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdMerenda() {
		return this.idMerenda;
	}

	public void setIdMerenda(long idMerenda) {
		this.idMerenda = idMerenda;
	}

	/**
	 * PESSOA, VIA_CARTEIRINHA and ALUNO together must match the referenced Carteirinha columns.
	 * These columns are writable here, so setting carteirinha is what stores them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "PESSOA", referencedColumnName = "PESSOA", nullable = false),
			@JoinColumn(name = "VIA_CARTEIRINHA", referencedColumnName = "VIA_CARTEIRINHA", nullable = false),
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false) })
	public Carteirinha getCarteirinha() {
		return this.carteirinha;
	}

	public void setCarteirinha(Carteirinha carteirinha) {
		this.carteirinha = carteirinha;
	}

	/**
	 * The join column has no nullable = false, so a Merenda may have no unit and the column is
	 * then left null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FISICA")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date. The column is required, so dtConsumo
	 * must be set before saving.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CONSUMO", nullable = false, length = 23)
	public Date getDtConsumo() {
		return this.dtConsumo;
	}

	public void setDtConsumo(Date dtConsumo) {
		this.dtConsumo = dtConsumo;
	}

	@Column(name = "ID_EQUIPAMENTO", length = 100)
	public String getIdEquipamento() {
		return this.idEquipamento;
	}

	public void setIdEquipamento(String idEquipamento) {
		this.idEquipamento = idEquipamento;
	}

}
