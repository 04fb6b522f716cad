/*
 * Maps LY_JUR_PESSOA_RETORNO, where each row is identified by protocol, person and a numeric
 * ORDEM. One protocol-person pair can therefore own many rows, told apart by that number. The
 * embedded id writes the key columns, and the many-to-one link to JurProtocolo reads PROTOCOLO and
 * PESSOA back from the same columns without writing them. The remaining fields are nullable: two
 * timestamps, an object text of up to 50 characters, a one-character ENTREGOU value and a COD_HORA
 * text.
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
@Table(name = "LY_JUR_PESSOA_RETORNO")
public class JurPessoaRetorno implements Serializable {

	private static final long serialVersionUID = 1L;
	private JurPessoaRetornoId id;
	private JurProtocolo jurProtocolo;
	private Date dataRetorno;
	private Date horaRetorno;
	private String objeto;
	private Character entregou;
	private String codHora;

	public JurPessoaRetorno() {
	}

	/**
	 * Takes only the key and the link; every other column stays null.
	 */
	public JurPessoaRetorno(JurPessoaRetornoId id, JurProtocolo jurProtocolo) {
		this.id = id;
		this.jurProtocolo = jurProtocolo;
	}

	public JurPessoaRetorno(JurPessoaRetornoId id, JurProtocolo jurProtocolo, Date dataRetorno, Date horaRetorno,
			String objeto, Character entregou, String codHora) {
		this.id = id;
		this.jurProtocolo = jurProtocolo;
		this.dataRetorno = dataRetorno;
		this.horaRetorno = horaRetorno;
		this.objeto = objeto;
		this.entregou = entregou;
		this.codHora = codHora;
	}

	/**
	 * The key's columns are restated here. PROTOCOLO and PESSOA must keep the same names as the
	 * join columns below, and ORDEM allows at most three digits.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", nullable = false, length = 20)),
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)) })
	public JurPessoaRetornoId getId() {
		return this.id;
	}

	public void setId(JurPessoaRetornoId id) {
		this.id = id;
	}

	/**
	 * This is a read-only join because the id owns PROTOCOLO and PESSOA. After changing
	 * jurProtocolo, the id's protocolo and pessoa must be set to the same values, or the stored
	 * row keeps pointing at the old protocol.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "PROTOCOLO", referencedColumnName = "PROTOCOLO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PESSOA", referencedColumnName = "PESSOA", nullable = false, insertable = false, updatable = false) })
	public JurProtocolo getJurProtocolo() {
		return this.jurProtocolo;
	}

	public void setJurProtocolo(JurProtocolo jurProtocolo) {
		this.jurProtocolo = jurProtocolo;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_RETORNO", length = 23)
	public Date getDataRetorno() {
		return this.dataRetorno;
	}

	public void setDataRetorno(Date dataRetorno) {
		this.dataRetorno = dataRetorno;
	}

	/**
	 * Stored in its own TIMESTAMP column, apart from DATA_RETORNO; nothing in this class keeps the
	 * two values consistent.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_RETORNO", length = 23)
	public Date getHoraRetorno() {
		return this.horaRetorno;
	}

	public void setHoraRetorno(Date horaRetorno) {
		this.horaRetorno = horaRetorno;
	}

	@Column(name = "OBJETO", length = 50)
	public String getObjeto() {
		return this.objeto;
	}

	public void setObjeto(String objeto) {
		this.objeto = objeto;
	}

	@Column(name = "ENTREGOU", length = 1)
	public Character getEntregou() {
		return this.entregou;
	}

	public void setEntregou(Character entregou) {
		this.entregou = entregou;
	}

	@Column(name = "COD_HORA", length = 20)
	public String getCodHora() {
		return this.codHora;
	}

	public void setCodHora(String codHora) {
		this.codHora = codHora;
	}

}
