/*
 * Maps one row of LY_JUR_REQUERIDO, which holds the personal, address, contact and job details of
 * a person tied to a JurProtocolo. The key is the embedded JurRequeridoId pair of protocol and
 * person. The JPA annotations sit on the getters, so the provider reads and writes every field
 * through these getter and setter pairs. The constructors fill the plain fields and the protocol
 * link but never the key, so setId has to be called before the row is persisted.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "LY_JUR_REQUERIDO")
public class JurRequerido implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key with no generator declared, so it stays null until setId assigns it.
	 */
	private JurRequeridoId id;
	/**
	 * Fetched lazily, so until it is first used inside an open persistence context this may be a
	 * proxy rather than a loaded JurProtocolo.
	 */
	private JurProtocolo jurProtocolo;
	private String nomeReq;
	private String municReq;
	private String nacionalidadeReq;
	private String cepReq;
	private String estCivilReq;
	private String enderecoReq;
	private String endNumReq;
	private String endComplReq;
	private String bairroReq;
	private String telReq;
	private String ceularReq;
	private String profissaoReq;
	private String cargoReq;
	private String localTrabalho;

	public JurRequerido() {
	}

	/**
	 * Leaves every text field null, which the columns accept because none of them is declared
	 * non-nullable.
	 */
	public JurRequerido(JurProtocolo jurProtocolo) {
		this.jurProtocolo = jurProtocolo;
	}

	/**
	 * Sets every field except the key. Every argument is a String, so swapping two of them still
	 * compiles but stores each value in the other's column.
	 */
	public JurRequerido(JurProtocolo jurProtocolo, String nomeReq,
			String municReq, String nacionalidadeReq, String cepReq,
			String estCivilReq, String enderecoReq, String endNumReq,
			String endComplReq, String bairroReq, String telReq,
			String ceularReq, String profissaoReq, String cargoReq,
			String localTrabalho) {
		this.jurProtocolo = jurProtocolo;
		this.nomeReq = nomeReq;
		this.municReq = municReq;
		this.nacionalidadeReq = nacionalidadeReq;
		this.cepReq = cepReq;
		this.estCivilReq = estCivilReq;
		this.enderecoReq = enderecoReq;
		this.endNumReq = endNumReq;
		this.endComplReq = endComplReq;
		this.bairroReq = bairroReq;
		this.telReq = telReq;
		this.ceularReq = ceularReq;
		this.profissaoReq = profissaoReq;
		this.cargoReq = cargoReq;
		this.localTrabalho = localTrabalho;
	}

	/**
	 * The overrides restate the column names of JurRequeridoId, with PROTOCOLO limited to 20
	 * characters and PESSOA to a 10-digit integer, both non-nullable.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", nullable = false, length = 20)),
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)) })
	public JurRequeridoId getId() {
		return this.id;
	}

	public void setId(JurRequeridoId id) {
		this.id = id;
	}

	/**
	 * This link has no foreign-key column of its own: the protocol is joined through this entity's
	 * primary key columns, so it follows whatever the embedded id holds.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public JurProtocolo getJurProtocolo() {
		return this.jurProtocolo;
	}

	public void setJurProtocolo(JurProtocolo jurProtocolo) {
		this.jurProtocolo = jurProtocolo;
	}

	/**
	 * Column lengths cap each value. For example, a name over 100 characters exceeds NOME_REQ and
	 * a CEP over 9 characters exceeds CEP_REQ, and nothing in this class trims or checks them.
	 */
	@Column(name = "NOME_REQ", length = 100)
	public String getNomeReq() {
		return this.nomeReq;
	}

	public void setNomeReq(String nomeReq) {
		this.nomeReq = nomeReq;
	}

	@Column(name = "MUNIC_REQ", length = 20)
	public String getMunicReq() {
		return this.municReq;
	}

	public void setMunicReq(String municReq) {
		this.municReq = municReq;
	}

	@Column(name = "NACIONALIDADE_REQ", length = 50)
	public String getNacionalidadeReq() {
		return this.nacionalidadeReq;
	}

	public void setNacionalidadeReq(String nacionalidadeReq) {
		this.nacionalidadeReq = nacionalidadeReq;
	}

	@Column(name = "CEP_REQ", length = 9)
	public String getCepReq() {
		return this.cepReq;
	}

	public void setCepReq(String cepReq) {
		this.cepReq = cepReq;
	}

	@Column(name = "EST_CIVIL_REQ", length = 30)
	public String getEstCivilReq() {
		return this.estCivilReq;
	}

	public void setEstCivilReq(String estCivilReq) {
		this.estCivilReq = estCivilReq;
	}

	@Column(name = "ENDERECO_REQ", length = 50)
	public String getEnderecoReq() {
		return this.enderecoReq;
	}

	public void setEnderecoReq(String enderecoReq) {
		this.enderecoReq = enderecoReq;
	}

	@Column(name = "END_NUM_REQ", length = 15)
	public String getEndNumReq() {
		return this.endNumReq;
	}

	public void setEndNumReq(String endNumReq) {
		this.endNumReq = endNumReq;
	}

	@Column(name = "END_COMPL_REQ", length = 50)
	public String getEndComplReq() {
		return this.endComplReq;
	}

	public void setEndComplReq(String endComplReq) {
		this.endComplReq = endComplReq;
	}

	@Column(name = "BAIRRO_REQ", length = 50)
	public String getBairroReq() {
		return this.bairroReq;
	}

	public void setBairroReq(String bairroReq) {
		this.bairroReq = bairroReq;
	}

	@Column(name = "TEL_REQ", length = 30)
	public String getTelReq() {
		return this.telReq;
	}

	public void setTelReq(String telReq) {
		this.telReq = telReq;
	}

	@Column(name = "CEULAR_REQ", length = 30)
	public String getCeularReq() {
		return this.ceularReq;
	}

	public void setCeularReq(String ceularReq) {
		this.ceularReq = ceularReq;
	}

	@Column(name = "PROFISSAO_REQ", length = 50)
	public String getProfissaoReq() {
		return this.profissaoReq;
	}

	public void setProfissaoReq(String profissaoReq) {
		this.profissaoReq = profissaoReq;
	}

	@Column(name = "CARGO_REQ", length = 50)
	public String getCargoReq() {
		return this.cargoReq;
	}

	public void setCargoReq(String cargoReq) {
		this.cargoReq = cargoReq;
	}

	@Column(name = "LOCAL_TRABALHO", length = 100)
	public String getLocalTrabalho() {
		return this.localTrabalho;
	}

	public void setLocalTrabalho(String localTrabalho) {
		this.localTrabalho = localTrabalho;
	}

}
