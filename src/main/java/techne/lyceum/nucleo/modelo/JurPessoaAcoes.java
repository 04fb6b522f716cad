/*
 * JPA entity for table LY_JUR_PESSOA_ACOES, with one legal action per protocol, person and action
 * type, keyed by a JurPessoaAcoesId over PROTOCOLO, PESSOA and TIPO_ACAO. It references the
 * JurProtocolo and the JurTipoAcoes that share those key columns, plus an optional JurVara. It
 * also records protocol and case numbers, their dates, and a case status with its description.
 * Only the id writes the key columns; the two references over them are read-only views.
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
@Table(name = "LY_JUR_PESSOA_ACOES")
public class JurPessoaAcoes implements Serializable
{

	private static final long serialVersionUID = 1L;
	private JurPessoaAcoesId id;
	private JurProtocolo jurProtocolo;
	private JurVara jurVara;
	private JurTipoAcoes jurTipoAcoes;
	private String numProt;
	private Date dtProt;
	private String numProcesso;
	private Date dtDistrProcesso;
	private String sitProcesso;
	private String descrSitProcesso;

	public JurPessoaAcoes()
	{
	}

	/**
	 * Minimal constructor for the mandatory parts; vara and every descriptive column stay null,
	 * which the mapping allows because none of them is declared non-null.
	 */
	public JurPessoaAcoes(JurPessoaAcoesId id, JurProtocolo jurProtocolo,
			JurTipoAcoes jurTipoAcoes)
	{
		this.id = id;
		this.jurProtocolo = jurProtocolo;
		this.jurTipoAcoes = jurTipoAcoes;
	}

	public JurPessoaAcoes(JurPessoaAcoesId id, JurProtocolo jurProtocolo,
			JurVara jurVara, JurTipoAcoes jurTipoAcoes, String numProt,
			Date dtProt, String numProcesso, Date dtDistrProcesso,
			String sitProcesso, String descrSitProcesso)
	{
		this.id = id;
		this.jurProtocolo = jurProtocolo;
		this.jurVara = jurVara;
		this.jurTipoAcoes = jurTipoAcoes;
		this.numProt = numProt;
		this.dtProt = dtProt;
		this.numProcesso = numProcesso;
		this.dtDistrProcesso = dtDistrProcesso;
		this.sitProcesso = sitProcesso;
		this.descrSitProcesso = descrSitProcesso;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", nullable = false, length = 20)),
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "tipoAcao", column = @Column(name = "TIPO_ACAO", nullable = false, length = 20)) })
	public JurPessoaAcoesId getId()
	{
		return this.id;
	}

	public void setId(JurPessoaAcoesId id)
	{
		this.id = id;
	}

	/**
	 * Joined on PROTOCOLO and PESSOA, the first two key columns. These columns are not insertable
	 * or updatable, so the reference must agree with id, and changing it alone does not alter the
	 * stored row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "PROTOCOLO", referencedColumnName = "PROTOCOLO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PESSOA", referencedColumnName = "PESSOA", nullable = false, insertable = false, updatable = false) })
	public JurProtocolo getJurProtocolo()
	{
		return this.jurProtocolo;
	}

	public void setJurProtocolo(JurProtocolo jurProtocolo)
	{
		this.jurProtocolo = jurProtocolo;
	}

	/**
	 * VARA is the only foreign key written from its reference; a null jurVara stores a null VARA,
	 * since the join column keeps JPA's default of nullable.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "VARA")
	public JurVara getJurVara()
	{
		return this.jurVara;
	}

	public void setJurVara(JurVara jurVara)
	{
		this.jurVara = jurVara;
	}

	/**
	 * TIPO_ACAO is the third key column, so, like jurProtocolo, this reference is read-only and
	 * the saved action type is the one in id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_ACAO", nullable = false, insertable = false, updatable = false)
	public JurTipoAcoes getJurTipoAcoes()
	{
		return this.jurTipoAcoes;
	}

	public void setJurTipoAcoes(JurTipoAcoes jurTipoAcoes)
	{
		this.jurTipoAcoes = jurTipoAcoes;
	}

	/**
	 * Protocol and case numbers are limited to 15 characters, and the two status texts below are
	 * limited to 50.
	 */
	@Column(name = "NUM_PROT", length = 15)
	public String getNumProt()
	{
		return this.numProt;
	}

	public void setNumProt(String numProt)
	{
		this.numProt = numProt;
	}

	/**
	 * Dates map as TIMESTAMP; the setters store the given Date object itself rather than a copy.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_PROT", length = 23)
	public Date getDtProt()
	{
		return this.dtProt;
	}

	public void setDtProt(Date dtProt)
	{
		this.dtProt = dtProt;
	}

	@Column(name = "NUM_PROCESSO", length = 15)
	public String getNumProcesso()
	{
		return this.numProcesso;
	}

	public void setNumProcesso(String numProcesso)
	{
		this.numProcesso = numProcesso;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_DISTR_PROCESSO", length = 23)
	public Date getDtDistrProcesso()
	{
		return this.dtDistrProcesso;
	}

	public void setDtDistrProcesso(Date dtDistrProcesso)
	{
		this.dtDistrProcesso = dtDistrProcesso;
	}

	@Column(name = "SIT_PROCESSO", length = 50)
	public String getSitProcesso()
	{
		return this.sitProcesso;
	}

	public void setSitProcesso(String sitProcesso)
	{
		this.sitProcesso = sitProcesso;
	}

	@Column(name = "DESCR_SIT_PROCESSO", length = 50)
	public String getDescrSitProcesso()
	{
		return this.descrSitProcesso;
	}

	public void setDescrSitProcesso(String descrSitProcesso)
	{
		this.descrSitProcesso = descrSitProcesso;
	}

}
