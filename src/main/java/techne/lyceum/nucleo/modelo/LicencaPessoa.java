/*
 * Maps LY_LICENCA_PESSOA: a dated period for a person's Vinculo, keyed by LicencaPessoaId (pessoa,
 * ordem, start date). The Vinculo is reached through the PESSOA and ORDEM key columns, read-only.
 * The Licencas row is reached through the separate MOTIVO column, which this entity writes. Both
 * links are lazy. Apart from the key, only vinculo is required by the mapping.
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
@Table(name = "LY_LICENCA_PESSOA")
public class LicencaPessoa implements Serializable {

	private static final long serialVersionUID = 1L;
	private LicencaPessoaId id;
	private Vinculo vinculo;
	private Licencas licencas;
	private Date dtfim;
	private Date dtRetorno;
	private Date stampAtualizacao;

	public LicencaPessoa() {
	}

	/**
	 * Licencas and all the dates stay null. Null values are allowed, because the MOTIVO join and
	 * the date columns are nullable.
	 */
	public LicencaPessoa(LicencaPessoaId id, Vinculo vinculo) {
		this.id = id;
		this.vinculo = vinculo;
	}

	public LicencaPessoa(LicencaPessoaId id, Vinculo vinculo, Licencas licencas, Date dtfim, Date dtRetorno,
			Date stampAtualizacao) {
		this.id = id;
		this.vinculo = vinculo;
		this.licencas = licencas;
		this.dtfim = dtfim;
		this.dtRetorno = dtRetorno;
		this.stampAtualizacao = stampAtualizacao;
	}

	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "dtini", column = @Column(name = "DTINI", nullable = false, length = 23)) })
	public LicencaPessoaId getId() {
		return this.id;
	}

	public void setId(LicencaPessoaId id) {
		this.id = id;
	}

	/**
	 * PESSOA and ORDEM also belong to the id, so this join is read-only. The stored Vinculo
	 * follows id.pessoa and id.ordem, not this reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "PESSOA", referencedColumnName = "PESSOA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ORDEM", referencedColumnName = "ORDEM", nullable = false, insertable = false, updatable = false) })
	public Vinculo getVinculo() {
		return this.vinculo;
	}

	public void setVinculo(Vinculo vinculo) {
		this.vinculo = vinculo;
	}

	/**
	 * This is the only mapping that writes MOTIVO, so setLicencas changes that column when the
	 * entity is flushed. A null reference stores null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MOTIVO")
	public Licencas getLicencas() {
		return this.licencas;
	}

	public void setLicencas(Licencas licencas) {
		this.licencas = licencas;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date. DT_RETORNO and STAMP_ATUALIZACAO are
	 * mapped the same way, and nothing in this class fills them automatically.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_RETORNO", length = 23)
	public Date getDtRetorno() {
		return this.dtRetorno;
	}

	public void setDtRetorno(Date dtRetorno) {
		this.dtRetorno = dtRetorno;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

}
